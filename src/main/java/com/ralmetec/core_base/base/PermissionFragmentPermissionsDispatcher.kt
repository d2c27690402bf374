/*
 * Routes three permission-gated actions of PermissionFragment (storage, camera, record) through
 * one check. If every listed permission is already held, the action runs; otherwise the fragment's
 * rationale is shown or the system is asked directly. The system's answer comes back through
 * onRequestPermissionsResult, which uses the request code to choose between running the action,
 * the never-ask handler and the denied handler. On the rationale path, proceed on the request
 * object re-sends the same system request, so both routes end in the same result handling.
 */
@file:JvmName("PermissionFragmentPermissionsDispatcher")

package com.ralmetec.core_base.base

import permissions.dispatcher.PermissionUtils

/**
 * Camera and storage share the codes and arrays of PermissionActivityPermissionsDispatcher. Each
 * request code must be unique among the three, because onRequestPermissionsResult chooses
 * the follow-up by code alone.
 */
internal const val REQUEST_REQUESTRECORDPERMISSION = 5

/**
 * The recording action runs only if all three are granted, because the result check verifies every
 * entry of grantResults.
 */
@JvmField
internal val PERMISSION_REQUESTRECORDPERMISSION = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO")

/**
 * The rationale is offered only while permissions are missing. The fragment's
 * showRationaleForStorage then decides whether to call proceed or cancel on the request it
 * receives.
 */
fun PermissionFragment.requestStoragePermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
        requestStoragePermission()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
        showRationaleForStorage(PermissionFragmentRequestStoragePermissionPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
    }
}

fun PermissionFragment.requestCameraPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_REQUESTCAMERAPERMISSION)) {
        requestCameraPermission()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
        showRationaleForCamera(PermissionFragmentRequestCameraPermissionPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION)
    }
}

fun PermissionFragment.requestRecordPermissionWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(activity, *PERMISSION_REQUESTRECORDPERMISSION)) {
        requestRecordPermission()
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTRECORDPERMISSION)) {
        showRationaleForRecord(PermissionFragmentRequestRecordPermissionPermissionRequest(this))
    } else {
        requestPermissions(PERMISSION_REQUESTRECORDPERMISSION, REQUEST_REQUESTRECORDPERMISSION)
    }
}

/**
 * A request code other than the three known ones matches no branch and is ignored.
 */
fun PermissionFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_REQUESTSTORAGEPERMISSION -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            requestStoragePermission()
        } else {
            // After a denial, a false rationale flag means the system will no longer show its
            // dialog, so the never-ask handler runs instead of the plain denied one.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
                showNeverAskForStorage()
            } else {
                showDeniedForStorage()
            }
        }
        REQUEST_REQUESTCAMERAPERMISSION -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            requestCameraPermission()
        } else {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
                showNeverAskForCamera()
            } else {
                showDeniedForCamera()
            }
        }
        REQUEST_REQUESTRECORDPERMISSION -> if (PermissionUtils.verifyPermissions(*grantResults)) {
            requestRecordPermission()
        } else {
            if (!PermissionUtils.shouldShowRequestPermissionRationale(this, *PERMISSION_REQUESTRECORDPERMISSION)) {
                showNeverAskForRecord()
            } else {
                showDeniedForRecord()
            }
        }
    }
}
