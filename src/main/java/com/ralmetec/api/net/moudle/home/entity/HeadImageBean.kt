package com.ralmetec.api.net.moudle.home.entity

/**
 * One item of a box preview, sent to the box head H5 page as JSON.
 */
data class HeadImageBean(
    val extra: String?,
    val image: String,
    val third: String
)
