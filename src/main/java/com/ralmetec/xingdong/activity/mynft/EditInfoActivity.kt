/*
 * Shows the user's nickname and avatar and lets the user change either one. The avatar row checks
 * a feature switch: when it is off, the row opens a plain photo picker screen, and when it is on,
 * it starts a digital-avatar flow. In that flow numAvater fetches NFT images, checkNftImg picks
 * the first one with image type 1, and a dialog offers to set it as the avatar, to upload a photo,
 * or to open the digital-avatar setup behind a real-name check. Setting an NFT avatar calls
 * setAvatar, then updates the cached user info and posts a LoginSuccessEvent. onResume and onEvent
 * both redraw from UserManager's cached user, and the EventBus registration made when the screen
 * is created is undone in onDestroy.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.MyRepository
import com.ralmetec.api.net.moudle.my.entity.NFTImgListBean
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.cache.DataCache
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.core_data.cache.entity.UserInfoEntity
import com.ralmetec.xingdong.LoginSuccessEvent
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.activity.setting.NumAvatarActivity
import com.ralmetec.xingdong.activity.setting.RealNameActivity
import com.ralmetec.xingdong.dialog.NumAvatarHintDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description:设置头像 昵称
 */
class EditInfoActivity : BaseActivity() {
    private val mRepository: MyRepository = MyRepository()
    private lateinit var mNickName: TextView
    private lateinit var mUserPic: ImageView
    private lateinit var mNftLogo: ImageView
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_edit_info)
        viewControl.setSupportBarTint(true, false)
        EventBus.getDefault().register(this)
        mNickName = findViewById(R.id.tv_nick_name)
        mUserPic = findViewById(R.id.iv_pic)
        mNftLogo = findViewById(R.id.iv_nft_logo)
        // The nickname is set here and again in onResume, so a name changed in SetNickNameActivity
        // shows when the user returns.
        mNickName.text = UserManager.instance.getUserInfo().member.nickname
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<RelativeLayout>(R.id.rl_pic).setOnClickListener {
            // The switch is read on each click, so a changed value takes effect without reopening
            // the screen.
            if (DataCache.instance.getFunSWitch().isNumAvatarOpen) {
                numAvater()
            } else {
                intentTo(
                    SetUserPicActivity::class.java
                )
            }
        }
        findViewById<RelativeLayout>(R.id.rl_nickname)
            .setOnClickListener { intentTo(SetNickNameActivity::class.java) }
    }

    private fun numAvater() {
        // The digital avatar NFT's id, sent with the image query.
        val AVATAR_NFT_ID = 285
        mRepository.getNtfImg(AVATAR_NFT_ID, object : ResponseObserver<List<NFTImgListBean>>() {
            override fun success(data: List<NFTImgListBean>) {
                checkNftImg(data)
            }

            // A 401 code is treated as an expired login: after the toast, the user goes to phone
            // login with isFormWx set to false.
            override fun error(code: Int, msg: String) {
                QToast.show(msg ?:"")
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }


        })
    }

    private fun checkNftImg(data: List<NFTImgListBean>) {
        // nftImg stays empty when no item has a non-null nft with nftImageType 1, and the dialog
        // is still shown with that empty value.
        var nftImg = ""
        for (bean in data) {
            val nft = bean.nft
            if (nft != null && nft.nftImageType == 1) {
                nftImg = nft.nftImage
                break
            }
        }
        showNumAvatarHintDialog(nftImg)
    }

    private fun showNumAvatarHintDialog(nftImg: String) {
        val dialog =
            NumAvatarHintDialog.newInstance(nftImg)
        dialog.show(supportFragmentManager, "numAvatarHintDialog")
        dialog.setOnHintListener(object : NumAvatarHintDialog.OnHintListener {
            // Users who have not passed real-name verification go to RealNameActivity first
            // instead of NumAvatarActivity.
            override fun onSettingNumAvatar() {
                if (!UserManager.instance.isRealName()) {
                    intentTo(RealNameActivity::class.java)
                } else intentTo(NumAvatarActivity::class.java)

            }

            override fun onNumAvatar(nftImg: String) {
                modifyHeadImg(nftImg, 1)
            }

            override fun onCamera() {
                intentTo(SetUserPicActivity::class.java)
            }
        })
    }

    private fun modifyHeadImg(nftImg: String, avatarType: Int) {
        // avatarType 1 marks the avatar as an NFT image. The same value is written to the cached
        // member below, so the NFT badge logic in onResume and onEvent matches the server.
        mRepository.setAvatar(nftImg, 1, object : ResponseObserver<String>() {
            override fun success(data: String) {
                mNftLogo.visibility = View.VISIBLE
                QImageLoader.loadAvatar(this@EditInfoActivity, nftImg, mUserPic)
                val userInfo: UserInfoEntity = UserManager.instance.getUserInfo()
                userInfo.member.avatar = nftImg
                userInfo.member.avatarType = 1
                // The user info is saved before the event is posted, so any subscriber that
                // rereads UserManager sees the new avatar.
                UserManager.instance.saveUserInfo(userInfo)
                EventBus.getDefault().post(LoginSuccessEvent(3))
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg ?:"")
                if (code == 401) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginSuccessEvent: LoginSuccessEvent) {
        // Only events with loginStatus 10 redraw this screen. The status-3 event posted by
        // modifyHeadImg does not, because that path already updates the views directly.
        if (loginSuccessEvent.loginStatus == 10) {
            if (UserManager.instance.getUserInfo().member.avatarType == 1) {
                mNftLogo.visibility = View.VISIBLE
            } else {
                mNftLogo.visibility = View.GONE
            }
            QImageLoader.loadAvatar(
                this,
                UserManager.instance.getUserInfo().member.avatar,
                mUserPic
            )
        }
    }

    override fun onResume() {
        super.onResume()
        mNickName.text = UserManager.instance.getUserInfo().member.nickname
        // avatarType 1 shows the NFT badge over the avatar, and any other value hides it.
        if (UserManager.instance.getUserInfo().member.avatarType == 1) {
            mNftLogo.visibility = View.VISIBLE
        } else {
            mNftLogo.visibility = View.GONE
        }
        QImageLoader.loadAvatar(
            this,
            UserManager.instance.getUserInfo().member.avatar,
            mUserPic
        )
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
