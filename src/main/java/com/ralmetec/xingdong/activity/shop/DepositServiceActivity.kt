/*
 * Screen for depositing an order's item with the storage service. It loads the order by number and
 * shows its delivery address and goods. From there the user can change the address or confirm the
 * deposit once the agreement box is ticked. getOrderDetail stores the response in mOrderData, and
 * dealData then fills the views. A chosen address arrives as an AddressEntity over EventBus and is
 * sent with changeOrderAddress, after which the order is reloaded. A successful deposit closes the
 * screen and posts DepositEvent so lists elsewhere can refresh.
 */
package com.ralmetec.xingdong.activity.shop

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.MyOrderRepository
import com.ralmetec.api.net.moudle.my.entity.DepositEvent
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.api.net.moudle.shop.ShopRepository
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.Config
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.mynft.ChangeAddressActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// 寄存服务
class DepositServiceActivity : BaseActivity(), View.OnClickListener {

    /**
     * Order number from the launching intent. It is used for the detail request, the reload after
     * an address change and the deposit request.
     */
    private var orderNum = ""
    private val mRepository = MyOrderRepository()
    private val mShopRepository = ShopRepository()
    /**
     * Filled only when the order detail request succeeds. The edit button and onEvent both read
     * it, so both rely on the order having loaded first.
     */
    private lateinit var mOrderData : OrderEntity
    private lateinit var mAddressName: TextView
    private lateinit var mPhone: TextView
    private lateinit var mDetailAddress: TextView
    private lateinit var mPic: ImageView
    private lateinit var mName: TextView
    private lateinit var mEditAddress: ImageView
    private lateinit var mDeposit: TextView
    private var goodId : Int = 0
    private lateinit var mCbAgree: CheckBox
    private lateinit var mProfit: TextView
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_deposit_service)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)

        // The check avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // When extras or the key are absent, calling toString on null gives the text "null".
        orderNum = intent.extras?.getString("orderNum").toString()
        // The double-bang throws when there are no extras at all; a missing key alone yields 0
        // from getInt.
        goodId = intent.extras?.getInt("goodId")!!

        // Views must be bound before the request, because dealData writes into them when the
        // response arrives.
        initView()

        getOrderDetail(orderNum)
    }

    private fun getOrderDetail(orderNo: String) {
        mRepository.getOrderDetail(orderNo, object : ResponseObserver<OrderEntity>() {
            override fun success(data: OrderEntity) {
                mOrderData = data
                dealData(data)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        })
    }

    private fun dealData(data: OrderEntity) {
        mAddressName.text = data.nftOrderDeliveryVo?.name
        mPhone.text = data.nftOrderDeliveryVo?.phone
        // Area and detail address are joined with no separator.
        mDetailAddress.text = data.nftOrderDeliveryVo?.area+data.nftOrderDeliveryVo?.detailAddr
        QImageLoader.load(this, data.tidePlayGoodsVo?.coverImage, mPic)
        mName.text = data.tidePlayGoodsVo?.name
    }

    private fun initView() {
        val mBack = findViewById<ImageView>(R.id.iv_back)
        mBack.setOnClickListener(this)
        mAddressName = findViewById(R.id.tv_address_name)
        mPhone = findViewById(R.id.tv_phone)
        mDetailAddress = findViewById(R.id.tv_detail_address)
        mPic = findViewById(R.id.iv_pic)
        mName = findViewById(R.id.tv_name)
        mEditAddress = findViewById(R.id.iv_edit)
        mDeposit = findViewById(R.id.tv_deposit)
        mCbAgree = findViewById(R.id.cb_agree)
        mProfit = findViewById(R.id.tv_profit)
        mDeposit.setOnClickListener(this)
        mEditAddress.setOnClickListener(this)
        // Opens the deposit profit page full screen in the web view.
        mProfit.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("url", Config.depositProfit)
            bundle.putBoolean("fullScreen", true)
            intentTo(WebViewActivity::class.java, bundle)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering lets the bus drop its reference to this finished activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread for each AddressEntity posted while this screen is registered. It
     * sends the new address id for the loaded order and reloads the details on success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(addressEntity: AddressEntity) {
        // 调用接口
        mShopRepository.changeOrderAddress(mOrderData.orderNo, addressEntity.id.toString(),
        object : ResponseObserver<String>(){
            override fun success(data: String) {
               // 重新获取订单详情
                getOrderDetail(orderNum)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }
        }
        )

    }

    override fun onClick(p: View) {
        when (p.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_edit -> {
                // 修改地址
                val bundle = Bundle()
                // Each checkNotNull throws IllegalStateException if the loaded order lacks a
                // delivery record or that field, so the edit screen only opens with a full
                // address.
                val address = AddressEntity(
                        checkNotNull(mOrderData.nftOrderDeliveryVo?.area),
                        checkNotNull(mOrderData.nftOrderDeliveryVo?.detailAddr),
                        checkNotNull(mOrderData.nftOrderDeliveryVo?.id),
                        false,
                        UserManager.instance.getUserInfo().member.id,
                        checkNotNull(mOrderData.nftOrderDeliveryVo?.name),
                        false,
                        checkNotNull(mOrderData.nftOrderDeliveryVo?.phone)
                )

                // The current address travels to ChangeAddressActivity as a Parcelable under the
                // key address.
                bundle.putParcelable("address", address)
                intentTo(ChangeAddressActivity::class.java, bundle)
            }
            R.id.tv_deposit -> {
                // 检测复选框
                if (mCbAgree.isChecked) {
                    // 确认寄存
                    mShopRepository.depositServer(
                            orderNum,
                            goodId.toString(),
                            true,
                            object : ResponseObserver<String>(){
                                override fun success(data: String) {
                                    finish()
                                    QToast.show("寄存成功")

                                    // 更新列表
                                    EventBus.getDefault().post(DepositEvent())
                                }

                                override fun error(code: Int, msg: String) {
                                    QToast.show(msg)
                                }
                            }
                    )

                } else {
                    // 提示选中
                    QToast.show("请阅读并同意协议")
                }
            }
        }
    }
}
