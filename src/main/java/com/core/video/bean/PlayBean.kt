/*
 * Wraps a list of SourceBean entries, defaulting to a new empty ArrayList for each instance.
 */
package com.core.video.bean

data class PlayBean(var sourceList: List<SourceBean> = ArrayList())
