/*
 * Builds or wraps the activity_order_detail view tree and exposes its LinearLayout root plus
 * twenty-three child views: images, RelativeLayout rows, text views and a plain View. inflate
 * creates the tree without attaching it, optionally adds it to the parent itself, and hands the
 * root to bind. bind resolves each id in field order, and the first one not found ends the search
 * with a NullPointerException naming it, so every returned binding has all fields set. Holding the
 * binding keeps these view references reachable for as long as the caller keeps it.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; getRoot returns it, and it is not itself
   * searched for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAutherPic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNftPic;

  /**
   * Looked up as pay_item, without the rl_ prefix of the other RelativeLayout fields, but checked
   * and required just like them.
   */
  @NonNull
  public final RelativeLayout payItem;

  @NonNull
  public final RelativeLayout rlCheckBox;

  /**
   * rl_create_time and tv_create_time are resolved independently; bind does not check whether the
   * text view sits inside this row.
   */
  @NonNull
  public final RelativeLayout rlCreateTime;

  @NonNull
  public final RelativeLayout rlOrderAmount;

  @NonNull
  public final RelativeLayout rlOrderNum;

  @NonNull
  public final RelativeLayout rlPayMethod;

  @NonNull
  public final TextView tvAutherName;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCheckBox;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvNftName;

  @NonNull
  public final TextView tvOrderAmount;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvReleaseTime;

  @NonNull
  public final TextView tvTlbcPrice;

  /**
   * Plain View type, so whatever class carries v_line is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * Private and called only from bind after every lookup succeeded, which is what lets all fields
   * be non-null. Thirteen of the arguments are TextViews, so swapping two of them in this order
   * would still compile but put the wrong view in a field.
   */
  private ActivityOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAutherPic, @NonNull ImageView ivBack, @NonNull ImageView ivNftPic,
      @NonNull RelativeLayout payItem, @NonNull RelativeLayout rlCheckBox,
      @NonNull RelativeLayout rlCreateTime, @NonNull RelativeLayout rlOrderAmount,
      @NonNull RelativeLayout rlOrderNum, @NonNull RelativeLayout rlPayMethod,
      @NonNull TextView tvAutherName, @NonNull TextView tvCancel, @NonNull TextView tvCheckBox,
      @NonNull TextView tvCreateTime, @NonNull TextView tvNftName, @NonNull TextView tvOrderAmount,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderState, @NonNull TextView tvPay,
      @NonNull TextView tvPayMethod, @NonNull TextView tvPrice, @NonNull TextView tvReleaseTime,
      @NonNull TextView tvTlbcPrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivAutherPic = ivAutherPic;
    this.ivBack = ivBack;
    this.ivNftPic = ivNftPic;
    this.payItem = payItem;
    this.rlCheckBox = rlCheckBox;
    this.rlCreateTime = rlCreateTime;
    this.rlOrderAmount = rlOrderAmount;
    this.rlOrderNum = rlOrderNum;
    this.rlPayMethod = rlPayMethod;
    this.tvAutherName = tvAutherName;
    this.tvCancel = tvCancel;
    this.tvCheckBox = tvCheckBox;
    this.tvCreateTime = tvCreateTime;
    this.tvNftName = tvNftName;
    this.tvOrderAmount = tvOrderAmount;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderState = tvOrderState;
    this.tvPay = tvPay;
    this.tvPayMethod = tvPayMethod;
    this.tvPrice = tvPrice;
    this.tvReleaseTime = tvReleaseTime;
    this.tvTlbcPrice = tvTlbcPrice;
    this.vLine = vLine;
  }

  /**
   * Covariant return: callers get the LinearLayout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if non-null, only supplies layout params, and attaching
    // is left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps an existing tree whose root is this layout's LinearLayout; it runs one findViewById per
   * field, twenty-three searches, so callers keep the result rather than binding again.
   */
  @NonNull
  public static ActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Example: if only tv_pay is absent, the first seventeen lookups succeed, the break leaves id
    // at R.id.tv_pay, and the last five lookups are skipped.
    missingId: {
      id = R.id.iv_auther_pic;
      // findViewById casts its result to the local's type, so a view of another class under
      // iv_auther_pic throws ClassCastException here instead of breaking out; the same holds for
      // every lookup below.
      ImageView ivAutherPic = rootView.findViewById(id);
      if (ivAutherPic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_nft_pic;
      ImageView ivNftPic = rootView.findViewById(id);
      if (ivNftPic == null) {
        break missingId;
      }

      id = R.id.pay_item;
      RelativeLayout payItem = rootView.findViewById(id);
      if (payItem == null) {
        break missingId;
      }

      id = R.id.rl_check_box;
      RelativeLayout rlCheckBox = rootView.findViewById(id);
      if (rlCheckBox == null) {
        break missingId;
      }

      id = R.id.rl_create_time;
      RelativeLayout rlCreateTime = rootView.findViewById(id);
      if (rlCreateTime == null) {
        break missingId;
      }

      id = R.id.rl_order_amount;
      RelativeLayout rlOrderAmount = rootView.findViewById(id);
      if (rlOrderAmount == null) {
        break missingId;
      }

      id = R.id.rl_order_num;
      RelativeLayout rlOrderNum = rootView.findViewById(id);
      if (rlOrderNum == null) {
        break missingId;
      }

      id = R.id.rl_pay_method;
      RelativeLayout rlPayMethod = rootView.findViewById(id);
      if (rlPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_auther_name;
      TextView tvAutherName = rootView.findViewById(id);
      if (tvAutherName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_check_box;
      TextView tvCheckBox = rootView.findViewById(id);
      if (tvCheckBox == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_nft_name;
      TextView tvNftName = rootView.findViewById(id);
      if (tvNftName == null) {
        break missingId;
      }

      id = R.id.tv_order_amount;
      TextView tvOrderAmount = rootView.findViewById(id);
      if (tvOrderAmount == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_state;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_release_time;
      TextView tvReleaseTime = rootView.findViewById(id);
      if (tvReleaseTime == null) {
        break missingId;
      }

      id = R.id.tv_tlbc_price;
      TextView tvTlbcPrice = rootView.findViewById(id);
      if (tvTlbcPrice == null) {
        break missingId;
      }

      // Last lookup; passing it means all twenty-three views were found.
      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, ivAutherPic, ivBack, ivNftPic,
          payItem, rlCheckBox, rlCreateTime, rlOrderAmount, rlOrderNum, rlPayMethod, tvAutherName,
          tvCancel, tvCheckBox, tvCreateTime, tvNftName, tvOrderAmount, tvOrderNum, tvOrderState,
          tvPay, tvPayMethod, tvPrice, tvReleaseTime, tvTlbcPrice, vLine);
    }
    // The resource name of the id left by the break, not a bare integer, goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
