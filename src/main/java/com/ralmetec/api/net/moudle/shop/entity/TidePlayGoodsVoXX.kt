/*
 * Holds the same goods fields as the Parcelable class, but as plain data with no parcel support.
 * The nested object is NftX, and the deduction ratio and maximum amount are Int.
 */
package com.ralmetec.api.net.moudle.shop.entity

data class TidePlayGoodsVoXX(
    val coverImage: String,
    val description: String,
    val enableTlbcDeduct: Boolean,
    val gallery: String,
    val id: Int,
    val isNft: Boolean,
    val logisticsExpense: Double,
    val minPrice: Double,
    val name: String,
    val nft: NftX,
    val nftId: Int,
    val officialPrice: Double,
    val remainSupply: Int,
    val saleStatus: Int,
    val sort: Int,
    val tlbcDeductRatio: Int,
    val tlbcMaxDeductAmount: Int
)
