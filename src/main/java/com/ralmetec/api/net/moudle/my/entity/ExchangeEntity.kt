/*
 * Immutable data class holding one exchange-code record and its NFT details. The three timestamps
 * are kept as raw strings, and generated equality compares every field.
 */
package com.ralmetec.api.net.moudle.my.entity

data class ExchangeEntity(
    val code: String,
    val createTime: String,
    val del: Boolean,
    val exchangeCodeId: Int,
    val exchangeTime: String,
    val id: Int,
    val nftId: Int,
    val nftImage: String,
    val nftName: String,
    val nftSeq: Int,
    val nftTokenId: String,
    val nftType: Int,
    val remark: String,
    val status: Int,
    val tlId: String,
    val updateTime: String
)
