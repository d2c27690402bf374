/*
 * Holds one page of query results with the paging counters and flags that go with it.
 */
package com.dorvirex.api.response

data class WrapPageData<Page>(
    val totalPages:Int,
    var result:MutableList<Page>,
    val currentPage:Int,
    val pageSize:Int,
    val totalRows:Int,
    val hasNextPage:Boolean,
    val hasPreviousPage:Boolean
)
