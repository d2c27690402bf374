/*
 * Holds one order's delivery record: the recipient's contact and address, the courier and tracking
 * number, a status code and a deposit flag.
 */
package com.ralmetec.api.net.moudle.shop.entity

data class NftOrderDeliveryVo(
    val area: String,
    val delieryStatus: Int,
    val detailAddr: String,
    val id: Int,
    val isDeposit: Boolean,
    val logisticsComp: String,
    val logisticsNo: String,
    val name: String,
    val orderNo: String,
    val phone: String
)
