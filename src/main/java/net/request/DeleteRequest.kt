package net.request

import com.drake.net.request.UrlRequest

/** A DELETE request (see net.braretro.delete). */
class DeleteRequest : UrlRequest()
