/*
 * Shows a paged list of Tlbc records with a running total, fetched from SettingRepository one page
 * at a time. The first page is requested on creation, and later pages only when the user pulls up
 * to load more. mPageNum and mData are shared between the load-more listener and the response
 * callback. A success appends the page, refreshes the adapter and advances the page number. An
 * error ends the load-more spinner, shows the message and, on code 401, opens the phone login
 * screen.
 */
package com.ralmetec.xingdong.activity.setting

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.SettingRepository
import com.ralmetec.api.net.moudle.my.entity.Tlbc
import com.ralmetec.api.net.moudle.my.entity.TlbcEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity

import java.math.BigDecimal

class TlbcActivity : BaseActivity() {
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_my_tlbc)
        viewControl.setSupportBarTint(true, false)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }

        mTotalTlbc = findViewById(R.id.tv_tlbc)
        mRefreshLayout = findViewById(R.id.srl_tlbc)
        mRecyclerView = findViewById(R.id.rv_tlbc)
        // With pull-to-refresh off, the list only grows by appending pages and is never cleared or
        // reloaded from page 1.
        mRefreshLayout.setEnableRefresh(false)
        // Passes the current mPageNum, which only success advances, so a failed page is requested
        // again on the next load-more.
        mRefreshLayout.setOnLoadMoreListener { getTlbc(mPageNum) }
        getTlbc(mPageNum)
        initRv()
    }

    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mAdapter: TlbcAdapter
    private lateinit var mTotalTlbc: TextView
    private val mRepository = SettingRepository()
    /**
     * The same list instance is handed to TlbcAdapter, so addAll here becomes visible to the
     * adapter once notifyDataSetChanged runs.
     */
    private val mData = arrayListOf<Tlbc>()
    /**
     * The next page to request, starting at 1.
     */
    private var mPageNum = 1

    private fun initRv() = with(mRecyclerView) {
        layoutManager = LinearLayoutManager(this@TlbcActivity)

        mAdapter = TlbcAdapter(mData)
        setAdapter(mAdapter)
    }

    private fun getTlbc(pageNum: Int) {
        mRepository.getTlbc(pageNum, object : ResponseObserver<TlbcEntity>() {
            override fun success(data: TlbcEntity) {
                // The total is overwritten by each page's tlbcNumber, so it shows the latest
                // response's value.
                mTotalTlbc.text = doubleToString4(data.tlbcNumber)
                mData.addAll(data.list)
                mAdapter.notifyDataSetChanged()
                mPageNum ++
                mRefreshLayout.finishLoadMore()
            }

            override fun error(code: Int, msg: String) {
                mRefreshLayout.finishLoadMore()
                QToast.show(msg)
                // The login screen is opened with isFormWx set to false.
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }
        })
    }

    // Rounds half up to four decimal places.
    private fun doubleToString4(num: Double): String {
        // BigDecimal(num) takes the exact binary value, so 0.03125 becomes 0.0313. Converting back
        // to Double drops trailing zeros, so 1.5 gives "1.5", and small values print in E
        // notation, so 0.0001 gives "1.0E-4".
        val bigDecimal = BigDecimal(num)
        var deNum = bigDecimal.setScale(4, BigDecimal.ROUND_HALF_UP).toDouble()
        return deNum.toString()
    }
}
