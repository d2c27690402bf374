/*
 * Callback through which a new search keyword is pushed to a listener.
 */
package com.ralmetec.xingdong.fragment.search

interface OnKeyWordChangeListener {

    fun onKeyWordChange(keyword: String)

}
