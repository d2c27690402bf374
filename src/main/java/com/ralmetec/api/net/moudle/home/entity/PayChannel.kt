/*
 * Immutable value holder describing one payment channel's fields.
 */
package com.ralmetec.api.net.moudle.home.entity

data class PayChannel(
    val enabled: Boolean,
    val icon: String,
    val id: Int,
    val name: String,
    val payChannel: String,
    val payType: Int,
    val sort: Int
)
