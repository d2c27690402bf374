/*
 * Binds the activity_post_send layout to typed view references. Inflate builds the view tree from
 * that layout, and bind finds seventeen required child views by ID and passes them, with the root
 * cast to LinearLayout, to the private constructor. Both paths end in bind, so the same checks
 * apply whether a fresh tree is inflated or an existing one is bound. Every field is final and set
 * once, so an instance keeps pointing at the views of the one tree it was built from. A layout
 * change that drops any of these IDs makes bind throw instead of leaving a field null.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.RoundImageView;
import com.ralmetec.xingdong.R;

public final class ActivityPostSendBinding implements ViewBinding {
    /**
     * The root of the inflated tree, kept private and returned by getRoot, which narrows the
     * ViewBinding return type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbAgree;

    @NonNull
    public final EditText etSetPrice;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed as RoundImageView from the core_base module, so the view at iv_pic must be that class
     * or a subclass, otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final RoundImageView ivPic;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEstimateIncome;

    @NonNull
    public final TextView tvExpressFee;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPerice;

    @NonNull
    public final TextView tvPost;

    @NonNull
    public final TextView tvProfit;

    @NonNull
    public final TextView tvSeq;

    @NonNull
    public final TextView tvServiceFee;

    @NonNull
    public final TextView tvServicePer;

    @NonNull
    public final TextView tvTecFee;

    @NonNull
    public final TextView tvTecPer;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
     * ever assigned null.
     */
    private ActivityPostSendBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
            @NonNull EditText etSetPrice, @NonNull ImageView ivBack, @NonNull RoundImageView ivPic,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvDesc, @NonNull TextView tvEstimateIncome,
            @NonNull TextView tvExpressFee, @NonNull TextView tvName, @NonNull TextView tvPerice,
            @NonNull TextView tvPost, @NonNull TextView tvProfit, @NonNull TextView tvSeq,
            @NonNull TextView tvServiceFee, @NonNull TextView tvServicePer, @NonNull TextView tvTecFee,
            @NonNull TextView tvTecPer) {
        this.rootView = rootView;
        this.cbAgree = cbAgree;
        this.etSetPrice = etSetPrice;
        this.ivBack = ivBack;
        this.ivPic = ivPic;
        this.rlTop = rlTop;
        this.tvDesc = tvDesc;
        this.tvEstimateIncome = tvEstimateIncome;
        this.tvExpressFee = tvExpressFee;
        this.tvName = tvName;
        this.tvPerice = tvPerice;
        this.tvPost = tvPost;
        this.tvProfit = tvProfit;
        this.tvSeq = tvSeq;
        this.tvServiceFee = tvServiceFee;
        this.tvServicePer = tvServicePer;
        this.tvTecFee = tvTecFee;
        this.tvTecPer = tvTecPer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent, so the root comes back detached and without parent-derived
     * layout params, for the caller to place.
     */
    @NonNull
    public static ActivityPostSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, because with attach set to true it would return
     * parent instead of the layout's root and bind would search the wrong view. Parent still
     * supplies layout params, and addView does the attaching. When attachToParent is true, parent
     * must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static ActivityPostSendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_post_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already inflated tree, such as one set with setContentView. rootView itself
     * must be a LinearLayout, otherwise the cast at the end throws ClassCastException after all
     * lookups have passed.
     */
    @NonNull
    public static ActivityPostSendBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookups run in a fixed order and the first miss ends the block. If both cb_agree and
            // tv_seq were absent, only cb_agree would be reported and the later views would never
            // be searched.
            id = R.id.cb_agree;
            CheckBox cbAgree = rootView.findViewById(id);
            if (cbAgree == null) {
                break missingId;
            }

            id = R.id.et_set_price;
            EditText etSetPrice = rootView.findViewById(id);
            if (etSetPrice == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_pic;
            RoundImageView ivPic = rootView.findViewById(id);
            if (ivPic == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = rootView.findViewById(id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_estimate_income;
            TextView tvEstimateIncome = rootView.findViewById(id);
            if (tvEstimateIncome == null) {
                break missingId;
            }

            id = R.id.tv_express_fee;
            TextView tvExpressFee = rootView.findViewById(id);
            if (tvExpressFee == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_perice;
            TextView tvPerice = rootView.findViewById(id);
            if (tvPerice == null) {
                break missingId;
            }

            id = R.id.tv_post;
            TextView tvPost = rootView.findViewById(id);
            if (tvPost == null) {
                break missingId;
            }

            id = R.id.tv_profit;
            TextView tvProfit = rootView.findViewById(id);
            if (tvProfit == null) {
                break missingId;
            }

            id = R.id.tv_seq;
            TextView tvSeq = rootView.findViewById(id);
            if (tvSeq == null) {
                break missingId;
            }

            id = R.id.tv_service_fee;
            TextView tvServiceFee = rootView.findViewById(id);
            if (tvServiceFee == null) {
                break missingId;
            }

            id = R.id.tv_service_per;
            TextView tvServicePer = rootView.findViewById(id);
            if (tvServicePer == null) {
                break missingId;
            }

            id = R.id.tv_tec_fee;
            TextView tvTecFee = rootView.findViewById(id);
            if (tvTecFee == null) {
                break missingId;
            }

            id = R.id.tv_tec_per;
            TextView tvTecPer = rootView.findViewById(id);
            if (tvTecPer == null) {
                break missingId;
            }

            // All seventeen views were found, so the cast of the root to LinearLayout is the only
            // check left.
            return new ActivityPostSendBinding((LinearLayout) rootView, cbAgree, etSetPrice, ivBack,
                    ivPic, rlTop, tvDesc, tvEstimateIncome, tvExpressFee, tvName, tvPerice, tvPost,
                    tvProfit, tvSeq, tvServiceFee, tvServicePer, tvTecFee, tvTecPer);
        }
        // getResourceName gives "package:type/entry", e.g. "com.ralmetec.xingdong:id/tv_seq" when
        // tv_seq is the first lookup to fail.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes a missing view fail at bind time rather than show up later as a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
