/*
 * Shows the details of one NFT transfer order, looked up by the "id" intent extra. onViewControl
 * binds the views and makes a tap on the order number copy it. It then asks
 * SendOrderRepository.getOrderDetail for the record, and the success callback passes it to setData
 * to fill the views. setData decides the direction of the transfer by comparing the record's
 * sender with the logged-in user's tlId. A 401 error sends the user to phone login.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.SendOrderRepository
import com.ralmetec.api.net.moudle.my.entity.OrderEntity
import com.ralmetec.api.net.moudle.my.entity.SendNftEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.utils.ClipboardUtils
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity

class SendDetailActivity : BaseActivity() {
    private lateinit var mOrderState: TextView
    private lateinit var mNftPic: ImageView
    private lateinit var mNftName: TextView
    private lateinit var mOrderNum: TextView
    private lateinit var mCreateTime: TextView
    private lateinit var mSendId: TextView
    private lateinit var mNum: TextView
    private lateinit var mSendPeople: TextView
    private lateinit var mPayIcon: ImageView
    private var mOrderDetail: OrderEntity? = null
    private val mRepository: SendOrderRepository = SendOrderRepository()
    private lateinit var mAuthorPic: ImageView
    private lateinit var mAuthorName: TextView
    private lateinit var mReleaseTime: TextView

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_send_order_detail)
        viewControl.setSupportBarTint(true, false)
        mOrderState = findViewById(R.id.tv_order_state)
        mNftPic = findViewById(R.id.iv_nft_pic)
        mNftName = findViewById(R.id.tv_nft_name)
        mOrderNum = findViewById(R.id.tv_order_num)
        mCreateTime = findViewById(R.id.tv_create_time)
        mSendId = findViewById(R.id.tv_send_id)
        mNum = findViewById(R.id.tv_num)
        mSendPeople = findViewById(R.id.tv_send_people)
        mAuthorPic = findViewById(R.id.iv_author_pic)
        mAuthorName = findViewById(R.id.tv_author_name)

        // Copies whatever the order-number view shows at that moment, so before setData has run
        // this copies the layout's default text.
        mOrderNum.setOnClickListener {
            //  复制订单号
            ClipboardUtils.copyText(mOrderNum.text)
            QToast.show("复制成功")
        }

        // Without this extra no request is made, and the screen keeps the layout's default
        // content.
        val nftNo = intent.extras?.getString("id")
        if (nftNo != null) {
            mRepository.getOrderDetail(nftNo, object : ResponseObserver<SendNftEntity>() {
                override fun success(data: SendNftEntity) {
                   setData(data)
                    }

                override fun error(code: Int, msg: String) {
                    QToast.show(msg)
                    // A 401 is treated as a lost login: after the toast, the phone login screen
                    // opens with isFormWx set to false.
                    if (code == 401) {
                        val bundle = Bundle()
                        bundle.putBoolean("isFormWx", false)
                        intentTo(LoginByPhoneActivity::class.java, bundle)
                    }
                }
            })
        }
    }

    private fun setData(data: SendNftEntity) {
        // Reads the cached user on every call, and that user's tlId decides which side of the
        // transfer is shown.
        val tlId = UserManager.instance.getUserInfo().member.tlId
        // Example: if from equals the user's tlId, the order is labelled outgoing and the
        // recipient's ID (to) is shown; any other value makes it incoming and shows the sender's
        // ID (from).
        if (data.from == tlId){
            //  发给别人
            mOrderState.text = "转出"
            mSendPeople.text = "获赠人陀螺ID:"
            mSendId.text = data.to
        }else{
            //  别人发的
            mOrderState.text = "转入"
            mSendPeople.text = "赠予人陀螺ID:"
            mSendId.text = data.from
        }
        QImageLoader.load(this, data.nftImage, mNftPic)
        mNftName.text = data.nftName
        mOrderNum.text = data.orderNo
        // createTime is treated as epoch milliseconds and formatted with the library's default
        // pattern.
        mCreateTime.text = TimeUtils.millis2String(data.createTime)
        mNum.text = "编号:"+data.nftSeqStr
        // The author avatar shows a placeholder while it loads, unlike the NFT picture, which goes
        // through QImageLoader.
        Glide.with(this).load(data.nftAuthorAvatar)
            .placeholder(R.mipmap.ic_avatar_placeholder).into(mAuthorPic)
        mAuthorName.text = data.nftAuthorName
    }
}
