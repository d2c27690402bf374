/*
 * Immutable wallet log entry with an amount, type and status codes, and a Long createTime.
 */
package com.ralmetec.api.net.moudle.my.entity

data class WalletLog(
    val changeAmount: Double,
    val changeType: Int,
    val createTime: Long,
    val description: String,
    val failReason: String,
    val id: Int,
    val memberId: Int,
    val orderNo: String,
    val status: Int
)
