/*
 * Bundles a Classify with a Library list, both defaulting to empty.
 */
package com.video.cotton.bean

data class ClassifyData(
    val Classify: Classify = Classify(),
    val Library: List<Library> = ArrayList()
)
