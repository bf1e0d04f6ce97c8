/*
 * Models a payload of banners and content groups, each group carrying a name, an integer type and
 * its own model list. Every field has a default, so absent values become empty strings, empty
 * lists or zero.
 */
package com.video.cotton.bean

data class NGBean(
    val banners: List<Banner> = listOf(),
    val contents: List<Content> = listOf()
) {
    /**
     * The ad field is mutable and untyped, so any object can be attached after construction.
     * Banner's type defaults to 1, unlike Model's 0.
     */
    data class Banner(
        val blurb: String = "",
        val class_name: String = "",
        val pic: String = "",
        val sub_title: String = "",
        val title: String = "",
        val url: String = "",
        var ad:Any?=null,
        var type: Int = 1
    )

    data class Content(
        val modelName: String = "",
        val modelType: Int = 0,
        val models: List<Model> = listOf()
    ) {
        data class Model(
            val blurb: String = "",
            val class_name: String = "",
            val pic: String = "",
            val sub_title: String = "",
            val title: String = "",
            val type: Int = 0,
            val url: String = "",
            var ad:Any?=null,
        )
    }
}
