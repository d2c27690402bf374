/*
 * Shows a profile header above a two-column staggered grid of the user's NFT collections, and
 * sends each header tap to login, a web page or a native screen. onViewControl builds the list and
 * header once, and the adapter is bound to the presenter's own data-source list, so the fragment
 * only notifies or appends while the presenter keeps that list filled. lazyLoad calls
 * presenter.refresh directly; pull-to-refresh, onResume and both login events go through the
 * refresh delegate. The presenter reports back through refreshSuccess, loadSuccess,
 * loadUserDataSuccess and the error callbacks. EventBus registration in onViewControl is paired
 * with unregistration in onDestroy, and most header actions check the UserManager login state
 * first, sending a signed-out user to the phone login screen.
 */
package com.ralmetec.xingdong.fragment.my

import android.Manifest
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lib.base.base.mvp.RefreshMvpFragment
import com.lib.base.base.refresh.OnRefreshListener
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.Login.LoginStatusEvent
import com.ralmetec.api.net.moudle.my.MyRepository
import com.ralmetec.api.net.moudle.my.entity.InvitePosterEntity
import com.ralmetec.api.net.moudle.my.entity.NftCollectionEntity
import com.ralmetec.core_base.base.OnPermissionCall
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.common.imageloader.QImageLoader
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.utils.BarUtils
import com.ralmetec.core_base.utils.ClipboardUtils
import com.ralmetec.core_base.utils.PermissionsUtils
import com.ralmetec.core_data.Config
import com.ralmetec.core_data.cache.DataCache
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.core_data.cache.entity.Member
import com.ralmetec.core_data.cache.entity.UserInfoEntity
import com.ralmetec.xingdong.LoginSuccessEvent
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.QRCodeActivity
import com.ralmetec.xingdong.activity.WebViewActivity
import com.ralmetec.xingdong.activity.login.LoginByPhoneActivity
import com.ralmetec.xingdong.activity.mynft.EditInfoActivity
import com.ralmetec.xingdong.activity.mynft.MyDepositActivity
import com.ralmetec.xingdong.activity.mynft.MyNftBoxActivity
import com.ralmetec.xingdong.activity.mynft.MyNftListActivity
import com.ralmetec.xingdong.activity.mynft.SendNftActivity
import com.ralmetec.xingdong.dialog.InviteFriendDialog
import com.ralmetec.xingdong.fragment.my.mvp.MyContract
import com.ralmetec.xingdong.fragment.my.mvp.MyPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Personal-page fragment. mIsShowShop and mIsShowTran are given at construction, kept in the
 * arguments, and decide once, in initAdapter, which header entries are shown.
 */
