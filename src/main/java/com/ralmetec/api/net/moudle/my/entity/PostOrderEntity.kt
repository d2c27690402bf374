/*
 * Holds one order as immutable values: order number, price, status codes, deposit details, two
 * logistics company and number pairs, the linked goods and TidePlayGoodsVo, and an NFT's id,
 * image, name and sequence.
 */
package com.ralmetec.api.net.moudle.my.entity

import com.ralmetec.api.net.moudle.shop.entity.TidePlayGoodsVo

/**
 * Being a data class, it compares, copies and prints by all listed properties; none is nullable,
 * so every value must be supplied.
 */
data class PostOrderEntity(
    val depositTime: String,
    val description: String,
    val goodsCoverImage: String,
    val goodsId: Int,
    val goodsName: String,
    val id: Int,
    val isDeposit: Boolean,
    val logisticsComp1: String,
    val logisticsComp2: String,
    val logisticsNo1:String,
    val logisticsNo2:String,
    val tidePlayGoodsVo: TidePlayGoodsVo,
    val nftId: Int,
    val nftImg: String,
    val nftName: String,
    val nftSeq: Int,
    val nftSeqStr: String,
    val orderNo: String,
    val owner: String,
    val price: Double,
    val status: Int,
    val subStatus: Int,
)
