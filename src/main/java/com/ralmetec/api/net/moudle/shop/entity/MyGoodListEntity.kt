/*
 * Holds one record as an immutable value, grouping goods, NFT, order, logistics and deposit fields
 * with numeric status codes.
 */
package com.ralmetec.api.net.moudle.shop.entity

/**
 * Equality and copy cover every property; none is nullable or defaulted, so each must be given.
 */
data class MyGoodListEntity(
    val depositTime: String,
    val description: String,
    val goodsCoverImage: String,
    val goodsId: Int,
    val goodsName: String,
    val id: Int,
    val isDeposit: Boolean,
    val logisticsComp1: String,
    val logisticsComp2: String,
    val logisticsNo1: String,
    val logisticsNo2: String,
    val nftId: Int,
    val nftImg: String,
    val nftName: String,
    val nftSeq: Int,
    val nftSeqStr: String,
    val orderNo: String,
    val owner: String,
    val price: Double,
    val status: Int,
    val subStatus: Int
)
