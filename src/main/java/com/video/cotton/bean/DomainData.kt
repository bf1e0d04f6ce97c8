/*
 * Carries a version number and three optional string lists, with every field defaulting to 0 or
 * null.
 */
package com.video.cotton.bean

data class DomainData(
    val domain_up_ver: Int? = 0,
    val api: ArrayList<String>? = null,
    val dmk:ArrayList<String>? = null,
    val activities:ArrayList<String>? = null,
)
