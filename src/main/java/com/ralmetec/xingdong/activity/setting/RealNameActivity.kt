/*
 * Collects a name and an ID number and submits them for identity verification through
 * RealNamePresenter. Two text watchers keep the submit button's selected state equal to "both
 * fields non-empty", and the click handler only submits while it is selected. On success the
 * presenter calls realNameSuccess, which closes the screen and marks the cached member as
 * verified. On failure it calls RealNameError, which shows the message until the next edit.
 */
package com.ralmetec.xingdong.activity.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.ralmetec.core_base.control.IViewControl
import com.ralmetec.core_base.mvp.BaseMvpActivity
import com.ralmetec.core_data.cache.UserManager
import com.ralmetec.xingdong.R
import com.ralmetec.xingdong.activity.setting.mvp.RealNameContract
import com.ralmetec.xingdong.activity.setting.mvp.RealNamePresenter

class RealNameActivity : BaseMvpActivity<RealNameContract.View, RealNameContract.Presenter>(),RealNameContract.View {

    private lateinit var mBack: ImageView
    private lateinit var mRealName: Button
    private lateinit var mName: EditText
    private lateinit var mIdNum: EditText
    private lateinit var mError: TextView

    override fun onViewControl(savedInstanceState: Bundle?, viewControl: IViewControl) {
        viewControl.setContentView(R.layout.activity_real_name)

        viewControl.setSupportBarTint(true, false)
        viewControl.setStatusBarLightMode(false)

        mError = findViewById(R.id.tv_error)
        mRealName = findViewById(R.id.btn_real_name)
        mIdNum = findViewById(R.id.et_id_num)
        mName = findViewById(R.id.et_name)
        mBack = findViewById(R.id.iv_back)

        // The watchers are attached before the click listener, so the button's selected state
        // tracks the fields from the first keystroke.
        setEt()
        mRealName.setOnClickListener {
            // isSelected serves as the enabled state. A tap while either field is empty does
            // nothing, and nothing is checked beyond non-emptiness before the request.
            if(mRealName.isSelected) {
                val idNum = mIdNum.text.toString()
                mPresenter.realName(idNum, mName.text.toString())
            }
        }
        mBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Each watcher recomputes readiness from both fields, using the new text of the one that
     * changed and the current text of the other. For example, typing "a" into the name while the
     * ID field holds "1" selects the button, and clearing either field deselects it.
     */
    private fun setEt() {
        mIdNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                mRealName.isSelected = canClickSure(p0.toString(), mName.text.toString())
                // Any edit hides the last server error, so a stale message never stays next to
                // changed input.
                mError.visibility = View.INVISIBLE
            }

        })

        mName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                mRealName.isSelected = canClickSure(p0.toString(), mIdNum.text.toString())
                mError.visibility = View.INVISIBLE
            }

        })
    }

    /**
     * The check is symmetric, so the order in which callers pass the two strings does not change
     * the result.
     */
    private fun canClickSure(name: String, idCard: String): Boolean {
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCard)
    }

    override fun createPresenter(): RealNameContract.Presenter {
        return RealNamePresenter()
    }

    /**
     * This writes isVerified into the cached profile, so other screens that read UserManager see
     * the user as verified without refetching.
     */
    override fun realNameSuccess() {
        finish()
        val userInfo = UserManager.instance.getUserInfo()
        userInfo.member.isVerified = true
        UserManager.instance.saveUserInfo(userInfo)
    }

    /**
     * INVISIBLE rather than GONE is used when hiding, so the layout does not shift when this
     * message appears or disappears.
     */
    override fun RealNameError(msg: String) {
        mError.visibility = View.VISIBLE
        mError.text = msg
    }
}
