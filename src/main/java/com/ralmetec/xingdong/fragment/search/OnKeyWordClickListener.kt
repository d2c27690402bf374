/*
 * Host callback for a picked keyword and a finished search.
 */
package com.ralmetec.xingdong.fragment.search

interface OnKeyWordClickListener {

    fun onKeyWordClick(keyWord: String)

    fun onSearchResult(position: Int)

}
