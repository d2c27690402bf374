/*
 * Holds one deposit record's detail as an immutable value, including a nested NftOrderDeliveryVo
 * object.
 */
package com.ralmetec.api.net.moudle.my.entity

data class DepositDetailEntity(
    val createTime: String,
    val delieryStatus: Int,
    val depositTime: String,
    val goodsCoverImage: String,
    val goodsId: Int,
    val goodsName: String,
    val id: Int,
    val isDeposit: Boolean,
    val nftId: Int,
    val nftOrderDeliveryVo: NftOrderDeliveryVo,
    val nftSeq: Int,
    val orderNo: String,
    val owner: String,
    val status: Int,
    val updateTime: String
)
