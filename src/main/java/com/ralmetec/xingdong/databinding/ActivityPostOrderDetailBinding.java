/*
 * Builds or wraps the activity_post_order_detail view tree and exposes its RelativeLayout root
 * plus twenty-three child views. The inflate overloads create the tree unattached, optionally add
 * it to a parent, and pass the root to bind, which resolves each id in field order. The first id
 * not found stops the lookups and becomes a NullPointerException naming it, so a binding is only
 * ever built with every view present. Ids shared with the other bindings here, such as iv_back, do
 * not clash, because each bind searches only its own root.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.RoundImageView;
import com.ralmetec.xingdong.R;

public final class ActivityPostOrderDetailBinding implements ViewBinding {
  /**
   * Root passed to bind, typed RelativeLayout here unlike the other bindings' roots; getRoot
   * returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a FrameLayout or subclass; a view of another class under fl_process fails bind with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout flProcess;

  @NonNull
  public final ImageView ivBack;

  /**
   * iv_pic is bound here as RoundImageView while ActivityNumAvatarBinding binds the same id as
   * CircleImageView; both work because each lookup is confined to its own tree.
   */
  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final LinearLayout llExpressItem;

  @NonNull
  public final LinearLayout llOrderMsg;

  @NonNull
  public final LinearLayout llSaveExpress;

  /**
   * rl_cancel_post_item and tv_cancel_post are separate lookups; bind does not relate the row to
   * the text view.
   */
  @NonNull
  public final RelativeLayout rlCancelPostItem;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCancelPost;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpressAddress;

  /**
   * tv_express_address_post is its own id, resolved apart from tv_express_address.
   */
  @NonNull
  public final TextView tvExpressAddressPost;

  @NonNull
  public final TextView tvExpressNum;

  /**
   * tv_msg1 and tv_msg2 are two distinct ids, each required.
   */
  @NonNull
  public final TextView tvMsg1;

  @NonNull
  public final TextView tvMsg2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvSaveExpressNum;

  @NonNull
  public final TextView tvSeq;

  /**
   * Private, so instances come only from bind after all lookups pass. Fifteen arguments are
   * TextViews, so this argument order must match bind's call or views land in the wrong fields
   * without a compile error.
   */
  private ActivityPostOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flProcess, @NonNull ImageView ivBack, @NonNull RoundImageView ivPic,
      @NonNull LinearLayout llExpressItem, @NonNull LinearLayout llOrderMsg,
      @NonNull LinearLayout llSaveExpress, @NonNull RelativeLayout rlCancelPostItem,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCancelPost, @NonNull TextView tvCompany,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDesc,
      @NonNull TextView tvExpressAddress, @NonNull TextView tvExpressAddressPost,
      @NonNull TextView tvExpressNum, @NonNull TextView tvMsg1, @NonNull TextView tvMsg2,
      @NonNull TextView tvName, @NonNull TextView tvOrderStatus, @NonNull TextView tvPrice,
      @NonNull TextView tvProfit, @NonNull TextView tvSaveExpressNum, @NonNull TextView tvSeq) {
    this.rootView = rootView;
    this.flProcess = flProcess;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.llExpressItem = llExpressItem;
    this.llOrderMsg = llOrderMsg;
    this.llSaveExpress = llSaveExpress;
    this.rlCancelPostItem = rlCancelPostItem;
    this.rlTop = rlTop;
    this.tvCancelPost = tvCancelPost;
    this.tvCompany = tvCompany;
    this.tvCreateTime = tvCreateTime;
    this.tvDesc = tvDesc;
    this.tvExpressAddress = tvExpressAddress;
    this.tvExpressAddressPost = tvExpressAddressPost;
    this.tvExpressNum = tvExpressNum;
    this.tvMsg1 = tvMsg1;
    this.tvMsg2 = tvMsg2;
    this.tvName = tvName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
    this.tvProfit = tvProfit;
    this.tvSaveExpressNum = tvSaveExpressNum;
    this.tvSeq = tvSeq;
  }

  /**
   * Returns the RelativeLayout type so callers can use its layout API without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off; a non-null parent only supplies layout params, and the addView below
    // attaches, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_post_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as the view passed is the layout's
   * RelativeLayout root; each call repeats all twenty-three searches.
   */
  @NonNull
  public static ActivityPostOrderDetailBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Example: with ll_save_express absent, five lookups succeed, the break leaves id at
    // R.id.ll_save_express, and the other seventeen are skipped.
    missingId: {
      id = R.id.fl_process;
      FrameLayout flProcess = rootView.findViewById(id);
      if (flProcess == null) {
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

      id = R.id.ll_express_item;
      LinearLayout llExpressItem = rootView.findViewById(id);
      if (llExpressItem == null) {
        break missingId;
      }

      id = R.id.ll_order_msg;
      LinearLayout llOrderMsg = rootView.findViewById(id);
      if (llOrderMsg == null) {
        break missingId;
      }

      id = R.id.ll_save_express;
      LinearLayout llSaveExpress = rootView.findViewById(id);
      if (llSaveExpress == null) {
        break missingId;
      }

      id = R.id.rl_cancel_post_item;
      RelativeLayout rlCancelPostItem = rootView.findViewById(id);
      if (rlCancelPostItem == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_cancel_post;
      TextView tvCancelPost = rootView.findViewById(id);
      if (tvCancelPost == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_express_address;
      TextView tvExpressAddress = rootView.findViewById(id);
      if (tvExpressAddress == null) {
        break missingId;
      }

      id = R.id.tv_express_address_post;
      TextView tvExpressAddressPost = rootView.findViewById(id);
      if (tvExpressAddressPost == null) {
        break missingId;
      }

      id = R.id.tv_express_num;
      TextView tvExpressNum = rootView.findViewById(id);
      if (tvExpressNum == null) {
        break missingId;
      }

      id = R.id.tv_msg1;
      TextView tvMsg1 = rootView.findViewById(id);
      if (tvMsg1 == null) {
        break missingId;
      }

      id = R.id.tv_msg2;
      TextView tvMsg2 = rootView.findViewById(id);
      if (tvMsg2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_save_express_num;
      TextView tvSaveExpressNum = rootView.findViewById(id);
      if (tvSaveExpressNum == null) {
        break missingId;
      }

      // Last required id; getting past it means every field has a non-null view.
      id = R.id.tv_seq;
      TextView tvSeq = rootView.findViewById(id);
      if (tvSeq == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPostOrderDetailBinding((RelativeLayout) rootView, flProcess, ivBack, ivPic,
          llExpressItem, llOrderMsg, llSaveExpress, rlCancelPostItem, rlTop, tvCancelPost, tvCompany,
          tvCreateTime, tvDesc, tvExpressAddress, tvExpressAddressPost, tvExpressNum, tvMsg1,
          tvMsg2, tvName, tvOrderStatus, tvPrice, tvProfit, tvSaveExpressNum, tvSeq);
    }
    // id still holds the lookup that failed, so its resource name identifies exactly which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
