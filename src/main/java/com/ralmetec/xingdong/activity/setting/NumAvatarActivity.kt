/*
 * Lets the user pick a photo, has the server turn it into a generated avatar, then pay for that
 * avatar and apply it. getPicNftDetail fills mData and the price views. Picking an image runs
 * uploadPic, toNumImage and uploadGeneratedAvatar in turn; the last stores the resulting URL in
 * mNftAvatar and selects mSure. Tapping mSure runs showPayDialog, checkOrder and createOrder, then
 * either tlbcPay or a web payment page; PaySuccessEvent on EventBus also opens the success dialog.
 * Several error handlers send a 401 to the phone login screen.
 */
package com.ralmetec.xingdong.activity.setting

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.FileUtils
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.detail.NftDetailRepository
import com.ralmetec.api.net.moudle.detail.entity.CreateOrderEntity
import com.ralmetec.api.net.moudle.detail.entity.NftDetailEntity
import com.ralmetec.api.net.moudle.detail.entity.PaySuccessEvent
import com.ralmetec.api.net.moudle.detail.entity.QueueOrderEntity
import com.ralmetec.api.net.moudle.my.MyRepository
import com.ralmetec.api.net.moudle.my.entity.NumImageEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.base.OnPermissionCall
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.utils.EasyImageGetter
import com.ralmetec.core_base.view.CircleImageView
import com.ralmetec.core_data.cache.FileCacheUtils
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.LoginSuccessEvent
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.dialog.NftAvatarPayDialog
import com.ralmetec.xingdong.dialog.PaySuccessDialog
import com.ralmetec.xingdong.service.GlideEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Two fields carry state between the asynchronous callbacks: mSure.isSelected gates payment, and
 * mNftAvatar holds the avatar that the order and setAvatar send.
 */