class MyFragment() :
    RefreshMvpFragment<MyContract.View,
        MyContract.Presenter>(), MyContract.View, View.OnClickListener {
    /**
     * The flags are kept in the arguments Bundle rather than in fields because the framework
     * recreates fragments through the no-argument constructor and restores only the arguments.
     */
    constructor(isShowShop: Boolean, isShowTran: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isShowShop", isShowShop); putBoolean("isShowTran", isShowTran) }
    }

    /**
     * Read from the arguments on every access. requireArguments throws if the fragment was built
     * with the no-argument constructor and never given a Bundle, and a missing key reads as false.
     */
    val mIsShowShop get() = requireArguments().getBoolean("isShowShop")
    val mIsShowTran get() = requireArguments().getBoolean("isShowTran")

    /**
     * These lateinit views and the adapter are assigned in initRecyclerView and initAdapter, so
     * reading them before onViewControl has run throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: NftListMyAdapter
    private lateinit var mRecycleView: RecyclerView
    private lateinit var mHeadLayout: View
    private lateinit var mUserPic: ImageView
    private lateinit var mNftLogo: ImageView
    private lateinit var mTlId: TextView
    private lateinit var mUserName: TextView
    private lateinit var mLoginBtn: TextView
    private lateinit var mMyPost: TextView
    private lateinit var mSetting: ImageView
    /**
     * Used only in the invite branch of onClick to fetch the invite poster list.
     */
    private var mRepository = MyRepository()
    private lateinit var mWaitPay: TextView
    private lateinit var mWaitDeliver: TextView
    private lateinit var mWaitReceive: TextView
    private lateinit var mFinish: TextView
    private lateinit var mMySale: TextView
    private lateinit var mMySend: TextView
    private lateinit var mMyGood: RelativeLayout
    private lateinit var mLine1: View
    private lateinit var mLine2: View
    private lateinit var mLine3: View
    private lateinit var mMyDeposit: TextView
    private lateinit var mLineMiddle: View
    private lateinit var mScan: ImageView


    /**
     * Both permissions are passed together to PermissionsUtils.checkPermissions in the scan branch
     * of onClick before the QR screen opens.
     */
    val cameraPer = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private lateinit var mInvite: ImageView

    /**
     * Order matters here. The content view must be set before initRecyclerView looks up
     * recycle_view, and initRecyclerView must run before initAdapter, which binds the adapter to
     * mRecycleView.
     */
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.lib_base_list_recycleview_my)
        viewControl.setSupportBarTint(true, false)
        BarUtils.setStatusBarColor(activity, Color.parseColor("#3772FF"))
        // Needed for the two onEvent subscribers. The matching unregister is in onDestroy.
        EventBus.getDefault().register(this)
        initRecyclerView()
        initAdapter()
    }

    /**
     * First load of the page, which asks the presenter for the first page of collections.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        mPresenter.refresh()
    }

    private fun initAdapter() {
        // The adapter receives the presenter's list itself, so refreshSuccess can just notify and
        // onEvent can clear that same list to empty the grid.
        mAdapter = NftListMyAdapter(mPresenter.getDataSource())
        mRecycleView.setAdapter(mAdapter)
        // Reads id and name from the presenter's list at position i, then opens MyNftListActivity
        // with the id as a string under "nftId" and the name under "name".
        mAdapter.setOnItemClickListener { adapter, view, i ->


            val id: Int = mPresenter.getDataSource()[i].id
            val name = mPresenter.getDataSource()[i].name
            val bundle = Bundle()
            bundle.putString("nftId", id.toString())
            bundle.putString("name", name)
            intentTo(MyNftListActivity::class.java, bundle)
        }
        getRefreshDelegate().setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                // Load-more is switched off while a pull-to-refresh runs so a next page cannot be
                // appended to a list that is being reloaded. refreshSuccess and refreshError
                // switch it back on.
                mAdapter.setEnableLoadMore(false)
                mPresenter.refresh()
            }
        })
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN)
        // Scrolling mRecycleView near the end calls presenter.loadMore, and the answer comes back
        // through loadSuccess or loadError.
        mAdapter.setOnLoadMoreListener({ mPresenter.loadMore() }, mRecycleView)
        // The header is inflated against the RecyclerView for its layout params but not attached,
        // because the adapter adds it as a header view below.
        mHeadLayout = layoutInflater.inflate(R.layout.header_my, mRecycleView, false)
        mInvite = mHeadLayout.findViewById<ImageView>(R.id.iv_invite)
        mSetting = mHeadLayout.findViewById<ImageView>(R.id.iv_setting)
        mUserPic = mHeadLayout.findViewById<ImageView>(R.id.iv_pic)
        mUserName = mHeadLayout.findViewById<TextView>(R.id.tv_nick_name)
        mLoginBtn = mHeadLayout.findViewById<TextView>(R.id.tv_login)
        mNftLogo = mHeadLayout.findViewById<ImageView>(R.id.iv_nft_logo)
        mTlId = mHeadLayout.findViewById<TextView>(R.id.tv_tlid)
        mWaitPay = mHeadLayout.findViewById<TextView>(R.id.tv_wait_pay)
        mWaitDeliver = mHeadLayout.findViewById<TextView>(R.id.tv_wait_deliver)
        mWaitReceive = mHeadLayout.findViewById<TextView>(R.id.tv_wait_receiver)
        mFinish = mHeadLayout.findViewById<TextView>(R.id.tv_finish)
        mMySale = mHeadLayout.findViewById<TextView>(R.id.tv_my_sale)
        mMySend = mHeadLayout.findViewById<TextView>(R.id.tv_my_send)
        mMyGood = mHeadLayout.findViewById<RelativeLayout>(R.id.rl_my_good)
        mLine1 = mHeadLayout.findViewById<View>(R.id.v_line1)
        mLine2 = mHeadLayout.findViewById<View>(R.id.v_line2)
        mLine3 = mHeadLayout.findViewById<View>(R.id.v_line3)
        mLineMiddle = mHeadLayout.findViewById<View>(R.id.v_middle)
        mMyPost = mHeadLayout.findViewById<TextView>(R.id.tv_my_post)
        mMyDeposit = mHeadLayout.findViewById<TextView>(R.id.tv_my_deposit)
        mScan = mHeadLayout.findViewById<ImageView>(R.id.iv_scan)
        // The header starts with an avatar request that has no URL. The real avatar is loaded
        // later in loadUserDataSuccess.
        QImageLoader.loadAvatar(getContext(), "", mUserPic)
        // The header reflects the cached login state at build time. An avatarType of 1 shows the
        // NFT badge, and INVISIBLE keeps its space. A signed-out user's tlId row is GONE until
        // loadUserDataSuccess shows it again.
        if (UserManager.instance.isLogin()) {
            if (UserManager.instance.getUserInfo().member.avatarType == 1) {
                mNftLogo.visibility = View.VISIBLE
            } else {
                mNftLogo.visibility = View.INVISIBLE
            }

            mTlId.setText(UserManager.instance.getUserInfo().member.tlId)
        } else {
            mTlId.visibility = View.GONE
        }

        // mLine1 is set here in both branches, but the mIsShowShop block below runs later and
        // decides its final visibility.
        if (mIsShowTran) {
            mMySend.visibility = View.VISIBLE
            mLine1.visibility = View.VISIBLE
        } else {
            mMySend.visibility = View.GONE
            mLine1.visibility = View.VISIBLE
        }

        // Example: isShowShop false and isShowTran true leave mMySend visible but hide goods,
        // sale, post and all three lines. mMyDeposit and mLine3 are GONE in both branches, and
        // mLineMiddle is changed only when the shop is hidden.
        if (mIsShowShop) {
            mMyGood.visibility = View.VISIBLE
            mMySale.visibility = View.VISIBLE
            mMyPost.visibility = View.VISIBLE
            mMyDeposit.visibility = View.GONE
            mLine1.visibility = View.VISIBLE
            mLine2.visibility = View.VISIBLE
            mLine3.visibility = View.GONE
        } else {
            mMyGood.visibility = View.GONE
            mMySale.visibility = View.GONE
            mMyPost.visibility = View.GONE
            mMyDeposit.visibility = View.GONE
            mLine1.visibility = View.GONE
            mLine2.visibility = View.GONE
            mLine3.visibility = View.GONE
            mLineMiddle.visibility = View.GONE
        }

        // All of these header views share onClick, which dispatches on the view id.
        mInvite.setOnClickListener(this)
        mSetting.setOnClickListener(this)
        mLoginBtn.setOnClickListener(this)
        mUserName.setOnClickListener(this)
        mUserPic.setOnClickListener(this)
        // setHeaderAndEmpty(true) keeps the header shown above the empty view that showNoData
        // installs, so the profile stays visible with no collections.
        mAdapter.setHeaderView(mHeadLayout, 0)
        mAdapter.setHeaderAndEmpty(true)
        mWaitPay.setOnClickListener(this)
        mWaitDeliver.setOnClickListener(this)
        mWaitReceive.setOnClickListener(this)
        mFinish.setOnClickListener(this)
        mMySale.setOnClickListener(this)
        mMySend.setOnClickListener(this)
        mMyPost.setOnClickListener(this)
        mMyDeposit.setOnClickListener(this)
        mMyGood.setOnClickListener(this)
        mScan.setOnClickListener(this)

        // Copies whatever tlId text is currently shown and confirms with a toast.
        mTlId.setOnClickListener(){
            ClipboardUtils.copyText(mTlId.text.toString())
            QToast.show("复制成功")
        }
    }

    private fun initRecyclerView() {
        // Two vertical columns with GAP_HANDLING_NONE, so the layout manager does not move items
        // around to close gaps between columns of uneven height.
        val manager = StaggeredGridLayoutManager(
            2,
            StaggeredGridLayoutManager.VERTICAL
        )
        manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        // Requires the content view set in onViewControl, which contains recycle_view.
        mRecycleView = findViewById<View>(R.id.recycle_view) as RecyclerView
        mRecycleView.setLayoutManager(manager)

    }

    override fun createPresenter(): MyContract.Presenter {
        return MyPresenter()
    }

    /**
     * The hint is not displayed. The empty layout is set as the adapter's empty view and appears
     * only when the adapter has no data items.
     */
    override fun showNoData(hint: String) {
        layoutInflater.inflate(R.layout.empty_view_list, null)
        mAdapter.setEmptyView(R.layout.empty_view_list, mRecycleView)
    }

    /**
     * advList is not read. The presenter's list that the adapter is bound to is expected to hold
     * the new page already, so the method only ends the spinner, re-enables load-more and redraws
     * everything.
     */
    override fun refreshSuccess(advList: List<NftCollectionEntity>) {
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
        mAdapter.notifyDataSetChanged()

    }

    /**
     * No message is shown. The old list stays on screen, and load-more is re-enabled just as after
     * a success.
     */
    override fun refreshError(msg: String) {
        getRefreshDelegate().refreshEnd()
        mAdapter.setEnableLoadMore(true)
    }

    /**
     * newData is appended through the adapter. If haveMore is true, loadMoreComplete lets the next
     * scroll to the end trigger loadMore again. If it is false, loadMoreEnd stops further requests
     * until a refresh turns load-more back on.
     */
    override fun loadSuccess(haveMore: Boolean, newData: List<NftCollectionEntity>) {
        mAdapter.addData(newData)
        if (haveMore) mAdapter.loadMoreComplete() else mAdapter.loadMoreEnd()
    }

    /**
     * loadMoreComplete, not loadMoreEnd, is used here so the user can retry by scrolling to the
     * end again.
     */
    override fun loadError(msg: String) {
        QToast.show(msg)
        mAdapter.loadMoreComplete()
    }

    /**
     * The fresh Member replaces the cached one and is saved before the UI is updated, so the
     * avatarType and tlId read back from UserManager below come from this response.
     */
    override fun loadUserDataSuccess(member: Member) {
        var userInfo: UserInfoEntity = UserManager.instance.getUserInfo()
        userInfo.member = member
        UserManager.instance.saveUserInfo(userInfo)
        getRefreshDelegate().refreshEnd()
        var avatar = member.avatar
        QImageLoader.loadAvatar(context, avatar, mUserPic)
        if (UserManager.instance.getUserInfo().member.avatarType == 1) {
            mNftLogo.visibility = View.VISIBLE
        } else {
            mNftLogo.visibility = View.INVISIBLE
        }
        mUserName.text = member.nickname
        // The login button is reused. When the server feature switch for the NFT box is on, it
        // becomes the "我的福袋" entry, which tv_login in onClick opens as MyNftBoxActivity. Otherwise
        // it is hidden.
        if (DataCache.instance.getAllFunSWitch().isOpenNftBoxFunc) {
            mLoginBtn.text = "我的福袋"
            mLoginBtn.setBackgroundResource(R.drawable.bcg_puple_btn)
        } else {
            mLoginBtn.visibility = View.GONE
        }
        // Undoes the GONE or INVISIBLE set while signed out.
        mTlId.visibility = View.VISIBLE
        mTlId.setText(UserManager.instance.getUserInfo().member.tlId)

    }

    /**
     * Every branch except avatar/nickname and tv_login sends a signed-out user to
     * LoginByPhoneActivity with isFormWx false and returns. The web branches build a URL of the
     * form base + "?token=" + token + "&isVerified=" + isRealName() + "&isFromApp=true" and open
     * it full screen in WebViewActivity.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // The four order entries share Config.myPurchase and differ only in the status
            // parameter: 1 here, 2 wait deliver, 3 wait receiver, 4 finish.
            R.id.tv_wait_pay -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                val bundle = Bundle()
                // Example with token "abc" and isRealName() true: Config.myPurchase +
                // "?token=abc&isVerified=true&isFromApp=true&status=1". Values are appended as
                // they are, with no encoding.
                bundle.putString(
                    "url",
                    Config.myPurchase + "?token=" + UserManager.instance
                        .getUserInfo().token + "&isVerified=" + UserManager.instance
                        .isRealName() + "&isFromApp=true&status=1"
                )
                bundle.putBoolean("fullScreen", true)
                intentTo(WebViewActivity::class.java, bundle)
            }
            R.id.tv_wait_deliver -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    Config.myPurchase + "?token=" + UserManager.instance
                        .getUserInfo().token + "&isVerified=" + UserManager.instance
                        .isRealName() + "&isFromApp=true&status=2"
                )
                bundle.putBoolean("fullScreen", true)
                intentTo(WebViewActivity::class.java, bundle)
            }
            R.id.tv_wait_receiver -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    Config.myPurchase + "?token=" + UserManager.instance
                        .getUserInfo().token + "&isVerified=" + UserManager.instance
                        .isRealName() + "&isFromApp=true&status=3"
                )
                bundle.putBoolean("fullScreen", true)
                intentTo(WebViewActivity::class.java, bundle)
            }
            R.id.tv_finish -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    Config.myPurchase + "?token=" + UserManager.instance
                        .getUserInfo().token + "&isVerified=" + UserManager.instance
                        .isRealName() + "&isFromApp=true&status=4"
                )
                bundle.putBoolean("fullScreen", true)
                intentTo(WebViewActivity::class.java, bundle)
            }
            // Same URL pattern on Config.mySell, but without a status parameter.
            R.id.tv_my_sale -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    Config.mySell + "?token=" + UserManager.instance
                        .getUserInfo().token + "&isVerified=" + UserManager.instance
                        .isRealName() + "&isFromApp=true"
                )
                bundle.putBoolean("fullScreen", true)
                intentTo(WebViewActivity::class.java, bundle)
            }
            // Native transfer screen, opened with an empty Bundle.
            R.id.tv_my_send -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                val bundle = Bundle()
                intentTo(SendNftActivity::class.java, bundle)
            }
            // Same URL pattern on Config.myPost.
            R.id.tv_my_post -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    Config.myPost + "?token=" + UserManager.instance
                        .getUserInfo().token + "&isVerified=" + UserManager.instance
                        .isRealName() + "&isFromApp=true"
                )
                bundle.putBoolean("fullScreen", true)
                intentTo(WebViewActivity::class.java, bundle)
            }
            // The goods row opens Config.tideList with the same parameters.
            R.id.rl_my_good -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                val bundle = Bundle()
                bundle.putString(
                    "url",
                    Config.tideList + "?token=" + UserManager.instance.getUserInfo().token + "&isVerified=" + UserManager.instance.isRealName() + "&isFromApp=true"
                )
                bundle.putBoolean("fullScreen", true)
                intentTo(WebViewActivity::class.java, bundle)
            }
            // Native deposit screen, opened with an empty Bundle.
            R.id.tv_my_deposit -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                val bundle = Bundle()


                intentTo(MyDepositActivity::class.java, bundle)
            }

            // Avatar and nickname act as one target: they open profile editing when signed in,
            // otherwise login.
            R.id.iv_pic
                , R.id.tv_nick_name,
            -> {
                if (UserManager.instance.isLogin()) {
                    intentTo(EditInfoActivity::class.java)
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

            // Its meaning follows the label set elsewhere. Signed in, it opens the NFT box list;
            // signed out, it is the login/register button.
            R.id.tv_login -> {
                if (UserManager.instance.isLogin()) {
                    intentTo(MyNftBoxActivity::class.java)
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                }
            }

            // Settings are shown as a dialog in childFragmentManager, so it is tied to this
            // fragment's lifecycle.
            R.id.iv_setting -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                SettingDialog.newInstance().show(childFragmentManager, "xx")
            }
            R.id.iv_invite -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                // The poster request is asynchronous. When the list is non-empty, the first
                // entry's imgUrl goes to InviteFriendDialog; an empty list gives an empty string.
                // In both cases the dialog is shown only from the storage-permission callback.
                mRepository.getInvitePoster(object : ResponseObserver<List<InvitePosterEntity>>() {
                    override fun success(data: List<InvitePosterEntity>) {
                        if (data.size > 0) {
                            getStoragePermission(object : OnPermissionCall {
                                override fun onPermissionCall() {
                                    InviteFriendDialog.newInstance(data.get(0).imgUrl)
                                        .show(childFragmentManager, "")
                                }
                            })
                        } else {
                            getStoragePermission(object : OnPermissionCall {
                                override fun onPermissionCall() {
                                    InviteFriendDialog.newInstance("")
                                        .show(childFragmentManager, "")
                                }
                            })
                        }
                    }

                    // Every error is toasted. Code 401 also routes to login, matching the
                    // expired-login note below.
                    override fun error(code: Int, msg: String) {
                        QToast.show(msg)
                        if (code == 401) {
                            //登录过期
                            val bundle = Bundle()
                            bundle.putBoolean("isFormWx", false)
                            intentTo(LoginByPhoneActivity::class.java, bundle)
                        }
                    }
                })

            }

            R.id.iv_scan -> {
                if (!UserManager.instance.isLogin()) {
                    val bundle = Bundle()
                    bundle.putBoolean("isFormWx", false)
                    intentTo(LoginByPhoneActivity::class.java, bundle)
                    return
                }
                // The scanner opens only from passPermissions. A denial shows a toast and nothing
                // else.
                PermissionsUtils.getInstance().checkPermissions(activity, cameraPer,
                    object : PermissionsUtils.IPermissionsResult {
                        override fun passPermissions() {
                            intentTo(QRCodeActivity::class.java)
                        }

                        override fun forbitPermissions() {
                            QToast.show("请授予扫码必要权限!")
                        }

                    })
            }

        }
    }

    private fun checkLogin() {

    }

    /**
     * Runs on every resume, so returning from profile editing, web pages or other screens reloads
     * the list and header.
     */
    override fun onResume() {
        super.onResume()
        getRefreshDelegate().refresh()
    }

    /**
     * A loginStatus of 2 first resets the header to the signed-out look and empties the shared
     * list, then refreshes. Any other value only refreshes, and loadUserDataSuccess later fills
     * the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginSuccessEvent: LoginSuccessEvent) {

        if (loginSuccessEvent.loginStatus == 2) {
            QImageLoader.loadAvatar(context, "", mUserPic)
            mUserName.text = "未登录"
            mLoginBtn.visibility = View.VISIBLE
            mLoginBtn.text = "登录/注册"
            mLoginBtn.setBackgroundResource(R.drawable.bcg_blue_btn)
            mNftLogo.visibility = View.INVISIBLE
            mTlId.visibility = View.INVISIBLE
            mPresenter.getDataSource().clear()
            mAdapter.notifyDataSetChanged()
            getRefreshDelegate().refresh()
        } else {
            getRefreshDelegate().refresh()
        }

    }

    /**
     * 重置为未登录状态并刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginStatusEvent: LoginStatusEvent) {
        QImageLoader.loadAvatar(context, "", mUserPic)
        mUserName.text = "未登录"
        mLoginBtn.text = "登录/注册"
        mLoginBtn.visibility = View.VISIBLE
        mLoginBtn.setBackgroundResource(R.drawable.bcg_blue_btn)
        mNftLogo.visibility = View.INVISIBLE
        mTlId.visibility = View.INVISIBLE
        // The shared list is cleared and the adapter notified right away, so the previous user's
        // collections disappear before the refresh answers.
        mPresenter.getDataSource().clear()
        mAdapter.notifyDataSetChanged()

        getRefreshDelegate().refresh()
    }

    /**
     * The isRegistered guard keeps unregister from being called for a subscriber that
     * onViewControl never registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
