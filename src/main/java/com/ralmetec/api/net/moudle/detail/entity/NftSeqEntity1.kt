/*
 * Groups an NFT's image details with a mutable list of SeqInfo entries.
 */
package com.ralmetec.api.net.moudle.detail.entity

data class NftSeqEntity1(
    val nftId: Int,
    val nftImage: String,
    val nftImageType: Int,
    val seqInfoList: MutableList<SeqInfo>,
)
