/*
 * Holds one immutable record with a nested Nft, Float prices and Long times; every field is
 * non-null, so anything that builds it must supply each value.
 */
package com.ralmetec.api.net.moudle.my.entity

/**
 * As a data class, equals, hashCode, toString and copy all use every constructor field, including
 * the nested nft; unlockTime is a String, unlike the other Long times.
 */
data class NftMyListEntity(
    val actQty: Int,
    val author: String,
    val authorAvatar: String,
    val authorName: String,
    val canTransfer: Boolean,
    val createTime: Long,
    val id: Int,
    val image: String,
    val locker: String,
    val mintBlockNo: Int,
    val mintStatus: Int,
    val mintTxHash: String,
    val officialWeb: String,
    val name: String,
    val nft: Nft,
    val nftId: Int,
    val nftSeq: Int,
    val nftSeqStr: String,
    val nftTokenId: String,
    val ownTime: Long,
    val owner: String,
    val ownerAvatar: String,
    val ownerName: String,
    val ownerWalletAddr: String,
    val payType: Int,
    val rmbPrice: Float,
    val saleStatus: Int,
    val saleSupply: Int,
    val salesVolume: Int,
    val source: Int,
    val tlbcPrice: Float,
    val transferAvailableTime: Long,
    val transferLimitDays: Int,
    val unlockTime: String
)
