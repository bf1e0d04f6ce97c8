/*
 * Serves video files and playlist segments over HTTP by overriding the default servlet's resource
 * lookup and GET handling. getResource first cuts the path at a "&sign_hx" marker. It then returns
 * a local file if one exists and LocalProxyServer.isInCacheDir accepts it. Otherwise it asks
 * M3U8Utils for a bean and, when the bean's url is non-empty, downloads that url through get2 into
 * a file that is served if present. doGet resolves the request path and may prefer a precompressed
 * ".gz" variant. It then sends a 404, a directory response or redirect, or the file data with
 * Range support, and finally releases what it looked up.
 */
package com.core.video.upnp.jetty

import com.core.video.cache.hls.M3U8Utils
import com.core.video.cache.LocalProxyServer
import net.braretro.get2
import org.eclipse.jetty.http.HttpContent
import org.eclipse.jetty.util.URIUtil
import org.eclipse.jetty.util.resource.Resource
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Enumeration
import javax.servlet.RequestDispatcher
import javax.servlet.ServletException
import javax.servlet.http.HttpServletRequest
import javax.servlet.http.HttpServletResponse

class VideoResourceServlet : MyDefaultServlet() {


    override fun getResource(pathInContext: String): Resource? {
        //移除特殊参数
        val path: String = if (pathInContext.contains("&sign_hx")) {
            pathInContext.substring(
                0,
                pathInContext.indexOf("&sign_hx", 0)
            )
        } else {
            pathInContext
        }
        try {
            //本地文件
            val file = File(path)
            if (file.exists() && LocalProxyServer.isInCacheDir(path)) {
                return Resource.newResource(file)
            }
            //远程文件
            val bean = M3U8Utils.getM3U8Bean(path)
            // With an empty url no download is attempted and the method returns null.
            if(bean.url.length>0){
                // execute runs the request and yields a File, which is served only if it exists
                // afterwards.
                val tsFile = get2(bean.url) {
                      setHeader("Referer","https://doc.weixin.qq.com/")
                      setUrl((path))
                }.execute<File>()
                if (tsFile.exists()) {
                    return Resource.newResource(tsFile)
                }

            }
        } catch (e: Exception) {
            // a failed lookup is reported as a missing resource
        }
        // Null makes doGet answer 404, or throw FileNotFoundException for an include.
        return null
    }

