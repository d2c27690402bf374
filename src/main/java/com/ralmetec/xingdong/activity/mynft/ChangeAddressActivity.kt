/*
 * Shows the address passed in under "address" at the top of the screen and lists up to five of the
 * user's other addresses, so one can be picked and sent back. onViewControl reads that address,
 * registers for EventBus, builds the views and only then loads the list, because the load callback
 * fills the adapter that initView creates. Ticking a row marks only that entry's isCheck. Save
 * posts the ticked AddressEntity over EventBus and closes the screen. onEvent takes AddressEntity
 * posts from elsewhere and redraws the header. Registration is undone in onDestroy.
 */
package com.ralmetec.xingdong.activity.mynft

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvirex.api.response.WrapPageData
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.shop.AddressRepository
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.locate.CreateAddressActivity
import com.ralmetec.xingdong.activity.locate.LocateActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangeAddressActivity : BaseActivity(), View.OnClickListener {
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_change_address)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        val extras = intent.extras
        // The caller must put an AddressEntity under "address"; without it the !! throws a
        // NullPointerException and the screen does not open.
        mLastAddress = extras?.getParcelable<AddressEntity>("address")!!
        // EventBus throws if the same subscriber registers twice, so registration runs only when
        // needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Must come before getAllAddress, because the success callback uses mAdapter, which is
        // lateinit and only set here.
        initView()
        getAllAddress()
    }

    private fun getAllAddress() {
        mRepository.getAddressList(1, object : ResponseObserver<WrapPageData<AddressEntity>>() {
            override fun success(data: WrapPageData<AddressEntity>) {
                // ArrayList(data.result) makes a copy, so the removals below do not touch the
                // response's own list.
                val result: MutableList<AddressEntity> = ArrayList(data.result)
                // Drop the currently selected address from the candidates
                val iterator = result.iterator()
                while (iterator.hasNext()) {
                    // Matches by id, so every entry with the current address's id is dropped, not
                    // just the first.
                    if (iterator.next().id == mLastAddress.id) {
                        iterator.remove()
                    }
                }
                // Show at most five other addresses
                val list: List<AddressEntity>
                // With eight remaining entries, the else branch adds indexes 0 to 4. Entries are
                // appended rather than replaced; the list starts empty because this runs once per
                // screen.
                if (result.size <= 5) {
                    mAddressList.addAll(result)
                } else {
                    list = result.subList(0, 5);
                    mAddressList.addAll(list)
                }
                // The adapter holds mAddressList itself, so it needs this refresh to draw the new
                // rows.
                mAdapter.notifyDataSetChanged()
            }

            override fun error(code: Int, msg: String) {
                QToast.show(msg)
            }

        })
    }

    /**
     * Backing list shared with mAdapter; every change to it must be followed by a notify call.
     */
    private val mAddressList: MutableList<AddressEntity> = ArrayList()
    private val mAllDataList: MutableList<AddressEntity> = ArrayList()
    private lateinit var mName: TextView
    private lateinit var mPhone: TextView
    private lateinit var mDetailAddress: TextView
    private lateinit var mAdapter: ChangeAddressAdapter
    private lateinit var mEdit: ImageView
    private lateinit var mSave: TextView
    private lateinit var mRecyclerView: RecyclerView
    private val mRepository: AddressRepository = AddressRepository()
    /**
     * The address shown in the header. onEvent replaces it, and the edit button hands it to
     * CreateAddressActivity.
     */
    private lateinit var mLastAddress: AddressEntity
    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        mName = findViewById(R.id.tv_address_name)
        mPhone = findViewById(R.id.tv_phone)
        mEdit = findViewById(R.id.iv_edit)
        mDetailAddress = findViewById(R.id.tv_detail_address)
        mSave = findViewById(R.id.btn_save_change)
        mRecyclerView = findViewById(R.id.rv_address)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // BaseQuickAdapter keeps the list it is given, not a copy, which is why later edits to
        // mAddressList appear after notifyDataSetChanged.
        mAdapter = ChangeAddressAdapter(mAddressList)
        mRecyclerView.adapter = mAdapter
        mName.text = mLastAddress.name
        mPhone.text = mLastAddress.phone
        mDetailAddress.text = mLastAddress.area + mLastAddress.detailAddr
        mSave.setOnClickListener(this)
        mEdit.setOnClickListener(this)
        // Single choice: tapping the box in row 2 of four sets isCheck true on index 2 and false
        // on 0, 1 and 3. With no header added, position matches the list index.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_address) {
                mAddressList.forEachIndexed { index, addressEntity ->
                    if (position == index) {
                        addressEntity.isCheck = true
                    } else addressEntity.isCheck = false
                }
                mAdapter.notifyDataSetChanged()
            }
        }
        val footerView = layoutInflater.inflate(R.layout.footer_more, null)
        mAdapter.addFooterView(footerView);
        // The footer opens LocateActivity with isSelect set to false.
        footerView.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isSelect", false)
            intentTo(LocateActivity::class.java, bundle)
        }
    }

    /**
     * Delivered on the main thread because the handler writes to TextViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(addressEntity: AddressEntity) {
        // Only the header changes; the list below keeps the entries it already has.
        mLastAddress = addressEntity
        mName.text = addressEntity.name
        mPhone.text = addressEntity.phone
        mDetailAddress.text = addressEntity.area + addressEntity.detailAddr
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_save_change -> {
                // Posts every entry whose isCheck is set. If none is set, nothing is posted and
                // the screen just closes. Because this activity subscribes to AddressEntity, its
                // own onEvent also receives the post before finish.
                mAddressList.forEach {
                    if (it.isCheck) {
                        EventBus.getDefault().post(it)
                    }
                }
                finish()
            }
            R.id.iv_edit -> {
                var bundle = Bundle()
                // isModify tells CreateAddressActivity to edit mLastAddress rather than create a
                // new address.
                bundle.putBoolean("isModify", true)
                bundle.putParcelable("address", mLastAddress)
                intentTo(CreateAddressActivity::class.java, bundle)
            }
            R.id.iv_back -> {
                finish()
            }
        }
    }
}
