/*
 * Resumes or drops a pending storage request for PermissionActivity: proceed asks the system with
 * code 3, and cancel calls showDeniedForStorage.
 */
package com.ralmetec.core_base.base

import androidx.core.app.ActivityCompat
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class PermissionActivityRequestStoragePermissionPermissionRequest(target: PermissionActivity) : PermissionRequest {
  /**
   * Held weakly so this object cannot keep the activity in memory.
   */
  private val weakTarget: WeakReference<PermissionActivity> = WeakReference(target)

  override fun proceed() {
    val target = weakTarget.get() ?: return
    ActivityCompat.requestPermissions(target, PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
  }

  override fun cancel() {
    val target = weakTarget.get() ?: return
    target.showDeniedForStorage()
  }
}
