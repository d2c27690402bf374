/*
 * Holds one deposit order as an immutable value; all properties are non-null and have no defaults,
 * so every one must be supplied at construction.
 */
package com.ralmetec.api.net.moudle.my.entity

data class DepositOrderEntity(
    val createTime: String,
    val delieryStatus: Int,
    val depositTime: Long,
    val goodsCoverImage: String,
    val goodsId: Int,
    val goodsName: String,
    val id: Int,
    val isDeposit: Boolean,
    val nftId: Int,
    val nftSeq: Int,
    val nftSeqStr: String,
    val orderNo: String,
    val owner: String,
    val status: Int,
    val updateTime: Long
)
