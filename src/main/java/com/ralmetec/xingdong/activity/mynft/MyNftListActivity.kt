/*
 * Shows the owned-NFT list for one NFT id under a caller-supplied title, with a back button and a
 * button that opens a filter dialog. It reads "name" and "nftId" from the launching intent and
 * puts MyNftListFragment into the fragment container.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.dialog.ScreenNftDialog
import com.ralmetec.xingdong.fragment.my.MyNftListFragment

class MyNftListActivity : BaseActivity() {

    private lateinit var mBack: ImageView
    private lateinit var mTitle: TextView
    private lateinit var mScreen: TextView

    private var mName = ""
    private var mNftId = ""

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {

        viewControl.setContentView(R.layout.activity_nft_list)
        viewControl.setSupportBarTint(true, false)

        // If the extras or the key are missing, the safe call gives null and toString() turns it
        // into the text "null". The same applies to nftId below.
        mName = intent.extras?.getString("name").toString()
        mNftId = intent.extras?.getString("nftId").toString()

        mBack = findViewById(R.id.iv_back)
        mTitle = findViewById(R.id.tv_title)
        mScreen = findViewById(R.id.tv_screen)

        mTitle.text = mName
        val screenNftFragment = ScreenNftDialog.newInstance()

        // The fragment is added only on first creation. After recreation the FragmentManager
        // restores it, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            val myNftListFragment = MyNftListFragment(mNftId)
            supportFragmentManager.beginTransaction().add(R.id.fragment_view, myNftListFragment).commit()
        }

        mBack.setOnClickListener { onBackPressed() }
        mScreen.setOnClickListener {
            // One dialog instance is reused for every tap. Showing it while it is already added
            // would fail, so repeated taps are ignored while it is open.
            if (!screenNftFragment.isAdded) {
                screenNftFragment.show(supportFragmentManager, "")
            }
        }
    }

}
