/*
 * Runs runtime permission requests for PermissionActivity in four groups: phone, storage, camera
 * and location. Each group pairs a permission array with a request code. A WithPermissionCheck
 * function runs the activity's protected method at once, passes a PermissionRequest to its
 * rationale handler, or asks the system. The system's answer must come back through
 * onRequestPermissionsResult, which uses the same code to pick the group. The rationale request
 * classes reuse these arrays and codes, so all of them must stay in step.
 */
@file:JvmName("PermissionActivityPermissionsDispatcher")

package com.ralmetec.core_base.base

import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Request codes 0 to 3 are what onRequestPermissionsResult matches on, so each group needs a
 * distinct value.
 */
internal const val REQUEST_REQUESTCAMERAPERMISSION = 0

@JvmField
internal val PERMISSION_REQUESTCAMERAPERMISSION =
	arrayOf(
		"android.permission.WRITE_EXTERNAL_STORAGE",
		"android.permission.READ_EXTERNAL_STORAGE",
		"android.permission.CAMERA")

internal const val REQUEST_REQUESTLOCATIONPERMISSION = 1

@JvmField
internal val PERMISSION_REQUESTLOCATIONPERMISSION =
	arrayOf(
		"android.permission.ACCESS_FINE_LOCATION",
		"android.permission.ACCESS_COARSE_LOCATION")

internal const val REQUEST_REQUESTPHONEPERMISSION = 2

@JvmField
internal val PERMISSION_REQUESTPHONEPERMISSION = arrayOf("android.permission.READ_PHONE_STATE")

internal const val REQUEST_REQUESTSTORAGEPERMISSION = 3

@JvmField
internal val PERMISSION_REQUESTSTORAGEPERMISSION =
	arrayOf(
		"android.permission.WRITE_EXTERNAL_STORAGE",
		"android.permission.READ_EXTERNAL_STORAGE")

/**
 * Calls requestPhonePermission only when every permission in the array is already held. Otherwise,
 * if the system says a rationale should be shown, showRationaleForPhone gets a request object
 * whose proceed or cancel carries the flow on. If not, the system dialog opens with code 2, and
 * the answer returns through onRequestPermissionsResult.
 */
fun PermissionActivity.requestPhonePermissionWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_REQUESTPHONEPERMISSION)) {
    requestPhonePermission()
  } else {
    if (PermissionUtils.shouldShowRequestPermissionRationale(this,
        *PERMISSION_REQUESTPHONEPERMISSION)) {
      showRationaleForPhone(PermissionActivityRequestPhonePermissionPermissionRequest(this))
    } else {
      ActivityCompat.requestPermissions(this, PERMISSION_REQUESTPHONEPERMISSION, REQUEST_REQUESTPHONEPERMISSION)
    }
  }
}

fun PermissionActivity.requestStoragePermissionWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_REQUESTSTORAGEPERMISSION)) {
    requestStoragePermission()
  } else {
    if (PermissionUtils.shouldShowRequestPermissionRationale(this,
        *PERMISSION_REQUESTSTORAGEPERMISSION)) {
      showRationaleForStorage(PermissionActivityRequestStoragePermissionPermissionRequest(this))
    } else {
      ActivityCompat.requestPermissions(this, PERMISSION_REQUESTSTORAGEPERMISSION, REQUEST_REQUESTSTORAGEPERMISSION)
    }
  }
}

fun PermissionActivity.requestCameraPermissionWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_REQUESTCAMERAPERMISSION)) {
    requestCameraPermission()
  } else {
    if (PermissionUtils.shouldShowRequestPermissionRationale(this,
        *PERMISSION_REQUESTCAMERAPERMISSION)) {
      showRationaleForCamera(PermissionActivityRequestCameraPermissionPermissionRequest(this))
    } else {
      ActivityCompat.requestPermissions(this, PERMISSION_REQUESTCAMERAPERMISSION, REQUEST_REQUESTCAMERAPERMISSION)
    }
  }
}

/**
 * Uses the same pattern as phone. The check covers the whole array, so holding only one of fine or
 * coarse location still leads to a rationale or a request.
 */
fun PermissionActivity.requestLocationPermissionWithPermissionCheck() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_REQUESTLOCATIONPERMISSION)) {
    requestLocationPermission()
  } else {
    if (PermissionUtils.shouldShowRequestPermissionRationale(this,
        *PERMISSION_REQUESTLOCATIONPERMISSION)) {
      showRationaleForLocation(PermissionActivityRequestLocationPermissionPermissionRequest(this))
    } else {
      ActivityCompat.requestPermissions(this, PERMISSION_REQUESTLOCATIONPERMISSION, REQUEST_REQUESTLOCATIONPERMISSION)
    }
  }
}

/**
 * Maps a system result back to its group by request code; codes outside 0 to 3 match no branch and
 * are ignored. A full grant calls the protected method, so it runs after the user accepts without
 * the caller asking again.
 */
fun PermissionActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
  when (requestCode) {
    REQUEST_REQUESTPHONEPERMISSION -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        requestPhonePermission()
      } else {
        // After a denial, a missing rationale is treated as the user having chosen not to be asked
        // again, so the never-ask handler runs; otherwise the plain denied handler runs.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
            *PERMISSION_REQUESTPHONEPERMISSION)) {
          showNeverAskForPhone()
        } else {
          showDeniedForPhone()
        }
      }
    }
    REQUEST_REQUESTSTORAGEPERMISSION -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        requestStoragePermission()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
            *PERMISSION_REQUESTSTORAGEPERMISSION)) {
          showNeverAskForStorage()
        } else {
          showDeniedForStorage()
        }
      }
    }
    REQUEST_REQUESTCAMERAPERMISSION -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        requestCameraPermission()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
            *PERMISSION_REQUESTCAMERAPERMISSION)) {
          showNeverAskForCamera()
        } else {
          showDeniedForCamera()
        }
      }
    }
    REQUEST_REQUESTLOCATIONPERMISSION -> {
      if (PermissionUtils.verifyPermissions(*grantResults)) {
        requestLocationPermission()
      } else {
        if (!PermissionUtils.shouldShowRequestPermissionRationale(this,
            *PERMISSION_REQUESTLOCATIONPERMISSION)) {
          showNeverAskForLocation()
        } else {
          showDeniedForLocation()
        }
      }
    }
  }
}
