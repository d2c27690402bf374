/*
 * Hosts the two-tab main screen: a pager with swiping turned off, holding a shop page and a
 * personal page, switched by a bottom navigation bar. On creation it reads launch flags from the
 * intent extras, builds the pages, checks for a newer version and may open a detail screen named
 * by the extras. The update dialog is delayed, and it is put off until the next onResume if state
 * was already saved. The activity is registered on the default EventBus from creation to
 * destruction. A back press quits the process only when repeated within two seconds.
 */
package com.ralmetec.xingdong.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.view.KeyEvent
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.AppUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.update.UpdateRepository
import com.ralmetec.api.net.moudle.update.entity.UpdateBean
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.view.viewpager.OverViewPager
import com.ralmetec.core_base.view.viewpager.ViewPagerFragmentSwitch
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.detail.BoxDetailActivity
import com.ralmetec.xingdong.activity.detail.NftDetailActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.dialog.ForceUpdateDialog
import com.ralmetec.xingdong.fragment.my.MyFragment
import com.ralmetec.xingdong.fragment.shop.ShopFragment
import com.ralmetec.xingdong.jpush.PushMessageBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.system.exitProcess

class MainActivity : BaseActivity() {

    /**
     * Time of the last back press that showed the exit hint; zero means none yet.
     */
    private var exitTime: Long = 0

    private var mIsShowShop: Boolean = false
    private var mIsShowBox: Boolean = false
    private var mIsShowTran: Boolean = false

    private lateinit var mBottomNavigationView: BottomNavigationView
    private lateinit var mViewPager: OverViewPager
    private lateinit var mLlOut: LinearLayout
    private val mFragments = mutableListOf<Fragment>()


    private var isNormalTheme = true


    private var themeColor = -1

    /**
     * Runs the delayed update dialog; its queued callbacks are cleared in onDestroy.
     */
    private val mHandle = Handler()

    /**
     * Update that came in after state was saved; it is shown again on the next onResume.
     */
    private var mPendingUpdate: UpdateBean? = null

    /**
     * Last selection time per tab; only indexes 0 and 1 are written here.
     */
    private val mDoubleClickTimes = mutableListOf<Long>(0, 0, 0, 0, 0)

