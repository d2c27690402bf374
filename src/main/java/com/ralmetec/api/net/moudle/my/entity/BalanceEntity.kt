/*
 * Immutable balance data: available amount, WeChat flag, withdrawal minimum and service charge
 * rate.
 */
package com.ralmetec.api.net.moudle.my.entity

data class BalanceEntity(
    val availableBalance: Double,
    val hasOpenWechatAccount: Boolean,
    val lowestWithdrawAmount: Double,
    val serviceChargeRate: Double
)
