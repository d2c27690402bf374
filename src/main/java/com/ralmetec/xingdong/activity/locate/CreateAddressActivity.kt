/*
 * Runs a form screen that either creates a shipping address or edits an existing one passed in the
 * intent. The onViewControl method reads the mode and the existing entity first, then initView
 * binds views and pre-fills them in edit mode. Clicks open a region picker, clear the form, or
 * validate and submit through AddressRepository. On a successful request the screen closes and
 * posts an AddressEntity on the default EventBus so other screens can react.
 */
package com.ralmetec.xingdong.activity.locate

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.github.gzuliyujiang.wheelpicker.AddressPicker
import com.ralmetec.api.net.ResponseObserver
import com.ralmetec.api.net.moudle.shop.AddressRepository
import com.ralmetec.api.net.moudle.shop.entity.AddressEntity
import com.ralmetec.core_base.base.BaseActivity
import com.ralmetec.core_base.common.QToast
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import org.greenrobot.eventbus.EventBus

class CreateAddressActivity : BaseActivity(), View.OnClickListener {

    private lateinit var mName: EditText
    private lateinit var mPhone: EditText
    private lateinit var mDetailAddress: EditText
    private lateinit var mSelectShen: RelativeLayout
    private lateinit var mClear: TextView
    private lateinit var mShen: TextView
    private lateinit var mSave: TextView
    private lateinit var mTitle: TextView
    /**
     * Assigned only in edit mode, so any read while creating a new address throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mModifyData: AddressEntity
    /**
     * Gates saving on a region being chosen: it is set by edit mode or a picker selection and
     * cleared by the clear button.
     */
    private var isSelectShen = false
    private var isModify = false
    private var mArea: String? = null
    private val mRepository = AddressRepository()
    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_new_address)
        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)
        // The intent must carry extras, or the !! throws. A missing key reads as false, which
        // means create mode.
        isModify = intent.extras!!.getBoolean("isModify")
        if (isModify) {
            isSelectShen = true
            // Edit mode requires an "address" parcelable, or the !! throws.
            mModifyData = intent.extras!!.getParcelable("address")!!
        }
        // This must run after mModifyData is set, because initView reads it to pre-fill the
        // fields.
        initView()
        if (isModify) {
            mTitle.text = "编辑收货地址"
        } else {
            mTitle.text = "新增收货地址"
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        mName = findViewById(R.id.et_name)
        mPhone = findViewById(R.id.et_phone)
        mDetailAddress = findViewById(R.id.et_detail_address)
        mSelectShen = findViewById(R.id.rl_select_shen)
        mClear = findViewById(R.id.tv_clear)
        mShen = findViewById(R.id.tv_shen)
        mSave = findViewById(R.id.tv_save)
        mTitle = findViewById(R.id.tv_title)
        mClear.setOnClickListener(this)
        mSave.setOnClickListener(this)
        mSelectShen.setOnClickListener(this)
        setPickView()
        if (isModify) {
            mName.setText(mModifyData.name)
            mPhone.setText(mModifyData.phone)
            mShen.text = mModifyData.area
            mDetailAddress.setText(mModifyData.detailAddr)
        }
    }

    override fun onClick(p: View) {
        when (p.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.rl_select_shen -> {
                showCityPicker()
                KeyboardUtils.hideSoftInput(this)
            }
            // Clearing also resets the region flag, so the user must pick a region again before
            // saving.
            R.id.tv_clear -> {
                mDetailAddress.setText("")
                mName.setText("")
                mPhone.setText("")
                mShen.text = ""
                isSelectShen = false
            }
            // Checks run in this order and the first failure shows a toast and returns, so no
            // request is sent with an empty field.
            R.id.tv_save -> {
                val name = mName.text.toString().trim()
                val phone = mPhone.text.toString().trim()
                val detail = mDetailAddress.text.toString().trim()
                // The region is sent as the displayed concatenated text, not as separate province,
                // city and county values.
                val shen = mShen.text.toString().trim()

                if (name.isEmpty()) {
                    QToast.show("请输入姓名")
                    return
                }
                if (phone.isEmpty()) {
                    QToast.show("请输入手机号码")
                    return
                }
                // This checks the flag rather than the text, so a cleared or never-picked region
                // blocks saving.
                if (!isSelectShen) {
                    QToast.show("请选择省市区县")
                    return
                }
                if (detail.isEmpty()) {
                    QToast.show("请输入详细地址")
                    return
                }

                if (isModify) {
                    val id = mModifyData.id.toString()
                    // An update keeps the entity's existing default flag and uses the current
                    // user's tlId from UserManager.
                    mRepository.updateAddress(id, shen, detail, mModifyData.isDefault,
                        UserManager.instance.getUserInfo().member.tlId , name, phone, object : ResponseObserver<String>(){
                            override fun success(data: String) {
                                // The activity finishes before the event is posted. The posted
                                // entity is rebuilt from the submitted values and the existing id.
                                finish()
                                val address = AddressEntity(shen,detail,mModifyData.id,false,UserManager.instance.getUserInfo().member.tlId.toInt(),name,false,phone)
                                EventBus.getDefault().post(address)
                                QToast.show("修改成功")
                            }

                            // On failure the server message is shown and the screen stays open, so
                            // the user can retry.
                            override fun error(code: Int, msg: String) {
                                QToast.show(msg)
                            }
                        })
                }else{
                    // A new address passes false in the position where the update call passes the
                    // existing default flag.
                    mRepository.addNewAddress(shen, detail, false,
                        UserManager.instance.getUserInfo().member.tlId , name, phone, object : ResponseObserver<String>(){
                            override fun success(data: String) {
                                finish()
                                QToast.show("添加成功")
                                // The String payload is not parsed, so the posted entity uses 0 as
                                // its id.
                                val address = AddressEntity(shen,detail,0,false,UserManager.instance.getUserInfo().member.tlId.toInt(),name,false,phone)
                                EventBus.getDefault().post(address)

                            }

                            override fun error(code: Int, msg: String) {
                                QToast.show(msg)
                            }
                        })
                }
            }
        }
    }


    private fun setPickView() {
    }

    private fun showCityPicker() {
        val picker = AddressPicker(this)
        picker.setAddressMode(0)
        picker.setOnAddressPickedListener { province, city, county ->
            mShen.text = province!!.name + city!!.name + county!!.name
            isSelectShen = true
        }

        picker.show()
    }


}
