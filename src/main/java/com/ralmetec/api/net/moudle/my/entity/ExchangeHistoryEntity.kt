/*
 * Holds the same exchange record as ExchangeEntity, except that the three timestamps are Long
 * values and there is no nftType field; all fields are read-only.
 */
package com.ralmetec.api.net.moudle.my.entity

data class ExchangeHistoryEntity(
    val code: String,
    val createTime: Long,
    val del: Boolean,
    val exchangeCodeId: Int,
    val exchangeTime: Long,
    val id: Int,
    val nftId: Int,
    val nftImage: String,
    val nftName: String,
    val nftSeq: Int,
    val nftTokenId: String,
    val remark: String,
    val status: Int,
    val tlId: String,
    val updateTime: Long
)
