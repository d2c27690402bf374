/*
 * Wraps runtime-permission requests for phone state, storage, camera and location, plus the
 * unknown-sources install setting, for activities that extend this class. Each get*Permission
 * method stores the caller's callback in one shared slot and runs it at once if the permissions
 * are already held. Otherwise it shows an explanation dialog, whose confirm button starts the
 * PermissionsDispatcher request or, for installs, the system settings screen. Grants come back
 * through the @NeedsPermission methods or onActivityResult, which run the stored callback. Because
 * there is only one slot, a second get* call made before the first finishes replaces the earlier
 * callback.
 */
package com.ralmetec.core_base.base

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import com.ralmetec.core_base.R
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.dialog.DialogUtils
import com.ralmetec.core_base.common.dialog.NormalDialog
import com.ralmetec.core_base.utils.NotificationsUtils
import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
open class PermissionActivity : AppCompatActivity() {

    /**
     * Dialog types that choose the title, text and confirm action in showNeverAskDialog; they are
     * not the request codes sent to the system.
     */
    companion object {
        private const val PERMISSION_PHONE = 1
        private const val PERMISSION_STORAGE = 2
        private const val PERMISSION_CAMERA = 3
        private const val REQUEST_INSTALL_PACKAGES = 4
        private const val PERMISSION_LOCATION = 5
    }

    /**
     * 权限申请回调
     */
    private var mCall: OnPermissionCall? = null

    //****************************权限提示对话框****************************//
    private var mNeverAskDialog: NormalDialog? = null


    //****************************电话权限申请****************************//

