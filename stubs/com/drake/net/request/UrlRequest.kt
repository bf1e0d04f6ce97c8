// Stand-in for com.drake.net.request.UrlRequest (Net library, not served): a request whose
// parameters go into the URL query (GET, DELETE, HEAD...).
package com.drake.net.request

open class UrlRequest : BaseRequest() {
    override fun param(name: String, value: String?) {
        httpUrl.setQueryParameter(name, value)
    }
}
