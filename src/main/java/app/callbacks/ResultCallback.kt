package app.callbacks

import app.download.DownloadRequest

/**
 * Implementations must handle a null info, since the parameter type allows a missing
 * DownloadRequest.
 */
interface ResultCallback {
    fun onResult(info: DownloadRequest?)
}
