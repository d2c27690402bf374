/*
 * Shows a paged list of the user's addresses, fetched from AddressRepository into a list that
 * AddressAdapter shares. mPageNum controls paging: load-more increments it, while setting a
 * default address or receiving an AddressEntity event resets it to 1, so getAddress replaces the
 * list instead of appending to it. When started with isSelect true, tapping a row posts that entry
 * over EventBus and closes the screen. The edit and new-address buttons open CreateAddressActivity
 * with isModify set to match. The EventBus registration made in onViewControl is undone in
 * onDestroy.
 */
package com.ralmetec.xingdong.activity.locate

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.shop.AddressRepository
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LocateActivity : BaseActivity(), View.OnClickListener {
    /**
     * Page to request next; getAddress treats 1 as a full reload.
     */
    private var mPageNum = 1


    private lateinit var mAdapter: AddressAdapter
    private lateinit var mNewAddress: TextView
    private lateinit var mRvLocate: RecyclerView
    private lateinit var mSmrAddress: SmartRefreshLayout
    private val mRepository = AddressRepository()

    /**
     * Passed to the adapter by reference, so it is always changed in place and followed by
     * notifyDataSetChanged, never reassigned.
     */
    private val mData: MutableList<AddressEntity> = ArrayList()
    private var mIsSelect: Boolean = false
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_locate)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        // The non-null assertion means the screen must be started with extras or it throws; a
        // missing isSelect key reads as false.
        val extras = intent.extras!!
        mIsSelect = extras.getBoolean("isSelect")
        mRvLocate = findViewById(R.id.rv_locate)
        mNewAddress = findViewById(R.id.btn_new_address)
        mSmrAddress = findViewById(R.id.smr_address)
        mNewAddress.setOnClickListener(this)
        mRvLocate.layoutManager = LinearLayoutManager(this)
        mAdapter = AddressAdapter(mData)

        mRvLocate.adapter = mAdapter
        // Only load-more is enabled here; pull-to-refresh is turned off.
        mSmrAddress.setEnableRefresh(false)
        mSmrAddress.setOnLoadMoreListener {
            // The page is advanced before the request, and the error callback rolls it back.
            mPageNum++
            getAddress()
        }
        getAddress()

        // The row tap handler is installed only in select mode; in normal mode only the child
        // views respond.
        if (mIsSelect) {
            mAdapter.setOnItemClickListener { adapter, view, position ->
                EventBus.getDefault().post(mData[position])
                finish()
            }
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tv_set_default -> {
                    mRepository.setDefaultAddress(
                        mData[position].id.toString(),
                        object : ResponseObserver<String>() {
                            override fun success(data: String) {
                                QToast.show("设置成功")
                                // reload from the first page so the list is replaced, not appended
                                mPageNum = 1
                                getAddress()
                            }

                            override fun error(code: Int, msg: String) {
                                QToast.show(msg)
                            }
                        })
                }
                R.id.iv_edit -> {
                    val bundle = Bundle()
                    bundle.putBoolean("isModify", true)
                    bundle.putParcelable("address", mData[position])
                    intentTo(CreateAddressActivity::class.java, bundle)
                }
            }

        }
    }

     fun getAddress() {
        mRepository.getAddressList(mPageNum, object : ResponseObserver<WrapPageData<AddressEntity>>() {
            override fun success(data: WrapPageData<AddressEntity>) {
                // A reload from page 1 clears any earlier no-more-data state.
                if (mPageNum == 1) {
                    mSmrAddress.setNoMoreData(false)
                }
                // Once hasNextPage is false, the footer stays in the no-more-data state until a
                // page-1 load clears it.
                if (!data.hasNextPage) {
                    mSmrAddress.finishLoadMoreWithNoMoreData()
                } else {
                    mSmrAddress.finishLoadMore()
                }
                // Page 1 replaces the contents and later pages append. For example, after pages 1
                // and 2 of 10 items each, mData holds 20 entries.
                if (mPageNum == 1)
                    setRv(data.result)
                else {
                    mData.addAll(data.result)
                    mAdapter.notifyDataSetChanged()
                }
            }

            override fun error(code: Int, msg: String) {
                // Undoing the increment makes the next load-more retry the same page; the guard
                // keeps the value from dropping below 1.
                if (mPageNum > 1) mPageNum--
                mSmrAddress.finishLoadMore()
                QToast.show(msg)
            }
        })

    }

    /**
     * Clears and refills the shared list instead of assigning a new one, so the adapter keeps
     * seeing the same instance.
     */
    private fun setRv(data: MutableList<AddressEntity>) {
        mData.clear()
        mData.addAll(data)
        mAdapter.notifyDataSetChanged()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread. Any posted AddressEntity triggers a reload from page 1, and the
     * event's payload itself is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(addressEntity: AddressEntity) {
        // reload from the first page so the list is replaced, not appended
        mPageNum = 1
        getAddress()
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.iv_back -> finish()

            // Opens the creation screen in add mode; no address is passed.
            R.id.btn_new_address -> {
                val bundle = Bundle()
                bundle.putBoolean("isModify", false)
                intentTo(CreateAddressActivity::class.java, bundle)
            }
        }
    }
}
