/*
 * Lets the user replace their avatar. The screen shows the cached user's current avatar, then
 * either opens the gallery after the storage permission callback or opens the camera after the
 * camera permission callback. Both paths hand their pick to the same mResultListener, which
 * uploads the first image through MyRepository. On success it shows a toast, posts
 * LoginSuccessEvent(10) and closes the screen. On error it shows the server message, and on a 401
 * it also opens phone login.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.my.MyRepository
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.base.OnPermissionCall
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.LoginSuccessEvent
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.service.GlideEngine

import org.greenrobot.eventbus.EventBus

/**
 * Description:设置头像 从相册选择或拍照，上传后设为头像
 */
class SetUserPicActivity : BaseActivity() {
    /**
     * One repository per screen instance, used only by the upload in mResultListener.
     */
    private val mRepository = MyRepository()

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_set_user_pic)
        viewControl.setSupportBarTint(true, false)
        // The avatar is read once, when the screen is built. It is not refreshed after an upload,
        // because a successful upload closes the screen.
        QImageLoader.loadAvatar(this, UserManager.instance.getUserInfo().member.avatar, findViewById(R.id.iv_pic))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_select_from_alumn).setOnClickListener {
            // The gallery is opened inside the permission callback, not directly by the click.
            getStoragePermission(object : OnPermissionCall {
                override fun onPermissionCall() {
                    // setMaxSelectNum(1) keeps the result to at most one image, which is why
                    // onResult uploads only result[0].
                    PictureSelector.create(this@SetUserPicActivity).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .forResult(mResultListener)
                }
            })
        }
        findViewById<TextView>(R.id.tv_take_photo).setOnClickListener {
            getCameraPermission(object : OnPermissionCall {
                override fun onPermissionCall() {
                    // A captured photo goes to the same mResultListener, so camera and gallery
                    // picks are uploaded the same way.
                    PictureSelector.create(this@SetUserPicActivity).openCamera(SelectMimeType.ofImage())
                        .forResult(mResultListener)
                }
            })
        }
    }

    /**
     * The repository saves the uploaded avatar in the cached user; status 10 tells the screens
     * that show it.
     */
    private val mResultListener = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>) {
            // An empty result means nothing was picked, so nothing is uploaded and the screen
            // stays open.
            if (result.isEmpty()) return
            // Uploads the file at the picked item's availablePath. The observer below runs when
            // the server replies.
            mRepository.uploadAvatarByModify(result[0].availablePath, object : ResponseObserver<String>() {
                override fun success(data: String) {
                    QToast.show("修改成功")
                    EventBus.getDefault().post(LoginSuccessEvent(10))
                    // The screen closes only after the event has been posted.
                    finish()
                }

                override fun error(code: Int, msg: String) {
                    // Every error shows the server's message and leaves the screen open. A 401
                    // also opens phone login with isFormWx set to false.
                    QToast.show(msg)
                    if (code == 401) {
                        val bundle = Bundle()
                        bundle.putBoolean("isFormWx", false)
                        intentTo(LoginByPhoneActivity::class.java, bundle)
                    }
                }
            })
        }

        // Leaving the picker without a choice changes nothing.
        override fun onCancel() {}
    }
}
