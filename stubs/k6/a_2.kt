// Stand-in: the Net library's download progress listener under the short name the app calls.
package k6

typealias a_2 = com.drake.net.interfaces.ProgressListener
