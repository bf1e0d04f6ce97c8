package util.text

import android.text.TextUtils

// Only checks the values for emptiness; the results are not used.
inline fun requireNonEmpty(first: String?, second: String?) {
    // The second value is checked only when the first is non-empty.
    if (!TextUtils.isEmpty(first)) {
        TextUtils.isEmpty(second)
    }
}
