/*
 * Mirrors NftBoxItem with an NftX and an Int probability, without parceling.
 */
package com.ralmetec.api.net.moudle.home.entity

data class NftBoxItemX(
    val id: Int,
    val nft: NftX,
    val nftBoxId: Int,
    val nftId: Int,
    val probability: Int,
    val quantity: Int,
    val salesVolume: Int
)
