// Stand-in: the Net library's download progress under the short name the app calls.
package g6

typealias a_2 = com.drake.net.component.Progress
