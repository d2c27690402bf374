/*
 * Wraps a page of Tlbc entries with paging counts and totals.
 */
package com.ralmetec.api.net.moudle.my.entity

data class TlbcEntity(
    val count: Int,
    val list: List<Tlbc>,
    val num: Int,
    val page: Int,
    val receiveArithmetic: Int,
    val tlbcNumber: Double
)
