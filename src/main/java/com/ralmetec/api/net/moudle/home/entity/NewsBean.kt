package com.ralmetec.api.net.moudle.home.entity

/**
 * An unread message. body is JSON whose shape depends on bizType; queryTime is sent back when the
 * message is marked read.
 */
data class NewsBean(
    val id: Int = 0,
    val bizType: Int = 0,
    val body: String = "",
    val queryTime: String = ""
)
