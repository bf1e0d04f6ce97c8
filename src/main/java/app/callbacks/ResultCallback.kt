/*
 * A single-method callback that receives a request object, which may be null.
 */
package app.callbacks

import com.drake.net.request.BaseRequest as DownloadRequest

interface ResultCallback {
    fun onResult(info: DownloadRequest?)
}
