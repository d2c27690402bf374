/*
 * Holds one numbered copy of an NFT along with its owner's details.
 */
package com.ralmetec.api.net.moudle.detail.entity

/**
 * isCheck is the only mutable field and defaults to false.
 */
data class NftSeqEntity(
    val id: Int,
    val nftId: Int,
    val nftImage: String,
    val nftSeq: Int,
    val nftSeqStatus: Int,
    val owner: String,//拥有者
    val ownerAvatar: String,
    var isCheck: Boolean = false,
    val ownerName: String,
)
