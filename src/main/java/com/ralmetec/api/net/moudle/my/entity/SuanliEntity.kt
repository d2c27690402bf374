/*
 * Holds one page of SuanliDetailEntity rows alongside several integer totals, as an immutable data
 * class.
 */
package com.ralmetec.api.net.moudle.my.entity

data class SuanliEntity(
    val arithmeticForce: Int,
    val arithmeticForceF: Int,
    val arithmeticForceT: Int,
    val count: Int,
    val lastMonthEstimateForce: Int,
    val list: List<SuanliDetailEntity>,
    val num: Int,
    val page: Int,
    val thisMonthEstimateForce: Int,
    val thisMonthForce: Int
)
