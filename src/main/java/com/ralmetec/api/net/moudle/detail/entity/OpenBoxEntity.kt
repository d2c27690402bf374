/*
 * An immutable record of one item's mint, ownership, sale, pricing and transfer fields, with a
 * nested Nft value. It has no logic of its own, and the data class provides value equality, copy
 * and component functions.
 */
package com.ralmetec.api.net.moudle.detail.entity

/**
 * Every property is non-null and has no default, so each of the 37 values must be given on
 * construction. Times are kept as raw strings, and statuses and types as raw Ints.
 */
data class OpenBoxEntity(
    val actQty: Int,
    val author: String,
    val authorAvatar: String,
    val authorName: String,
    val canTransfer: Boolean,
    val createTime: String,
    val firstOwnerWalletAddr: String,
    val id: Int,
    val image: String,
    val locker: String,
    val mintBatchId: Int,
    val mintBlockNo: Int,
    val mintStatus: Int,
    val mintTxHash: String,
    val name: String,
    val nft: Nft,
    val nftId: Int,
    val nftImage: String,
    val nftSeq: Int,
    val nftSeqStatus: Int,
    val nftTokenId: String,
    val ownTime: String,
    val owner: String,
    val ownerAvatar: String,
    val ownerImageType: Int,
    val ownerName: String,
    val ownerWalletAddr: String,
    val payType: Int,
    val rmbPrice: Float,
    val saleStatus: Int,
    val saleSupply: Int,
    val salesVolume: Int,
    val source: Int,
    val tlbcPrice: Float,
    val transferAvailableTime: String,
    val transferLimitDays: Int,
    val unlockTime: String
)
