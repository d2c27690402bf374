/*
 * Carries one order-goods record as twenty read-only, non-null properties with no logic of its
 * own.
 */
package com.ralmetec.api.net.moudle.shop.entity

/**
 * Equality, hashing and copy() come from all twenty constructor properties, so two instances match
 * only when every field does.
 */
data class NftOrderGoodsVoX(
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
    val orderNo: String,
    val owner: String,
    val price: Double,
    val status: Int,
    val subStatus: Int
)