    @Throws(ServletException::class, IOException::class)
    override fun  doGet(request: HttpServletRequest, response: HttpServletResponse) {
        // For a RequestDispatcher include, the servlet path and path info come from the include
        // attributes, Range headers are ignored, and a missing resource throws instead of sending
        // 404.
        val included = request.getAttribute(RequestDispatcher.INCLUDE_REQUEST_URI) != null
        val servletPath: String
        val pathInfo: String?
        var reqRanges: Enumeration<String>? = null
        if (included) {
            servletPath = if (request.getAttribute(RequestDispatcher.INCLUDE_SERVLET_PATH) == null) request.servletPath
            else request.getAttribute(RequestDispatcher.INCLUDE_SERVLET_PATH) as String
            pathInfo = if (request.getAttribute(RequestDispatcher.INCLUDE_PATH_INFO) == null) request.pathInfo
            else request.getAttribute(RequestDispatcher.INCLUDE_PATH_INFO) as String
        } else {
            // With _pathInfoOnly the servlet path counts as the root, so only pathInfo locates the
            // resource.
            servletPath = if (_pathInfoOnly) "/" else request.servletPath
            pathInfo = request.pathInfo
            val reqRangesTmp: Enumeration<String> = request.getHeaders("Range")
            // Range headers are kept only when hasDefinedRange accepts them; a null reqRanges
            // means the whole body is sent and allows the gzip variant to be tried.
            if (hasDefinedRange(reqRangesTmp))
                reqRanges = reqRangesTmp
        }
        val pathInContext = URIUtil.addPaths(servletPath, pathInfo)
        val endsWithSlash = (pathInfo ?: request.servletPath).endsWith("/")
        var content: HttpContent? = null
        var r: Resource? = null
        try {
            var useGzipFile = false
            // A ".gz" sibling is tried only for a non-included, unranged request whose path does
            // not end in a slash; Vary is set whenever such a file exists, but it is used only if
            // Accept-Encoding mentions gzip.
            if (!included && _gzip && reqRanges == null && !endsWithSlash) {
                val pathInContextGz = pathInContext + ".gz"
                val cache = _cache
                if (cache == null) {
                    r = getResource(pathInContextGz)
                } else {
                    content = cache.lookup(pathInContextGz)
                    r = content?.resource
                }
                if (r != null && r.exists() && !r.isDirectory()) {
                    response.setHeader("Vary", "Accept-Encoding")
                    val acceptEncoding = request.getHeader("Accept-Encoding")
                    if (acceptEncoding != null && acceptEncoding.contains("gzip"))
                        useGzipFile = true
                }
            }

            if (!useGzipFile) {
                val cache = _cache
                if (cache == null) {
                    // Without a cache the query is appended, e.g. "/v/a.m3u8" with "id=3" becomes
                    // "/v/a.m3u8?id=3", so getResource sees the full request; the cache lookup
                    // uses the bare path.
                    r = getResource(if (request.getQueryString() != null) pathInContext + '?' + request.getQueryString() else pathInContext)
                } else {
                    content = cache.lookup(pathInContext)
                    r = content?.resource
                }
            }

            if (r == null || !r.exists()) {
                if (included)
                    throw FileNotFoundException("!" + pathInContext)
                response.sendError(HttpServletResponse.SC_NOT_FOUND)
            } else if (r.isDirectory()) {
                // A directory path ending in "/" gets its welcome file or a listing, except the
                // root "/" reached with the nullPathInfo attribute, which falls to the redirect
                // branch.
                if (endsWithSlash && (pathInContext.length != 1 || request.getAttribute("org.eclipse.jetty.server.nullPathInfo") == null)) {
                    val welcomeFile = getWelcomeFile(pathInContext)
                    if (welcomeFile != null) {
                        LOG.debug("welcome={}", welcomeFile)
                        if (_redirectWelcome) {
                            response.setContentLength(0)
                            val q = request.getQueryString()
                            if (q != null && q.length > 0)
                                response.sendRedirect(response.encodeRedirectURL(URIUtil.addPaths(_servletContext.getContextPath(), welcomeFile) + "?" + q))
                            else
                                response.sendRedirect(response.encodeRedirectURL(URIUtil.addPaths(_servletContext.getContextPath(), welcomeFile)))
                        } else {
                            val dispatcher = request.getRequestDispatcher(welcomeFile)
                            if (dispatcher != null) {
                                if (included) {
                                    dispatcher.include(request, response)
                                } else {
                                    request.setAttribute("org.eclipse.jetty.server.welcome", welcomeFile)
                                    dispatcher.forward(request, response)
                                }
                            }
                        }
                    } else {
                        // The listing is sent only if passConditionalHeaders lets the request
                        // through, or always for an include.
                        content = HttpContent.ResourceAsHttpContent(r, _mimeTypes.getMimeByExtension(r.toString()), -1, _etags)
                        if (included || passConditionalHeaders(request, response, r, content))
                            sendDirectory(request, response, r, pathInContext)
                    }
                } else {
                    // redirect directory requests to the path with a trailing slash
                    val buf = request.getRequestURL()
                    synchronized(buf) {
                        // The slash goes before any ";" path parameter, so "/v/dir;p=1" becomes
                        // "/v/dir/;p=1"; the query is then re-appended.
                        val param = buf.lastIndexOf(";")
                        if (param < 0)
                            buf.append('/')
                        else
                            buf.insert(param, '/')
                        val q = request.getQueryString()
                        if (q != null && q.length > 0) {
                            buf.append('?')
                            buf.append(q)
                        }
                        response.setContentLength(0)
                        response.sendRedirect(response.encodeRedirectURL(buf.toString()))
                    }
                }
            } else {
                // A file requested with a trailing slash is redirected to the slash-less path
                // under the context path when null path info is allowed, e.g. "/v/a.ts/" with
                // "s=1" becomes "/v/a.ts?s=1".
                if (endsWithSlash && _contextHandler.allowNullPathInfo && pathInContext.length > 1) {
                    var q = request.getQueryString()
                    var res = pathInContext.substring(0, pathInContext.length - 1)
                    if (q != null && !q.isEmpty()) res += "?" + q
                    q = URIUtil.addPaths(_servletContext.getContextPath(), res)
                    response.sendRedirect(response.encodeRedirectURL(q))
                } else {
                    // Cache lookups already supply content; otherwise the resource is wrapped with
                    // its extension-based MIME type and the response buffer size.
                    if (content == null)
                        content = HttpContent.ResourceAsHttpContent(r, _mimeTypes.getMimeByExtension(r.toString()), response.getBufferSize(), _etags)
                    if (included || passConditionalHeaders(request, response, r, content)) {
                        if (useGzipFile) {
                            response.setHeader("Content-Encoding", "gzip")
                            // For the gzip variant the Content-Type comes from the uncompressed
                            // path, not the ".gz" name.
                            val mt = _servletContext.getMimeType(pathInContext)
                            if (mt != null)
                                response.setContentType(mt)
                        }
                        // sendData writes the body, honouring any byte ranges kept in reqRanges.
                        sendData(request, response, included, r, content, reqRanges)
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException becomes a 500, and only while the response is
            // uncommitted; other exceptions propagate to the container.
            LOG.warn("EXCEPTION ", e)
            if (!response.isCommitted)
                response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR, e.message)
        } finally {
            // Content, when present, is released instead of the raw resource, so only one of the
            // two is released.
            if (content != null)
                content.release()
            else if (r != null)
                r.release()
        }
    }

}
