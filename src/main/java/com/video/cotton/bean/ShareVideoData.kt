/*
 * Holds one mutable path string, empty unless set.
 */
package com.video.cotton.bean

data class ShareVideoData(var path: String = "") {
}
