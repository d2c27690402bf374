/*
 * Shows a paged list of revenue entries for one nftId, with the total passed in as price. initView
 * binds the list to mData through IncomeAdapter and disables pull-to-refresh. getData then fetches
 * the page in pageNum. Each successful page is appended to mData. While hasNextPage is true,
 * load-more stays on and bumps pageNum before fetching again.
 */
package com.ralmetec.xingdong.activity.shop

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.IncomeEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R

class GoodIncomeActivity : BaseActivity(), View.OnClickListener {
    private var price = 0.0
    private var nftId = 0
    /**
     * Pages are 1-based.
     */
    private var pageNum = 1
    private val mRepository = ShopRepository()
    private lateinit var mAdapter: IncomeAdapter
    private val mData = ArrayList<IncomeEntity>()
    private lateinit var mSrlIncome: SmartRefreshLayout
    private lateinit var mRvIncome: RecyclerView
    private lateinit var mTotalIncome: TextView

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_good_income)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        price = intent.extras!!.getDouble("price")
        nftId = intent.extras!!.getInt("nftId")

        initView()

        getData()
    }

    private fun getData() {
        mRepository.getIncome(nftId.toString(), pageNum, object : ResponseObserver<WrapPageData<IncomeEntity>>() {
            override fun success(data: WrapPageData<IncomeEntity>) {
                setRv(data)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                // Rolls the page back so that the next load-more asks again for the page that
                // failed.
                if (pageNum > 1) pageNum--
                mSrlIncome.finishLoadMore()
            }

        })
    }

    private fun setRv(data: WrapPageData<IncomeEntity>) {
        // Pages are appended, never replaced, because refresh is disabled.
        mData.addAll(data.result)
        if (data.hasNextPage) {
            mSrlIncome.finishLoadMore()
            mSrlIncome.setEnableLoadMore(true)
            // The listener is set again after every page. It increments pageNum first, so page 1
            // is followed by a request for page 2.
            mSrlIncome.setOnLoadMoreListener {
                pageNum++
                getData()
            }
        } else {
            mSrlIncome.finishLoadMoreWithNoMoreData()
        }
        mAdapter.notifyDataSetChanged()
        layoutInflater.inflate(R.layout.empty_view_income, null)
        // The empty view appears only while mData is still empty.
        mAdapter.setEmptyView(R.layout.empty_view_income, mRvIncome)
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        mTotalIncome = findViewById(R.id.tv_total_income)
        mSrlIncome = findViewById(R.id.srl_income)
        mRvIncome = findViewById(R.id.rv_income)
        // For example, a price of 12.5 is shown as "¥12.5".
        mTotalIncome.text = "¥" + price

        mRvIncome.layoutManager = LinearLayoutManager(this)
        mAdapter = IncomeAdapter(mData)
        mRvIncome.adapter = mAdapter
        mSrlIncome.setEnableRefresh(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }
}
