/*
 * Describes one NFT sequence entry whose nftId, nftImage and isCheck, which defaults to false, can
 * change.
 */
package com.ralmetec.api.net.moudle.detail.entity

data class SeqInfo(
    val locker: String,
    val nftSeq: Int,
    val nftSeqStatus: Int,
    val nftSeqStr: String,
    var nftId: Int,
    var isCheck: Boolean = false,
    val nftSeqType: Int,
    var nftImage: String
)
