/*
 * Holds one NFT box record with its mint, ownership, sale, pricing and opening fields, nesting an
 * NftBox, a list of NftBoxItem and an OpenResult; it has no logic beyond the equality, copy and
 * toString that a data class generates.
 */
package com.ralmetec.api.net.moudle.home.entity

/**
 * Every property is a non-null val, so each instance is fixed once built.
 */
data class NftBoxMyEntity(
        val createTime: String,
        val id: Int,
        val locker: String,
        val mintBatchId: Int,
        val mintBlockNo: Int,
        val mintStatus: Int,
        val mintTxHash: String,
        val nftBox: NftBox,
        val nftBoxId: Int,
        val nftBoxItemList: List<NftBoxItem>,
        val nftBoxSeq: Int,
        val nftBoxTokenId: String,
        val nftId: Int,
        val nftSeq: Int,
        val nftSeqStr: String,
        val nftTokenId: String,
        val openResult: OpenResult,
        val openTime: String,
        val opened: Boolean,
        val ownTime: String,
        val owner: String,
        val ownerAvatar: String,
        val ownerName: String,
        val ownerWalletAddr: String,
        val payType: Int,
        val rmbPrice: Float,
        val saleStatus: Int,
        val tlbcPrice: Float,
        val unlockTime: String,
        val updateTime: String
)
