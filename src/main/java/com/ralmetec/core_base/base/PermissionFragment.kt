/*
 * Gives fragments a callback-based way to obtain storage, camera or record-audio permissions. A
 * get method stores the caller's OnPermissionCall and runs it at once when every permission is
 * held. Otherwise it first shows an explanatory dialog, whose confirm button starts the annotated
 * request flow. In that flow a grant runs the stored callback, a rationale continues straight
 * away, a denial reopens the dialog and a never-ask answer calls
 * NotificationsUtils.openNotification. All three groups share the stored callback and the single
 * dialog field.
 */
package com.ralmetec.core_base.base

import android.Manifest
import android.annotation.SuppressLint
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.ralmetec.core_base.R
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
open class PermissionFragment : Fragment() {
  /**
   * At most one dialog is kept; showNeverAskDialog dismisses the old one before building another.
   */
  private var mNeverAskDialog: NormalDialog? = null
  /**
   * Only the latest caller's callback is kept, so after overlapping get calls any grant runs the
   * last one set; a null callback makes a grant do nothing.
   */
  private var mCall: OnPermissionCall? = null

  fun getStoragePermission(call: OnPermissionCall?) {
    mCall = call
    // Checks both storage permissions together; if either is missing, the dialog appears instead
    // of the system prompt.
    if (PermissionUtils.hasSelfPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)) {
      mCall?.onPermissionCall()
    } else {
      showNeverAskDialog(PERMISSION_STORAGE)
    }
  }

  /**
   * Runs when the request flow finds the permissions granted, either at once or after the system
   * dialog.
   */
  @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
  fun requestStoragePermission() {
    mCall?.onPermissionCall()
  }

  @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
  fun showRationaleForStorage(request: PermissionRequest) {
    // No custom explanation is shown here; proceeding goes straight to the system dialog.
    request.proceed()
  }

  @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
  fun showDeniedForStorage() {
    // A denial reopens the explanatory dialog, so the user can retry from its confirm button.
    showNeverAskDialog(PERMISSION_STORAGE)
  }

  @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
  fun showNeverAskForStorage() {
    // Once the system will not ask again, the flow hands off to openNotification with the
    // fragment's context instead of prompting.
    NotificationsUtils.openNotification(context)
  }

  fun getCameraPermission(call: OnPermissionCall) {
    mCall = call
    // The camera group includes the storage pair, so a user who has camera access but no storage
    // access still gets the dialog.
    if (PermissionUtils.hasSelfPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)) {
      mCall?.onPermissionCall()
    } else {
      showNeverAskDialog(PERMISSION_CAMERA)
    }
  }

  @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA)
  fun requestCameraPermission() {
    mCall?.onPermissionCall()
  }

  @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA)
  fun showRationaleForCamera(request: PermissionRequest) {
    request.proceed()
  }

  @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA)
  fun showDeniedForCamera() {
    showNeverAskDialog(PERMISSION_CAMERA)
  }

  @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA)
  fun showNeverAskForCamera() {
    NotificationsUtils.openNotification(context)
  }

  fun getRecordPermission(call: OnPermissionCall) {
    mCall = call
    // Follows the same flow as camera, with RECORD_AUDIO in place of CAMERA.
    if (PermissionUtils.hasSelfPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO)) {
      mCall?.onPermissionCall()
    } else {
      showNeverAskDialog(PERMISSION_RECORD_AUDIO)
    }
  }

  @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.RECORD_AUDIO)
  fun requestRecordPermission() {
    mCall?.onPermissionCall()
  }

  @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.RECORD_AUDIO)
  fun showRationaleForRecord(request: PermissionRequest) {
    request.proceed()
  }

  @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.RECORD_AUDIO)
  fun showDeniedForRecord() {
    showNeverAskDialog(PERMISSION_RECORD_AUDIO)
  }

  @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.RECORD_AUDIO)
  fun showNeverAskForRecord() {
    NotificationsUtils.openNotification(context)
  }

  @SuppressLint("MissingSuperCall")
  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwards the request code and grant results to the two-argument onRequestPermissionsResult
    // overload for this fragment.
    onRequestPermissionsResult(requestCode, grantResults)
  }

  @SuppressLint("InflateParams")
  private fun showNeverAskDialog(type: Int) {
    // Dismisses and drops a dialog still held from an earlier call, so repeated denials never
    // stack dialogs.
    if (mNeverAskDialog != null) {
      DialogUtils.dialogGuardsDismiss(mNeverAskDialog as AppCompatDialog)
      mNeverAskDialog = null
    }
    val view = layoutInflater.inflate(R.layout.lib_base_common_dialog, null)
    val titleTv: AppCompatTextView = view.findViewById(R.id.title_tv)
    val contentTv: AppCompatTextView = view.findViewById(R.id.content_tv)
    val cancelTv: AppCompatTextView = view.findViewById(R.id.cancel_tv)
    val sureTv: AppCompatTextView = view.findViewById(R.id.sure_tv)
    // An unknown type leaves the title and content as the layout set them.
    when (type) {
      PERMISSION_STORAGE -> {
        titleTv.text = resources.getString(R.string.app_permission_storage_title)
        contentTv.text = resources.getString(R.string.app_permission_storage_hint)
      }
      PERMISSION_CAMERA -> {
        titleTv.text = resources.getString(R.string.app_permission_camera_title)
        contentTv.text = resources.getString(R.string.app_permission_camera_hint)
      }
      PERMISSION_RECORD_AUDIO -> {
        titleTv.text = resources.getString(R.string.app_permission_record_title)
        contentTv.text = resources.getString(R.string.app_permission_record_hint)
      }
    }
    cancelTv.text = resources.getString(R.string.app_permission_exit)
    sureTv.text = resources.getString(R.string.app_permission_auth)

    // The listeners read mNeverAskDialog when clicked, and by then it holds the dialog built
    // below.
    cancelTv.setOnClickListener { DialogUtils.dialogGuardsDismiss(mNeverAskDialog as AppCompatDialog?) }
    sureTv.setOnClickListener {
      DialogUtils.dialogGuardsDismiss(mNeverAskDialog as AppCompatDialog?)
      // Confirm dismisses first, then starts the permission check for the same type; an unknown
      // type only dismisses.
      when (type) {
        PERMISSION_STORAGE -> requestStoragePermissionWithPermissionCheck()
        PERMISSION_CAMERA -> requestCameraPermissionWithPermissionCheck()
        PERMISSION_RECORD_AUDIO -> requestRecordPermissionWithPermissionCheck()
      }
    }
    mNeverAskDialog = DialogUtils.buildDialog(context, view, false)
    DialogUtils.dialogGuardsShow(context, mNeverAskDialog as AppCompatDialog?)
  }

  companion object {
    /**
     * Dialog type keys, used only inside this fragment to pick the texts and the request to start.
     */
    private const val PERMISSION_STORAGE = 1
    private const val PERMISSION_CAMERA = 2
    private const val PERMISSION_RECORD_AUDIO = 3
  }
}
