package com.ralmetec.api.net.moudle.shop.entity

/**
 * A plain data holder. Unlike AddressEntity, it is not Parcelable.
 */
data class CopyrightEntity(
    val author: String,
    val authorAvatar: String,
    val authorName: String,
    val copyright: String,
    val image: String,
    val name: String,
    val saleSupply: Int,
    val totalNftRevenue: Double,
    val totalSupply: Int,
)
