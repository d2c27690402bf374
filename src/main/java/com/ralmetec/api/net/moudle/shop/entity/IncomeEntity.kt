package com.ralmetec.api.net.moudle.shop.entity

/**
 * Holds one revenue amount for an nftId at a Long revenueDate.
 */
data class IncomeEntity(
    val nftId: Int,
    val revenue: Double,
    val revenueDate: Long,
)