    /**
     * 获取电话权限
     */
    fun getPhonePermission(call: OnPermissionCall) {
        mCall = call
        // When the permission is already granted, the callback runs synchronously and neither the
        // dialog nor a system prompt appears.
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.READ_PHONE_STATE)) {
            if (mCall != null) {
                mCall!!.onPermissionCall()
            }
        } else {
            // When it is not yet granted, the user first sees the explanation dialog, and only its
            // confirm button triggers the real system request.
            showNeverAskDialog("暂不登录", PERMISSION_PHONE)
        }
    }

    /**
     * The generated code calls this once READ_PHONE_STATE is granted, either immediately or after
     * the system prompt.
     */
    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    fun requestPhonePermission() {
        if (mCall != null) {
            mCall!!.onPermissionCall()
        }
    }

    @OnShowRationale(Manifest.permission.READ_PHONE_STATE)
    fun showRationaleForPhone(request: PermissionRequest) {
        // The rationale step is passed straight through to the system prompt, because
        // showNeverAskDialog has already explained the need.
        request.proceed()
    }

    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    fun showDeniedForPhone() {
        // A denial reopens the same explanation dialog, so the user can try again or back out with
        // cancel.
        showNeverAskDialog("暂不登录", PERMISSION_PHONE)
    }

    /**
     * This runs when the system will no longer show the prompt, so the user is handed to
     * NotificationsUtils.openNotification to grant it manually.
     */
    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    fun showNeverAskForPhone() {
        //去打开应用设置页授权
        NotificationsUtils.openNotification(this)
    }


    //****************************存储权限申请****************************//
    fun getStoragePermission(call: OnPermissionCall) {
        mCall = call
        // Both storage permissions must be held; if either is missing, the dialog is shown.
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (mCall != null) {
                mCall!!.onPermissionCall()
            }
        } else {
            // The storage, camera and location dialogs use this shared string as the cancel label,
            // while the phone and install dialogs pass literal text.
            val hintText = resources.getString(R.string.app_permission_exit)
            showNeverAskDialog(hintText, PERMISSION_STORAGE)
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun requestStoragePermission() {
        if (mCall != null) {
            mCall!!.onPermissionCall()
        }
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showRationaleForStorage(request: PermissionRequest) {
        request.proceed()
    }

    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showDeniedForStorage() {
        val hintText = resources.getString(R.string.app_permission_exit)
        showNeverAskDialog(hintText, PERMISSION_STORAGE)
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    fun showNeverAskForStorage() {
        //去打开应用设置页授权
        NotificationsUtils.openNotification(this)
    }


    //****************************相机权限申请****************************//
    fun getCameraPermission(call: OnPermissionCall) {
        mCall = call
        // This check includes the two storage permissions as well as CAMERA, while the confirm
        // path requests CAMERA only.
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)) {
            if (mCall != null) {
                mCall!!.onPermissionCall()
            }
        } else {
            val hintText = resources.getString(R.string.app_permission_exit)
            showNeverAskDialog(hintText, PERMISSION_CAMERA)
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    fun requestCameraPermission() {
        if (mCall != null) {
            mCall!!.onPermissionCall()
        }
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    fun showRationaleForCamera(request: PermissionRequest) {
        request.proceed()
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    fun showDeniedForCamera() {
        val hintText = resources.getString(R.string.app_permission_exit)
        showNeverAskDialog(hintText, PERMISSION_CAMERA)
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    fun showNeverAskForCamera() {
        //去打开应用设置页授权
        NotificationsUtils.openNotification(this)
    }

    //****************************位置信息****************************//
    fun getLocationPermission(call: OnPermissionCall?) {
        // Unlike the other get* methods, this one accepts a null callback; in that case a grant
        // still proceeds but nothing is notified.
        mCall = call
        // Both fine and coarse location must be held to skip the dialog.
        if (PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (mCall != null) {
                mCall!!.onPermissionCall()
            }
        } else {
            val hintText = resources.getString(R.string.app_permission_exit)
            showNeverAskDialog(hintText, PERMISSION_LOCATION)
        }
    }

    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun requestLocationPermission() {
        if (mCall != null) {
            mCall!!.onPermissionCall()
        }
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun showRationaleForLocation(request: PermissionRequest) {
        request.proceed()
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun showDeniedForLocation() {
        val hintText = resources.getString(R.string.app_permission_exit)
        showNeverAskDialog(hintText, PERMISSION_LOCATION)
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    fun showNeverAskForLocation() {
        //去打开应用设置页授权
        NotificationsUtils.openNotification(this)
    }

    /*************** 安装 apk========================*/
    fun getInstallAndroidOPermission(call: OnPermissionCall) {
        mCall = call
        // Below Android O, no per-app install grant is checked here, so the callback runs
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A false result here means the user has not allowed this app to install packages,
            // which routes to the install dialog.
            val canInstall = packageManager.canRequestPackageInstalls()
            if (!canInstall) {
                val hintText = "取消"
                showNeverAskDialog(hintText, REQUEST_INSTALL_PACKAGES)
            } else {
                if (mCall != null) {
                    mCall!!.onPermissionCall()
                }
            }
        } else {
            if (mCall != null) {
                mCall!!.onPermissionCall()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 111 is the request code used only by the install-settings launch in showNeverAskDialog,
        // which is gated to O and above, so canRequestPackageInstalls is reached only on those
        // versions.
        if (requestCode == 111) {
            // The settings page always returns a cancelled code, so the permission itself is read.
            if (packageManager.canRequestPackageInstalls()) {
                if (mCall != null) {
                    mCall!!.onPermissionCall()
                }
            } else {
                //用户未允许安装未知来源应用
                QToast.show("未允许安装未知来源应用，安装App失败")
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Calling super first and then the generated overload dispatches grantResults to the
        // annotated method that matches requestCode.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //申请权限,请求码统一由框架定义
        onRequestPermissionsResult(requestCode, grantResults)
    }


    /**
     * 永久拒绝授权的弹窗提示
     */
    private fun showNeverAskDialog(cancelHint: String, type: Int) {
        // Any dialog still open is dismissed and dropped first, so only one explanation dialog
        // exists at a time.
        if (mNeverAskDialog != null) {
            DialogUtils.dialogGuardsDismiss(mNeverAskDialog as AppCompatDialog)
            mNeverAskDialog = null
        }

        // The view is inflated with a null parent because it is handed to the dialog builder
        // rather than attached to the activity layout.
        val dialogContentView = layoutInflater.inflate(R.layout.lib_base_common_dialog, null)
        val titleTv = dialogContentView.findViewById<AppCompatTextView>(R.id.title_tv)
        val contentTv = dialogContentView.findViewById<AppCompatTextView>(R.id.content_tv)
        val cancelTv = dialogContentView.findViewById<AppCompatTextView>(R.id.cancel_tv)
        val sureTv = dialogContentView.findViewById<AppCompatTextView>(R.id.sure_tv)

        // An unknown type leaves the title and content as the layout defines them.
        when (type) {
            PERMISSION_PHONE -> {
                titleTv.text = resources.getString(R.string.app_permission_title)
                contentTv.text = resources.getString(R.string.app_permission_hint)
            }
            PERMISSION_STORAGE -> {
                titleTv.text = resources.getString(R.string.app_permission_storage_title)
                contentTv.text = resources.getString(R.string.app_permission_storage_hint)
            }
            PERMISSION_CAMERA -> {
                titleTv.text = resources.getString(R.string.app_permission_camera_title)
                contentTv.text = resources.getString(R.string.app_permission_camera_hint)
            }
            REQUEST_INSTALL_PACKAGES -> {
                titleTv.text = resources.getString(R.string.app_permission_install_title)
                contentTv.text = resources.getString(R.string.app_permission_install_hint)
            }
            PERMISSION_LOCATION -> {
                titleTv.text = resources.getString(R.string.app_permission_location_title)
                contentTv.text = resources.getString(R.string.app_permission_location_hint)
            }
        }

        cancelTv.text = cancelHint
        sureTv.text = resources.getString(R.string.app_permission_auth)


        // Cancel only closes the dialog: the stored callback is not run, and the caller gets no
        // notice of the refusal.
        cancelTv.setOnClickListener {
            DialogUtils.dialogGuardsDismiss(mNeverAskDialog as AppCompatDialog?)
        }
        // The listeners read mNeverAskDialog when clicked, not when created, and it is assigned
        // below before the dialog shows, so they dismiss this same dialog.
        sureTv.setOnClickListener {
            DialogUtils.dialogGuardsDismiss(mNeverAskDialog as AppCompatDialog?)
            // Confirm dismisses the dialog first and then starts the matching request; for
            // example, PERMISSION_CAMERA leads to requestCameraPermissionWithPermissionCheck and,
            // once granted, to requestCameraPermission running mCall.
            when (type) {
                PERMISSION_PHONE -> {
                    this@PermissionActivity.requestPhonePermissionWithPermissionCheck()
                }
                PERMISSION_STORAGE -> {
                    this@PermissionActivity.requestStoragePermissionWithPermissionCheck()
                }
                PERMISSION_CAMERA -> {
                    this@PermissionActivity.requestCameraPermissionWithPermissionCheck()
                }
                REQUEST_INSTALL_PACKAGES -> {
                    // The settings action is launched only on O and above, and
                    // getInstallAndroidOPermission shows this dialog type only on those versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startActivityForResult(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:$packageName")), 111)
                    }
                }
                PERMISSION_LOCATION -> {
                    this@PermissionActivity.requestLocationPermissionWithPermissionCheck()
                }
            }
        }
        // The dialog is stored before it is shown so that the listeners above and the next
        // showNeverAskDialog call can dismiss it.
        mNeverAskDialog = DialogUtils.buildDialog(this@PermissionActivity, dialogContentView, false)
        DialogUtils.dialogGuardsShow(this@PermissionActivity, mNeverAskDialog as AppCompatDialog?)
    }
}
