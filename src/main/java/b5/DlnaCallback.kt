package b5

/** The answer of a renderer to one request. */
interface DlnaCallback<T> {
    fun onSuccess(result: T)

    fun onError(msg: String)
}
