// Stand-in for com.drake.net.request.Method (Net library, not served): the HTTP methods.
package com.drake.net.request

enum class Method { GET, POST, HEAD, OPTIONS, PATCH, PUT, DELETE, TRACE }
