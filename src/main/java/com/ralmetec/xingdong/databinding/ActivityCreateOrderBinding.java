/*
 * Gives typed access to the views of the activity_create_order layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which looks up each required child id in turn
 * and returns an instance only when all are found. If one is missing, bind throws
 * NullPointerException naming that id. The fields are final references into one inflated tree.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.CircleImageView;
import com.ralmetec.xingdong.R;

/**
 * The constructor is private, so instances come only from bind, after every child has passed its
 * null check.
 */
public final class ActivityCreateOrderBinding implements ViewBinding {

    /**
     * Found under R.id.cb_alipay. This is the first id checked, so a layout lacking it fails
     * before any other lookup. It is a separate view from rlAlipay.
     */
    public final CheckBox cbAlipay;

    public final CheckBox cbTlbc;

    /**
     * Typed as CircleImageView, so the layout element under iv_author_pic must be that class or a
     * subclass, or the cast in bind throws ClassCastException.
     */
    public final CircleImageView ivAuthorPic;

    /**
     * This is the view passed to bind, cast to LinearLayout, and returned by getRoot().
     */
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivNftPic;

    public final RelativeLayout rlAlipay;

    public final RelativeLayout rlTlbc;

    /**
     * Found under R.id.rv_pay_method. Nothing in this class sets an adapter or a layout manager on
     * it.
     */
    public final RecyclerView rvPayMethod;

    public final TextView tvAnd;

    public final TextView tvAuthorName;

    public final TextView tvNftName;

    public final TextView tvPay;

    public final TextView tvPayPrice;

    public final TextView tvPrice;

    public final TextView tvTlbcPrice;

    public final TextView tvTlbcTotalPrice;

    /**
     * Held as a plain View with no cast, so the layout may use any view class under v_line.
     */
    public final View vLine;

    /**
     * Inflates without a parent and without attaching, so the caller must place getRoot() itself.
     */
    public static ActivityCreateOrderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must be non-null, because addView is called on it
     * directly.
     */
    public static ActivityCreateOrderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The view is inflated with attachToRoot false, then added manually below. This keeps the
        // value handed to bind the layout's own root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_create_order, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup is nested inside the previous null check, and i tracks the id being looked up.
     * The first missing child therefore decides the exception message.
     */
    public static ActivityCreateOrderBinding bind(View view) {
        int i = R.id.cb_alipay;
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_alipay);
        if (checkBox != null) {
            i = R.id.cb_tlbc;
            CheckBox checkBox2 = (CheckBox) view.findViewById(R.id.cb_tlbc);
            if (checkBox2 != null) {
                i = R.id.iv_author_pic;
                CircleImageView circleImageView = (CircleImageView) view.findViewById(R.id.iv_author_pic);
                if (circleImageView != null) {
                    i = R.id.iv_back;
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_back);
                    if (imageView != null) {
                        i = R.id.iv_nft_pic;
                        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_nft_pic);
                        if (imageView2 != null) {
                            i = R.id.rl_alipay;
                            RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl_alipay);
                            if (relativeLayout != null) {
                                i = R.id.rl_tlbc;
                                RelativeLayout relativeLayout2 = (RelativeLayout) view.findViewById(R.id.rl_tlbc);
                                if (relativeLayout2 != null) {
                                    i = R.id.rv_pay_method;
                                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_pay_method);
                                    if (recyclerView != null) {
                                        i = R.id.tv_and;
                                        TextView textView = (TextView) view.findViewById(R.id.tv_and);
                                        if (textView != null) {
                                            i = R.id.tv_author_name;
                                            TextView textView2 = (TextView) view.findViewById(R.id.tv_author_name);
                                            if (textView2 != null) {
                                                i = R.id.tv_nft_name;
                                                TextView textView3 = (TextView) view.findViewById(R.id.tv_nft_name);
                                                if (textView3 != null) {
                                                    i = R.id.tv_pay;
                                                    TextView textView4 = (TextView) view.findViewById(R.id.tv_pay);
                                                    if (textView4 != null) {
                                                        i = R.id.tv_pay_price;
                                                        TextView textView5 = (TextView) view.findViewById(R.id.tv_pay_price);
                                                        if (textView5 != null) {
                                                            i = R.id.tv_price;
                                                            TextView textView6 = (TextView) view.findViewById(R.id.tv_price);
                                                            if (textView6 != null) {
                                                                i = R.id.tv_tlbc_price;
                                                                TextView textView7 = (TextView) view.findViewById(R.id.tv_tlbc_price);
                                                                if (textView7 != null) {
                                                                    i = R.id.tv_tlbc_total_price;
                                                                    TextView textView8 = (TextView) view.findViewById(R.id.tv_tlbc_total_price);
                                                                    if (textView8 != null) {
                                                                        i = R.id.v_line;
                                                                        // This is the last lookup, with no cast, because the
                                                                        // field type is View.
                                                                        View findViewById = view.findViewById(R.id.v_line);
                                                                        if (findViewById != null) {
                                                                            // The root is cast to LinearLayout only at this
                                                                            // point. A layout with a different root class passes
                                                                            // every child check and then throws
                                                                            // ClassCastException.
                                                                            return new ActivityCreateOrderBinding((LinearLayout) view, checkBox, checkBox2, circleImageView, imageView, imageView2, relativeLayout, relativeLayout2, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, findViewById);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if everything up to tv_tlbc_total_price is found but v_line is missing, i
        // is R.id.v_line, and the message reports its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The parameter order must match the call in bind. The two RelativeLayouts and the eight
     * TextViews are told apart only by position.
     */
    private ActivityCreateOrderBinding(LinearLayout linearLayout, CheckBox checkBox, CheckBox checkBox2, CircleImageView circleImageView, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RecyclerView recyclerView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, View view) {
        this.rootView = linearLayout;
        this.cbAlipay = checkBox;
        this.cbTlbc = checkBox2;
        this.ivAuthorPic = circleImageView;
        this.ivBack = imageView;
        this.ivNftPic = imageView2;
        this.rlAlipay = relativeLayout;
        this.rlTlbc = relativeLayout2;
        this.rvPayMethod = recyclerView;
        this.tvAnd = textView;
        this.tvAuthorName = textView2;
        this.tvNftName = textView3;
        this.tvPay = textView4;
        this.tvPayPrice = textView5;
        this.tvPrice = textView6;
        this.tvTlbcPrice = textView7;
        this.tvTlbcTotalPrice = textView8;
        this.vLine = view;
    }

    /**
     * Returns the narrower LinearLayout type, the same instance that bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
