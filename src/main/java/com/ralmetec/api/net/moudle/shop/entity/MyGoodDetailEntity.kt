/*
 * Holds one goods detail record as a data class; all properties are read-only except status and
 * subStatus, which can be reassigned in place, and equality, hashing and copy use every
 * constructor property.
 */
package com.ralmetec.api.net.moudle.shop.entity

/**
 * The three nested objects are non-nullable, so every instance carries all of them.
 */
data class MyGoodDetailEntity(
    val depositTime: Long,
    val createTime: Long,
    val goodsId: Int,
    val goodsName: String,
    val logisticsComp1: String,
    val logisticsNo1: String,
    val goodsServeFee: Double,
    val transferPrice: Double,
    val price: Double,
    val postage: Double,
    val id: Int,
    val isDeposit: Boolean,
    val nftId: Int,
    val nftOrderVo: NftOrderVo,
    val nftOrderGoodsVo: NftOrderGoodsVo,
    val nftSeq: Int,
    val nftSeqStr: String,
    val officialAddress: String,
    val orderNo: String,
    val owner: String,
    var status: Int,
    var subStatus: Int,
    val technicalServiceFee: Double,
    val tidePlayGoodsVo: TidePlayGoodsVo,
    val source: Int,
)
