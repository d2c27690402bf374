/*
 * Holds one invite poster record as plain values, with no Parcel support.
 */
package com.ralmetec.api.net.moudle.my.entity

data class InvitePosterEntity(
    val createTime: String,
    val id: Int,
    val imgUrl: String,
    val isEnable: Boolean,
    val sort: Int,
    val title: String
)
