/*
 * Immutable payment-channel record, field-for-field identical to PayChannel.
 */
package com.ralmetec.api.net.moudle.home.entity

data class PayChannelX(
    val enabled: Boolean,
    val icon: String,
    val id: Int,
    val name: String,
    val payChannel: String,
    val payType: Int,
    val sort: Int
)
