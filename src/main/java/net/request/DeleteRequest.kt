package net.request

import com.drake.net.request.BodyRequest

/** A DELETE request, which may carry a body (see net.braretro.delete). */
class DeleteRequest : BodyRequest()
