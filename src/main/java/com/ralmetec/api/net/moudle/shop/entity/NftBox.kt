/*
 * Holds one NFT box's listing as immutable values: author and wallet, chain and contract, images,
 * launch details, tags and supply counts.
 */
package com.ralmetec.api.net.moudle.shop.entity

/**
 * The generated equals, hashCode and copy use all twenty-one constructor properties.
 */
data class NftBox(
    val actQty: Int,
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
    val original: Boolean,
    val saleSupply: Int,
    val shareImage: String,
    val tags: String,
    val totalSupply: Int
)
