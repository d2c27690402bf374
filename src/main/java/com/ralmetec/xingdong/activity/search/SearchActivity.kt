/*
 * Hosts a search box that switches one container between a history fragment and a result fragment.
 * Empty input shows SearchHistoryFragment and asks for the soft keyboard 100 ms later. Non-empty
 * input can come from the search icon, the IME search action or a keyword passed back through
 * OnKeyWordClickListener. It shows SearchResultOutFragment, or, when results are already
 * displayed, hands the new keyword to it without replacing it. isResult records which fragment is
 * in the container and has to change together with each replace call.
 */
package com.ralmetec.xingdong.activity.search

import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.lib.base.ext.setOnClickListener2
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.utils.QLog
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.fragment.search.OnKeyWordClickListener
import com.ralmetec.xingdong.fragment.search.SearchHistoryFragment
import com.ralmetec.xingdong.fragment.search.SearchResultOutFragment

class SearchActivity : BaseActivity(),OnKeyWordClickListener {

    private lateinit var mSearchEdit : androidx.appcompat.widget.AppCompatEditText
    private lateinit var mSearchIv : androidx.appcompat.widget.AppCompatImageView
    private lateinit var mCancelTv : androidx.appcompat.widget.AppCompatTextView

    private lateinit var mHistoryFragment : SearchHistoryFragment

    private lateinit var mSearchResultFragment : SearchResultOutFragment

    //输入法
    private var inputTime: Long = 0

    private val INPUT_ENABLE = 600L

    private var isKeyWordClick = false

    private var isClickSearch = false

    //是否为结果页
    private var isResult = false

    private var isFastResult = false

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_search)
        mSearchEdit = findViewById(R.id.search_edit)
        mSearchIv = findViewById(R.id.search_iv)
        mCancelTv = findViewById(R.id.cancel_tv)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false) //状态栏颜色

        // Unlike the IME action, the icon does not check for empty text, so tapping it on an empty
        // box goes back to history.
        mSearchIv.setOnClickListener2 {
            isClickSearch = true
            changeFragment(mSearchEdit.text.toString())
        }
        mCancelTv.setOnClickListener {
            onBackPressed()
        }

        // True is returned only for a non-empty IME search, consuming the action; every other case
        // returns false so default editor handling runs.
        mSearchEdit.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val input = mSearchEdit.text.toString()
                if (input.isNotEmpty()) {
                    //结果
                    isClickSearch = true
                    changeFragment(mSearchEdit.text.toString())
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        // Both fragments are created once and reused across every switch, so the result fragment
        // keeps one instance.
        mHistoryFragment = SearchHistoryFragment()
        mSearchResultFragment = SearchResultOutFragment()
        changeFragment("")
    }

    private fun changeFragment(input: String) {
        isKeyWordClick = false
        isFastResult = false
        // For empty input the keyboard request is posted to run 100 ms later through mSearchEdit.
        if (input.isEmpty()){
            mSearchEdit.postDelayed(Runnable {
                KeyboardUtils.showSoftInput(mSearchEdit)
            }, 100);
        }
        if (TextUtils.isEmpty(input)) {
            isResult = false
            FragmentUtils.replace(supportFragmentManager, mHistoryFragment, R.id.fragment_container)
        } else {
            // Example: searching "a" and then "b" replaces the container once with key "a", then
            // calls onKeyWordChange("b") on the same fragment.
            if (isResult) {
                //搜索页面上搜索，直接刷新即可，不需要换fragment
                mSearchResultFragment.onKeyWordChange(input)
            } else {
                isResult = true
                val bundle = Bundle()
                bundle.putString("key", input)
                // Arguments are set only when switching from history to results, so later keywords
                // reach the fragment only through onKeyWordChange.
                mSearchResultFragment.arguments = bundle
                FragmentUtils.replace(supportFragmentManager, mSearchResultFragment, R.id.fragment_container)
            }

        }

    }

    override fun onKeyWordClick(keyWord: String) {
        //直接点击热点或者历史记录，直接搜索
        isKeyWordClick = true
        // The cursor is moved to the end of the inserted keyword before searching.
        mSearchEdit.setText(keyWord)
        mSearchEdit.setSelection(keyWord.length)
        changeFragment(keyWord)
    }

    /**
     * Here position is only logged; the keyboard is hidden 100 ms later, and any exception thrown
     * while posting is ignored.
     */
    override fun onSearchResult(position: Int) {
        QLog.e("test", "搜索界面隐藏键盘:${position}")
        try {
            mSearchEdit.postDelayed(Runnable {
                KeyboardUtils.hideSoftInput(mSearchEdit)
            }, 100);
        }catch (e:Exception){

        }
    }

}
