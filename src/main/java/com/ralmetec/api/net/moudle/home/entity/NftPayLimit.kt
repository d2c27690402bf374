/*
 * Immutable record of one purchase limit, held in NftListEntity's nftPayLimitList.
 */
package com.ralmetec.api.net.moudle.home.entity

data class NftPayLimit(
    val id: Int,
    val limitNum: Int,
    val nftId: Int,
    val payType: Int,
    val purchasedNum: Int
)
