/*
 * Screen that hosts NftSeqFragment, built from the intent's id and seq extras, in fragment_view.
 * It also wires a back arrow and a label that opens ScreenSeqDialog.
 */
package com.ralmetec.xingdong.activity.detail

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.dialog.ScreenSeqDialog

class NftSeqActivity : BaseActivity() {

    private lateinit var dialog: ScreenSeqDialog
    private lateinit var mBack: ImageView
    private lateinit var mScreen: TextView
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.run {
            setContentView(R.layout.activity_nft_seq)
            setSupportBarTint(true, false)
            mBack = findViewById(R.id.iv_back)
            mScreen = findViewById(R.id.tv_screen)
            // When extras exist but a key is missing, getInt gives 0.
            val id = intent.extras?.getInt("id")
            val seq = intent.extras?.getInt("seq")
            dialog = ScreenSeqDialog.newInstance()
            // seq!! throws when the intent has no extras, while id is passed on even when null. A
            // recreated screen keeps the restored fragment.
            if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(R.id.fragment_view, NftSeqFragment(id, seq!!)).commit()

            mBack.setOnClickListener { onBackPressed() }
            mScreen.setOnClickListener {
                // Showing a dialog fragment that is already added throws, so repeated taps while
                // it is open do nothing.
                if (!dialog.isAdded) {
                    dialog.show(supportFragmentManager,"")
                }
            }
        }
    }
}
