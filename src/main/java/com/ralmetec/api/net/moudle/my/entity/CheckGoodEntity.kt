/*
 * Immutable record of an exchanged goods item, holding its code, timestamps, status, source and
 * NFT details such as id and sequence.
 */
package com.ralmetec.api.net.moudle.my.entity

data class CheckGoodEntity(
    val code: String,
    val createTime: String,
    val del: Boolean,
    val exchangeTime: String,
    val goodsId: Int,
    val goodsImage: String,
    val goodsName: String,
    val id: Int,
    val isNft: Boolean,
    val nftId: Int,
    val nftSeq: Int,
    val nftSeqStr: String,
    val remark: String,
    val scanUrl: String,
    val source: Int,
    val status: Int,
    val tlId: String,
    val updateTime: String

)
