/*
 * Holds the fragment weakly. When the storage rationale ends, it either re-sends the storage
 * permission request with its code or reports a denial.
 */
package com.ralmetec.core_base.base

import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

internal class PermissionFragmentRequestStoragePermissionPermissionRequest(target: PermissionFragment) : PermissionRequest {
    private val weakTarget: WeakReference<PermissionFragment> = WeakReference(target)

    override fun proceed() {
        // Does nothing if the fragment has been collected.
        val target = weakTarget.get() ?: return
        target.requestPermissions(PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
    }

    override fun cancel() {
        val target = weakTarget.get() ?: return
        target.showDeniedForStorage()
    }
}
