/*
 * Shows a paged list of arithmetic-force records with their total. Each request for page mPageNum
 * puts the response total into the header, appends the page's records to mData, and advances the
 * page. The pull-up load-more gesture requests the next page. The list shown by SuanliAdapter is
 * mData, so all pages loaded so far stay on screen.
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
import com.ralmetec.api.net.moudle.my.entity.SuanliDetailEntity
import com.ralmetec.api.net.moudle.my.entity.SuanliEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import java.math.BigDecimal

class SuanliActivity : BaseActivity() {

    private val mRepository = SettingRepository()

    private lateinit var mRefreshLayout: SmartRefreshLayout
    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mTotalTlbc: TextView

    /**
     * This list only grows. Records from each page are appended and nothing clears it, because
     * pull-to-refresh is disabled.
     */
    private val mData = mutableListOf<SuanliDetailEntity>()
    private lateinit var mAdapter: SuanliAdapter
    /**
     * This is the next page to request, starting at 1. It advances only on success, so after an
     * error the next load-more asks for the same page again.
     */
    private var mPageNum = 1

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_my_suanli)
        viewControl.setSupportBarTint(true, false)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        mTotalTlbc = findViewById(R.id.tv_tlbc)

        mRefreshLayout = findViewById(R.id.srl_tlbc)
        mRecyclerView = findViewById(R.id.rv_tlbc)

        mRefreshLayout.setEnableRefresh(false)
        mRefreshLayout.setOnLoadMoreListener {
            getTlbc(mPageNum)
        }

        // The first request starts before initRv creates mAdapter, so its success callback relies
        // on arriving after onViewControl has returned.
        getTlbc(mPageNum)
        initRv()
    }

    private fun initRv() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = SuanliAdapter(mData)

        mRecyclerView.adapter = mAdapter
    }

    private fun getTlbc(pageNum: Int) {
        mRepository.getSuanli(pageNum, object : ResponseObserver<SuanliEntity>() {
            override fun success(data: SuanliEntity) {
                // The header shows whatever total the latest page returned, rather than a sum
                // built from the loaded records.
                mTotalTlbc.text = data.arithmeticForce.toString()
                mData.addAll(data.list)
                mAdapter.notifyDataSetChanged()

                mPageNum++
                mRefreshLayout.finishLoadMore()
            }

            override fun error(code: Int, msg: String) {
                mRefreshLayout.finishLoadMore()
                QToast.show(msg)
                // A 401 sends the user to phone login with isFormWx false. Other codes only show
                // the toast.
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }
        })
    }

    /**
     * Rounds half up to four decimals and then converts back through Double, which drops trailing
     * zeros: 1.23456 gives "1.2346" and 2.5 gives "2.5".
     */
    private fun doubleToString4(num: Double): String {
        val decimal = BigDecimal(num)
        val decimal1 = decimal.setScale(4, BigDecimal.ROUND_HALF_UP)
        return decimal1.toDouble().toString()
    }
}
