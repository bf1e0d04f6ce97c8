package net.request

import com.drake.net.request.UrlRequest

/** A GET request (see net.braretro.get). */
class GetRequest : UrlRequest()