class NumAvatarActivity : BaseActivity() {
    /**
     * Handles the avatar requests: detail, both uploads, the generation call and setAvatar.
     */
    private val mRepository: MyRepository = MyRepository()
    /**
     * Handles the order requests: the pre-check, creating the order, queue lookup and tlbc
     * payment.
     */
    private val mOrderRepository: NftDetailRepository = NftDetailRepository()
    private lateinit var mUserPic: CircleImageView
    private lateinit var mChangePic: RelativeLayout
    private lateinit var mIcCamera: ImageView
    private lateinit var mPreView: TextView
    private lateinit var mDesc: TextView
    private lateinit var mRmbPrice: TextView
    private lateinit var mTlbcPrice: TextView
    private lateinit var mAnd: TextView
    private lateinit var mSure: TextView
    /**
     * Set only when getPicNftDetail succeeds, so code must check isInitialized before reading it,
     * as showPayDialog does.
     */
    private lateinit var mData: NftDetailEntity
    /**
     * Stays empty until uploadGeneratedAvatar succeeds. While it is empty, restorePreviousAvatar
     * does nothing, so a failed first generation leaves confirm unselected.
     */
    private var mNftAvatar: String = ""
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_num_avatar)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        // The matching unregister is in onDestroy. Without this registration, onEvent would never
        // receive PaySuccessEvent.
        EventBus.getDefault().register(this)
        mUserPic = findViewById(R.id.iv_pic)
        mChangePic = findViewById(R.id.rl_change_pic)
        mIcCamera = findViewById(R.id.iv_camera)
        mPreView = findViewById(R.id.tv_preview)
        mDesc = findViewById(R.id.tv_desc)
        mRmbPrice = findViewById(R.id.tv_rmb_price)
        mAnd = findViewById(R.id.tv_and)
        mTlbcPrice = findViewById(R.id.tv_tlbc_price)
        mSure = findViewById(R.id.tv_sure)
        // Lets a long HTML description scroll inside the fixed-size view.
        mDesc.movementMethod = ScrollingMovementMethod.getInstance()
        mIcCamera.setOnClickListener {
            openAlumn()
        }
        mChangePic.setOnClickListener {
            openAlumn()
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        getPicNftDetail()
        mSure.setOnClickListener {
            // isSelected is set true only in uploadGeneratedAvatar and restorePreviousAvatar.
            // Until an avatar has been generated, tapping only shows a toast asking for an avatar
            // upload.
            if (!mSure.isSelected) QToast.show("请上传个人头像") else showPayDialog()
        }
    }

    private fun showPayDialog() {
        // The detail request may have failed or still be pending. In that case it is requested
        // again and nothing is shown, so the user has to tap again.
        if (!::mData.isInitialized) {
            getPicNftDetail()
            return
        }
        val payChannelList = mData.payChannelList
        // An empty channel list shows no dialog at all.
        if (payChannelList.isNotEmpty()) {
            // The mode passed to the dialog comes from the channels. Two or more channels give 1.
            // A single channel with payType 1 gives 3, and any other single payType gives 2. For
            // example, a list holding only {payType: 2} gives mode 2.
            val dialog = if (payChannelList.size >= 2) {
                NftAvatarPayDialog.newInstance(
                    1,
                    mData.rmbPrice.toString(),
                    mData.tlbcPrice.toString()
                )
            } else {
                val payTypeTemp = payChannelList[0].payType
                if (payTypeTemp == 1) {
                    NftAvatarPayDialog.newInstance(
                        3,
                        mData.rmbPrice.toString(),
                        mData.tlbcPrice.toString()
                    )
                } else {
                    NftAvatarPayDialog.newInstance(
                        2,
                        mData.rmbPrice.toString(),
                        mData.tlbcPrice.toString()
                    )
                }
            }
            dialog.show(supportFragmentManager, "")
            // The listener is attached right after show. Each button starts the order flow and
            // then dismisses the dialog.
            dialog.setListener(object : NftAvatarPayDialog.OnButtonClickListener {
                override fun onAlipayCLick() {
                    // Each button passes its own pair: the alipay button passes payType 2, and the
                    // tlbc button passes payType 1.
                    checkOrder("alipay", 2)
                    dialog.dismissAllowingStateLoss()
                }

                override fun onTLbcPAyClick() {
                    checkOrder("tlbc", 1)
                    dialog.dismissAllowingStateLoss()
                }
            })
        }
    }

    /**
     *  前置校验
     */
    private fun checkOrder(payChannel: String, payType: Int) {
        // The fixed numeric arguments go out unchanged. The order is created only after this
        // pre-check succeeds.
        mOrderRepository.checkOrder(
            285,
            0,
            0,
            object : ResponseObserver<String>() {
                override fun success(data: String) {
                    // The channel for createOrder depends only on payType: 1 gives "tlbc", and any
                    // other value gives "alipay".
                    if (payType == 1) createOrder("tlbc", 1) else createOrder("alipay", 2)
                }

                override fun error(code: Int, msg: String) {
                    QToast.show(msg)
                    if (code == 401) {
                        val bundle = Bundle()
                        bundle.putBoolean("isFormWx", false)
                        intentTo(LoginByPhoneActivity::class.java, bundle)
                    }
                }
            }
        )
    }

    /**
     * 创建订单
     */
    fun createOrder(payChannel: String, payType: Int) {
        // mNftAvatar goes out with the order, so the generated avatar being bought is the one
        // shown at the time the order is created.
        mOrderRepository.createOrder(
            285,
            0,
            payChannel,
            payType,
            1,
            mNftAvatar,
            object : ResponseObserver<CreateOrderEntity>() {
                override fun success(data: CreateOrderEntity) {
                    // A payType of 1 pays at once through tlbcPay. Any other payType opens the web
                    // payment page. Example: appToH5Pay "P", orderNo "A1" and token "T" give the
                    // URL "P?orderNo=A1&token=T".
                    if (payType == 1) {
                        tlbcPay(data.orderNo)
                    } else {
                        val bundle = Bundle().apply {
                            putString(
                                "url", data.appToH5Pay + "?orderNo=" + data.orderNo
                                        + "&token=" + UserManager.instance.getToken()
                            )
                            // These flags are passed to WebViewActivity together with the URL.
                            putBoolean("isNftImage", true)
                            putBoolean("fullScreen", true)
                        }
                        intentTo(WebViewActivity::class.java, bundle)
                    }
                }

                override fun error(code: Int, msg: String) {
                    QToast.show(msg)
                    closeContentLoading()
                    if (code == 401) {
                        val bundle = Bundle()
                        bundle.putBoolean("isFormWx", false)
                        intentTo(LoginByPhoneActivity::class.java, bundle)
                    }
                }
            })
    }

    /**
     *  tlbc支付
     */
    fun tlbcPay(orderNo: String) {
        mOrderRepository.tlbcPay(orderNo, object : ResponseObserver<String>() {
            override fun success(data: String) {
                // The success dialog opens only after the tlbc payment call succeeds.
                showPaySuccessDialog()
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }
        })
    }

    private fun showPaySuccessDialog() {
        // The dialog gets mNftAvatar so it can show the avatar just bought.
        val dialog = PaySuccessDialog.newInstance(mNftAvatar)
        dialog.show(supportFragmentManager, "")
        dialog.setListener(object : PaySuccessDialog.onSetNowClickListener {
            override fun onSetNowClick() {
                setAvatar()
            }

            // Choosing later leaves the profile avatar unchanged and closes the screen.
            override fun onSetLaterClick() {
                dialog.dismissAllowingStateLoss()
                finish()
            }
        })
    }

    /**
     *  设置头像
     */
    private fun setAvatar() {
        // The avatar URL is sent with type 1. On success, the cached user info is updated with the
        // same URL and type, so anything reading UserManager sees the new avatar without another
        // fetch. The screen then finishes and posts LoginSuccessEvent(10).
        mRepository.setAvatar(mNftAvatar, 1, object : ResponseObserver<String>() {
            override fun success(data: String) {
                val userInfo = UserManager.instance.getUserInfo()
                userInfo.member.avatar = mNftAvatar
                userInfo.member.avatarType = 1
                UserManager.instance.saveUserInfo(userInfo)
                finish()
                EventBus.getDefault().post(LoginSuccessEvent(10))
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }
        })
    }

    /**
     * 订单排队查询
     */
    fun queueOrder(requestId: String, payChannel: String, payType: Int) {
        // Looks up a queued order by requestId. Success follows the same two paths as createOrder:
        // a payType of 1 goes to tlbcPay, and any other payType goes to the web payment page.
        mOrderRepository.queueOrder(requestId, object : ResponseObserver<QueueOrderEntity>() {
            override fun success(data: QueueOrderEntity) {
                if (payType == 1) tlbcPay(data.orderNo) else {
                    val bundle = Bundle().apply {
                        putString(
                            "url", data.appToH5Pay
                                    + "?orderNo=" + data.orderNo + "&token=" + UserManager.instance.getToken()
                        )
                        putBoolean("isNftImage", true)
                        putBoolean("fullScreen", true)
                    }
                    intentTo(WebViewActivity::class.java, bundle)
                }
            }

            override fun error(code: Int, msg: String) {
                // Error 130020 re-issues the same lookup, so the call repeats for as long as the
                // server returns that code. The later steps in this handler still run after each
                // re-issue.
                if (code == 130020) {
                    queueOrder(requestId, payChannel, payType)
                }
                closeContentLoading()
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }
        })
    }

    /**
     * The number of channels decides which price views are shown. Two or more show both prices
     * joined by mAnd. Example: rmbPrice 9.9 and tlbcPrice 100 give "¥9.9" and "100TLBC". A single
     * channel with payType 1 shows only the TLBC price, and any other single channel shows only
     * the RMB price. An empty list leaves these views as the layout sets them.
     */
    private fun getPicNftDetail() {
        mRepository.getNumAvatarDetail(object : ResponseObserver<NftDetailEntity>() {
            override fun success(data: NftDetailEntity) {
                mData = data
                val payChannelList = data.payChannelList
                if (payChannelList.isNotEmpty()) {
                    if (payChannelList.size >= 2) {
                        mRmbPrice.visibility = View.VISIBLE
                        mAnd.visibility = View.VISIBLE
                        mTlbcPrice.visibility = View.VISIBLE
                        mRmbPrice.text = "¥${data.rmbPrice}"
                        mTlbcPrice.text = "${data.tlbcPrice}TLBC"
                    } else {
                        val payTypeTemp = payChannelList[0].payType
                        if (payTypeTemp == 1) {
                            mRmbPrice.visibility = View.GONE
                            mAnd.visibility = View.GONE
                            mTlbcPrice.visibility = View.VISIBLE
                            mTlbcPrice.text = "${data.tlbcPrice}TLBC"
                        } else {
                            mRmbPrice.visibility = View.VISIBLE
                            mAnd.visibility = View.GONE
                            mTlbcPrice.visibility = View.GONE
                            mRmbPrice.text = "¥${data.rmbPrice}"
                        }
                    }
                }
                // The description is rendered as HTML into mDesc, whether or not any channels
                // exist.
                EasyImageGetter.create().loadHtml(data.description, mDesc)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }
        })
    }

    private fun openAlumn() {
        // The gallery opens only after storage permission is granted.
        getStoragePermission(object : OnPermissionCall {
            override fun onPermissionCall() {
                // The gallery shows images only, includes a camera tile and allows one selection.
                // The chosen image passes through the UCrop step before the result reaches
                // uploadPic.
                PictureSelector.create(this@NumAvatarActivity).openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GlideEngine.createGlideEngine())
                    .isDisplayCamera(true)
                    .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                        val options = UCrop.Options()
                        // The crop is built from the source and destination URIs and the data
                        // source that PictureSelector supplies, and it uses default UCrop options.
                        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
                        uCrop.setImageEngine(object : UCropImageEngine {
                            override fun loadImage(context: Context, url: String, imageView: ImageView) {
                                Glide.with(context).load(url).into(imageView)
                            }

                            override fun loadImage(
                                context: Context,
                                url: Uri?,
                                maxWidth: Int,
                                maxHeight: Int,
                                call: UCropImageEngine.OnCallbackListener<Bitmap>?
                            ) {
                                TODO("Not yet implemented")
                            }
                        })
                        uCrop.withOptions(options)
                        // It is started with the fragment and requestCode from PictureSelector, so
                        // the cropped result goes back to the selector.
                        uCrop.start(this@NumAvatarActivity, fragment, requestCode)
                    }
                    .setMaxSelectNum(1)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>) {
                            uploadPic(result)
                        }

                        // Cancelling the picker leaves the current avatar and button state
                        // unchanged.
                        override fun onCancel() {}
                    })
            }
        })
    }

    /**
     * Avatar generation runs in three steps. First the picked image is uploaded. Next, toNumImage
     * has the returned value turned into a generated image, which is decoded to a bitmap and saved
     * to a file. Finally uploadGeneratedAvatar uploads that file, and its URL becomes mNftAvatar.
     */
    fun uploadPic(result: ArrayList<LocalMedia>) {
        // An empty result does nothing. Otherwise the screen enters the generating state: confirm
        // is deselected and dimmed, the camera icon shows an animated GIF, the avatar is cleared,
        // and the preview text reports that generation is in progress.
        if (result.size > 0) {
            mSure.isSelected = false
            mSure.setTextColor(Color.parseColor("#5CFFFFFF"))
            mIcCamera.visibility = View.VISIBLE
            Glide.with(this@NumAvatarActivity)
                .asGif().load("file:///android_asset/rocket.gif")
                .into(mIcCamera)
            mUserPic.setImageResource(0)
            mPreView.visibility = View.VISIBLE
            mPreView.text = "头像生成中，请耐心等待……"
            // The selected item's availablePath is uploaded. The returned string is passed to
            // toNumImage.
            mRepository.uploadAvatarImage(
                result[0].availablePath,
                object : ResponseObserver<String>() {
                    override fun success(data: String) {
                        toNumImage(data)
                    }

                    override fun error(code: Int, msg: String) {
                        QToast.show(msg)
                        // After a failed upload, the earlier avatar and the selected confirm
                        // button come back, but only if one was generated before.
                        restorePreviousAvatar()
                    }
                })
        }
    }

    /**
     * Shows the avatar generated earlier again and re-enables confirm. Does nothing before the
     * first avatar has been generated.
     */
    private fun restorePreviousAvatar() {
        if (mNftAvatar.isNotEmpty()) {
            QImageLoader.loadAvatar(this@NumAvatarActivity, mNftAvatar, mUserPic)
            // Hides the progress GIF and shows the change-picture control again, which undoes the
            // generating state that uploadPic set.
            mIcCamera.visibility = View.GONE
            mChangePic.visibility = View.VISIBLE
            mPreView.text = "预览头像"
            mSure.setTextColor(Color.WHITE)
            mSure.isSelected = true
            mSure.setTextColor(Color.parseColor("#FFFFFF"))
        }
    }

    /**
     * result is the local file path from saveImageToCache. The URL returned by the upload becomes
     * mNftAvatar.
     */
    private fun uploadGeneratedAvatar(result: String) {
        mRepository.uploadAvatarImage(result, object : ResponseObserver<String>() {
            override fun success(data: String) {
                mIcCamera.visibility = View.GONE
                QImageLoader.loadAvatar(this@NumAvatarActivity, data, mUserPic)
                mChangePic.visibility = View.VISIBLE
                mPreView.text = "预览头像"
                mSure.setTextColor(Color.WHITE)
                mSure.isSelected = true
                mSure.setTextColor(Color.parseColor("#FFFFFF"))
                // It is assigned only here, after a successful second upload. Because of that,
                // restorePreviousAvatar and the order flow always see the last fully uploaded
                // avatar.
                mNftAvatar = data
                // The temporary file from saveImageToCache is deleted after both success and error.
                FileUtils.delete(result)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                FileUtils.delete(result)
                // mNftAvatar is unchanged on failure, so the previous avatar, if there is one, is
                // shown again and confirm is reselected.
                restorePreviousAvatar()
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }
        })
    }

    /**
     * MAIN delivery lets the dialog be shown from the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(paySuccessEvent: PaySuccessEvent) {
        showPaySuccessDialog()
    }

    /**
     * data is the string returned by the first upload. The generation response's nftImage is
     * converted to a Bitmap, saved to a cache file, and that file's path is passed to
     * uploadGeneratedAvatar.
     */
    private fun toNumImage(data: String) {
        mRepository.uploadNtfImg(data, object : ResponseObserver<NumImageEntity>() {
            override fun success(data: NumImageEntity) {
                val bm = QImageLoader.stringToBitmap(data.nftImage)
                val file = FileCacheUtils.saveImageToCache(this@NumAvatarActivity, bm)
                uploadGeneratedAvatar(file)
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
                // A failed generation gives a toast and restores the earlier avatar, if any. No
                // file has been created at this point, so there is nothing to delete.
                restorePreviousAvatar()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when registered, matching the registration in onViewControl, so
        // EventBus stops delivering to a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
    }
}