    private var mUpdateRepository = UpdateRepository()

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_main)
        viewControl.setSupportBarTint(true, false)

        EventBus.getDefault().register(this)
        // extras!! throws if the activity is started with no extras; a missing key reads as false.
        mIsShowShop = intent.extras!!.getBoolean("isOpenShop")
        mIsShowBox = intent.extras!!.getBoolean("isOpenBox")
        mIsShowTran = intent.extras!!.getBoolean("isOpenTran")
        mBottomNavigationView = findViewById(R.id.nav_view)
        mViewPager = findViewById(R.id.nav_view_pager)
        mLlOut = findViewById(R.id.ll_out)
        mFragments.clear()
        mFragments.add(ShopFragment())
        // Page order must match the indexes used by the navigation listener: 0 is the shop, 1 is
        // the personal page.
        mFragments.add(MyFragment(mIsShowShop,mIsShowTran))

        val adapter = ViewPagerFragmentSwitch.switchAdapterF(supportFragmentManager, mFragments)
        // With two pages the limit is 1, so both pages stay alive.
        mViewPager.setOffscreenPageLimit(mFragments.size - 1)
        mViewPager.setEnableScroll(false)
        mViewPager.setAdapter(adapter)

        mBottomNavigationView.setItemIconTintList(null)
        mBottomNavigationView.inflateMenu(R.menu.app_bottom_nav_menu_no_home)

        mBottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        mBottomNavigationView.setSelectedItemId(R.id.navigation_shop)

        // Sets the starting page and a light grey background after the initial selection.
        mViewPager.setCurrentItem(0, false)
        mLlOut.setBackgroundColor(Color.parseColor("#F2F2F2"))

        mUpdateRepository.checkUpdate(object : ResponseObserver<UpdateBean>() {
            override fun success(data: UpdateBean) {
                // A dialog is shown only when the server's version number is above the installed
                // version code; an equal or lower number does nothing.
                if (data.versionSeq > AppUtils.getAppVersionCode()) {
                    showForceUpdateDialog(data)

                }

            }

            override fun error(code: Int, msg: String) {
                // On a 401 the user is sent to phone login with isFormWx false; other errors are
                // ignored.
                if (code == 401) {
                    val mBundle = Bundle()
                    mBundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, mBundle)
                }
            }

        })

        getData()
    }

    /** 根据启动参数打开对应的详情页  */
    private fun getData() {
        // Each read gives -1 when its key is missing; extras were already required non-null in
        // onViewControl, so id is non-null here.
        val id = intent.extras?.getInt("id", -1)
        val nftType = intent.extras?.getInt("nftType", -1)
        // An id of 285 opens nothing.
        if (id != null && id == 285) {
            return
        }
        if (id != null && id == -1) { //未传入 id
            return
        }

        // nftType 1 opens the box detail and any other value opens the NFT detail; for example, id
        // 7 with nftType 1 goes to BoxDetailActivity with fromType 1.
        if (nftType == null || nftType != 1) {
            val bundle = Bundle()
            bundle.putInt("id", id!!)
            bundle.putInt("fromType", 1)
            intentTo(NftDetailActivity::class.java, bundle)
        } else {
            //盲盒详情
            val bundle = Bundle()

            bundle.putInt("id", id!!)
            bundle.putInt("fromType", 1)
            intentTo(BoxDetailActivity::class.java, bundle)
        }
    }

    /**
     * Returning true marks the item as selected; unknown menu ids return false and the selection
     * does not change.
     */
    private val mOnNavigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.navigation_shop -> {
                    mViewPager.setCurrentItem(0, false)
                    mLlOut.setBackgroundColor(Color.parseColor("#ffffff"))
                    // Records when this tab was last selected.
                    mDoubleClickTimes[0] = System.currentTimeMillis()

                    true
                }
                R.id.navigation_my -> {
                    mViewPager.setCurrentItem(1, false)
                    // The personal page gets a dark background, while the shop gets white.
                    mLlOut.setBackgroundColor(Color.parseColor("#141517"))

                    mDoubleClickTimes[1] = System.currentTimeMillis()

                    true
                }
                else -> {
                    false
                }
            }

        }

    private fun showForceUpdateDialog(newVersion: UpdateBean) {
        // The dialog appears 3000 ms after the update check succeeds.
        mHandle.postDelayed({
            // Showing a DialogFragment after state is saved would throw, so the update is parked
            // for onResume.
            if (supportFragmentManager.isStateSaved) {
                mPendingUpdate = newVersion
                return@postDelayed
            }

            val dialog = ForceUpdateDialog.newInstance(newVersion)
            dialog.show(supportFragmentManager, "xxx")
        }, 3000)
    }

    override fun onResume() {
        super.onResume()
        mPendingUpdate?.let {
            // Cleared before re-posting so the same update is queued only once per resume.
            mPendingUpdate = null
            showForceUpdateDialog(it)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops pending dialog callbacks so none runs after destruction.
        mHandle.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Push messages arrive on the main thread; EventBus needs at least one subscriber method for
     * register to succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(pushMessageBean: PushMessageBean) {


    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                // Example: presses at 0 ms and 1500 ms quit, but a second press at 2500 ms only
                // shows the hint again.
                if (System.currentTimeMillis() - exitTime > 2000) {
                    QToast.show("再按一次退出")
                    exitTime = System.currentTimeMillis()
                } else {
                    // Ends the whole process instead of just finishing the activity.
                    Process.killProcess(Process.myPid())
                    exitProcess(0)
                }
                // Only a back key-down is consumed; key-up and other keys go to the default
                // handler.
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

}
