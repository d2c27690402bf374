/*
 * Holds the detail record of one NFT as a plain value with no behaviour of its own; every property
 * is a non-null constructor val, so the generated equals, hashCode, toString and copy cover all of
 * them.
 */
package com.ralmetec.api.net.moudle.detail.entity

data class Nft(
    val author: String,
    val authorAvatar: String,
    val authorName: String,
    val authorWalletAddr: String,
    val authorizer: String,
    val bgImage: String,
    val chain: String,
    val contractAddr: String,
    val description: String,
    val extra: String,
    val id: Int,
    val image: String,
    val launchTime: String,
    val launcher: String,
    val name: String,
    val nftImage: String,
    val nftImageType: Int,
    val nftSeqStatus: Int,
    val officialWeb: String,
    val onlyForWhitelist: Boolean,
    val original: Boolean,
    val originalImg: String,
    val payType: Int,
    val rmbPrice: Float,
    val shareImage: String,
    val tags: String,
    val tlbcPrice: Float,
    val totalSupply: Int
)
