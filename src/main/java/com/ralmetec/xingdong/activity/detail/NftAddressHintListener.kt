/*
 * Drives a copy dialog on the NFT detail screen. The left button closes the dialog. The right
 * button puts the contract address of the activity's loaded detail on the clipboard and shows a
 * toast.
 */
package com.ralmetec.xingdong.activity.detail

import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.dialog.HintDialog
import com.ralmetec.core_base.utils.ClipboardUtils

class NftAddressHintListener: HintDialog.OnHintListener {

    private val copyDialog: HintDialog
    private val activity: NftDetailActivity

    constructor(copyDialog: HintDialog, activity: NftDetailActivity) {
        this.copyDialog = copyDialog
        this.activity = activity
    }

    override fun onLeftButn() {
        copyDialog.dismissAllowingStateLoss()
    }

    /**
     * Needs mNftDetail already loaded. The dialog stays open after the copy.
     */
    override fun onRightButn() {
        // The activity field is read at click time, not when the listener is built, so a detail
        // loaded after construction is the one copied.
        ClipboardUtils.copyText(activity.mNftDetail.contractAddr)
        QToast.show("复制成功")
    }
}
