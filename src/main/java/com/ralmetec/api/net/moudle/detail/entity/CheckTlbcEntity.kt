/*
 * Holds the TLBC balance that checkTlbc returns, as a Double.
 */
package com.ralmetec.api.net.moudle.detail.entity

data class CheckTlbcEntity(
    val tlbc_count : Double  //tlbc数量
)
