/*
 * Wallet screen that shows the available balance and a paged list of wallet log entries filtered
 * by one month. On startup it binds the views, builds the month picker, loads the balance, sets up
 * the list and requests page 1. The month text in mDataFilter is shown to the user and also sent
 * as the log query. The fields pageNum and mLogRequest are shared by the load-more path and the
 * picker: picking a month resets paging, and the request counter drops responses from earlier
 * filters. Withdrawal requires real-name verification and then opens a full-screen web page
 * carrying the user's token.
 */
package com.ralmetec.xingdong.activity.setting

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.MyRepository
import com.ralmetec.api.net.moudle.my.entity.BalanceEntity
import com.ralmetec.api.net.moudle.my.entity.WalletLog
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_data.Config
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class MyWalletActivity : BaseActivity(), View.OnClickListener  {
    private lateinit var mBalance: TextView
    private lateinit var mWithdraw: TextView
    private lateinit var mDataFilter: TextView
    private lateinit var mSrlDataList: SmartRefreshLayout
    private lateinit var mRvDataDataList: RecyclerView
    private lateinit var mAdapter: WalletLogAdapter
    private val mRepository = MyRepository()
    private val mData = mutableListOf<WalletLog>()
    /**
     * Next page to ask for. It goes up only after a successful page that reports hasNextPage, and
     * goes back to 1 when a new month is picked.
     */
    private var pageNum = 1
    /**
     * Sequence number of the latest log request. If a month is picked while page 2 of the old
     * month is loading, that call holds 2, the new call holds 3, and the late reply for 2 is
     * ignored.
     */
    private var mLogRequest = 0
    private lateinit var pvTime :TimePickerView
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_my_wallet)
        viewControl.setSupportBarTint(true, false)
        // initView must run first because setPicker and getWalletLog read the lateinit views and
        // the month text it sets. initRv must create mAdapter before any log reply arrives.
        initView()
        setPicker()
        getData()
        initRv()
        getWalletLog()
    }

    private fun initRv() {
        mRvDataDataList.layoutManager = LinearLayoutManager(this)
        mAdapter = WalletLogAdapter(mData)
        mRvDataDataList.adapter = mAdapter
        // Pull-to-refresh is turned off, so onRefresh below never runs; only load-more fetches
        // more pages.
        mSrlDataList.setEnableRefresh(false)
        // The empty layout is shown whenever mData has no entries, for example right after the
        // picker clears the list.
        mAdapter.setEmptyView(R.layout.empty_view_income, mRvDataDataList)
        mSrlDataList.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                getWalletLog()
            }

        })

    }

    private fun getWalletLog() {
        val request = ++mLogRequest
        mRepository.getWalletLog(pageNum,mDataFilter.text.toString(),object :ResponseObserver<WrapPageData<WalletLog>>(){
            override fun success(data: WrapPageData<WalletLog>) {
                // The staleness check covers only success; a late error from an old request still
                // shows a toast and ends the load-more animation.
                if (request != mLogRequest) return
                mAdapter.addData(data.result)

                // If the server reports no next page, the footer is switched to "no more data",
                // which stops further onLoadMore calls until the picker resets it.
                if (data.hasNextPage){
                    pageNum++
                }else{
                    mSrlDataList.finishLoadMoreWithNoMoreData()
                }

                mSrlDataList.finishLoadMore()
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                mSrlDataList.finishLoadMore()
            }

        })

    }

    private fun getData(){
        mRepository.getBalance(object :ResponseObserver<BalanceEntity>(){
            override fun success(data: BalanceEntity) {
                // Shows the raw toString of availableBalance, with no formatting or rounding.
                mBalance.text = data.availableBalance.toString()
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        })
    }

    private fun setPicker() {
        val selectedDate = Calendar.getInstance()

        var startDate = Calendar.getInstance()
        // Lower bound of the picker range; the upper bound passed to setRangDate is the current
        // date.
        startDate.set(2022,1,1)

        pvTime = TimePickerBuilder(this) { date: Date?, _: View? ->
            mData.clear()
            mAdapter.notifyDataSetChanged()
            pageNum = 1
            // Re-enables load-more, which may have been locked by finishLoadMoreWithNoMoreData for
            // the previous month.
            mSrlDataList.setNoMoreData(false)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar[Calendar.YEAR]
            // Calendar.MONTH counts from 0, so 1 is added. Month 3 is padded to "-03", while month
            // 11 stays "-11".
            val month = calendar[Calendar.MONTH]+1
            if (month < 10) {
                mDataFilter.text = "$year-0$month"
            } else {
                mDataFilter.text = "$year-$month"
            }
            getWalletLog()

        }
            .setType(booleanArrayOf(true, true, false, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确认")
            .setTitleSize(20)
            .setTitleText("选择账单日期")
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setTitleColor(Color.WHITE) //标题文字颜色
            .setTextColorCenter(Color.WHITE)
            .setSubmitColor(Color.parseColor("#3772FF")) //确定按钮文字颜色
            .setCancelColor(Color.parseColor("#ffffff")) //取消按钮文字颜色
            .setTitleBgColor(Color.parseColor("#141517")) //标题背景颜色 Night mode
            .setBgColor(Color.parseColor("#23262F"))
            .setDate(selectedDate)
            .setRangDate(startDate, selectedDate)
            .setLabel("", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .isDialog(false)
            .build()
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        mBalance = findViewById(R.id.tv_balance)
        mWithdraw = findViewById(R.id.tv_withdraw)
        mDataFilter = findViewById(R.id.tv_data_filter)
        mSrlDataList = findViewById(R.id.srl_data_list)
        mRvDataDataList = findViewById(R.id.rv_data_list)
        mWithdraw.setOnClickListener(this)
        mDataFilter.setOnClickListener(this)

        mDataFilter.text = getYear()
    }
    /**
     * Despite its name, returns the current year and month as "yyyy-MM".
     */
    fun getYear():String{
        var time = ""
        var calendar = Calendar.getInstance()
        // Uses a fixed GMT+8 zone, while the picker callback reads its date in the device's
        // default zone.
        calendar.timeZone = TimeZone.getTimeZone("GMT+8:00")
        val year =  calendar.get(Calendar.YEAR).toString()

        val month = (calendar.get(Calendar.MONTH) + 1)
        if (month<10){
            time = "$year-0$month"
        }else{
            time = "$year-$month"
        }
        return time
    }

    override fun onClick(p: View) {
        when (p.id) {
            R.id.iv_back ->{
                finish()
            }
            R.id.tv_data_filter -> {
                // pvTime is built in setPicker during onViewControl, before any click can arrive.
                pvTime.show()
            }
            R.id.tv_withdraw -> {
                if (!UserManager.instance.isRealName()) {
                    val dialog = HintDialog.newInstance(
                        "提示",
                        "请先完成实名认证后再进行提现",
                        "我知道了",
                        "立即实名"
                    )
                    dialog.setOnHintListener(object : HintDialog.OnHintListener {
                        override fun onLeftButn() {
                            dialog.dismissAllowingStateLoss()
                        }

                        override fun onRightButn() {
                            intentTo(RealNameActivity::class.java)
                        }
                    })
                    dialog.show(supportFragmentManager, "")
                    return
                }
                // The session token is added to the withdraw URL as a query parameter, and
                // fullScreen is passed to WebViewActivity.
                val bundle = Bundle()
                bundle.putString("url",Config.withdraw+"?token="+UserManager.instance.getToken())
                bundle.putBoolean("fullScreen",true)
                intentTo(WebViewActivity::class.java,bundle)
            }
        }
    }
}
