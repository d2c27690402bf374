/*
 * Handles HintDialog buttons for the real-name prompt. Left dismisses the dialog. Right opens
 * RealNameActivity through the host activity and leaves the dialog shown.
 */
package com.ralmetec.xingdong.activity.detail

import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.xingdong.activity.setting.RealNameActivity

class RealNameHintListener : HintDialog.OnHintListener {
    private val mActivity: NftDetailActivity
    private val mHintDialog: HintDialog

    constructor(dialog: HintDialog, activity: NftDetailActivity){
        mHintDialog = dialog
        mActivity = activity
    }
    override fun onLeftButn() {
        mHintDialog.dismissAllowingStateLoss()
    }

    override fun onRightButn() {
        mActivity.intentTo(RealNameActivity::class.java)
    }
}
