package defaults

import com.tencent.mmkv.MMKV

object MmkvDefaults {
    /** The shared default instance, used when no other is named. */
    val defaultMmkv: MMKV
        get() = MMKV.defaultMMKV()
}
