/*
 * Opens one shared MMKV store with ID "Short" when the companion initializes.
 */
package danmu

import com.tencent.mmkv.MMKV

class ShortCache {
    companion object {
        @JvmField
        val instance: ShortCache? = null
        
        @JvmField
        val mmkv: MMKV = MMKV.mmkvWithID("Short")!!
    }
}
