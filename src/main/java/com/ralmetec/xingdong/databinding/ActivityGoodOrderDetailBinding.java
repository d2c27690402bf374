/*
 * Gives typed, named access to the 57 views of the activity_good_order_detail layout through one
 * object whose fields never change. The two inflate methods build the tree and pass its root to
 * bind, and bind can also be handed a tree inflated elsewhere. bind looks up every id in a fixed
 * order and stops at the first one that returns null, throwing with that id's resource name.
 * Otherwise it feeds all found views to the private constructor, which only stores them, and
 * getRoot hands back the RelativeLayout root.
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

import com.ralmetec.core_base.view.RoundImageView;
import com.ralmetec.xingdong.R;

public final class ActivityGoodOrderDetailBinding implements ViewBinding {
  /**
   * Typed RelativeLayout because bind casts its argument to that type; getRoot returns it with
   * this narrower type rather than the plain View that ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor, and none can be null, since bind
   * builds an instance only after all 57 lookups succeed.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Declared as RoundImageView, so bind assigns the found view to that type; if the element with
   * this id in the layout is some other class, bind fails with a ClassCastException rather than
   * the missing-view error.
   */
  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final RoundImageView ivPicSend;

  @NonNull
  public final ImageView ivReceiver;

  @NonNull
  public final ImageView ivSuanli;

  @NonNull
  public final LinearLayout llCopyright;

  /**
   * Sixteen RelativeLayout fields follow, each matched to an rl_ id. bind checks them in this same
   * declaration order, so a missing one is reported before any tv_ view is checked.
   */
  @NonNull
  public final RelativeLayout rlAddressItem;

  @NonNull
  public final RelativeLayout rlCreateTime;

  @NonNull
  public final RelativeLayout rlDepositItem;

  @NonNull
  public final RelativeLayout rlExpressFee;

  @NonNull
  public final RelativeLayout rlExpressItem;

  @NonNull
  public final RelativeLayout rlLotteryCodeItem;

  @NonNull
  public final RelativeLayout rlLotteryPayItem;

  @NonNull
  public final RelativeLayout rlNeedPay;

  @NonNull
  public final RelativeLayout rlOrderNum;

  @NonNull
  public final RelativeLayout rlPayMethod;

  @NonNull
  public final RelativeLayout rlPayTime;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final RelativeLayout rlTlbcPay;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlTotalPrice;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvCancel;

  /**
   * Bound to its own id, tv_cancel1, separate from tvCancel; both views must exist for binding to
   * succeed.
   */
  @NonNull
  public final TextView tvCancel1;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDepositService;

  @NonNull
  public final TextView tvDepositTip;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvEquityName;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvExpressFee;

  @NonNull
  public final TextView tvExpressNum;

  @NonNull
  public final TextView tvLotteryCode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderCancelTime;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPayGetCode;

  /**
   * Despite its tv prefix, this field holds a RelativeLayout because the tv_pay_item element is
   * bound as one; TextView methods cannot be called on it without a cast.
   */
  @NonNull
  public final RelativeLayout tvPayItem;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayTitle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSuanli;

  @NonNull
  public final TextView tvSuanliTip;

  @NonNull
  public final TextView tvSureReceive;

  @NonNull
  public final TextView tvSurplusTime;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTlbcPay;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private: only bind creates instances. Many arguments share a type, so two RelativeLayout or
   * TextView arguments given in swapped positions would still compile; the order here must match
   * both the call in bind and the field list.
   */
  private ActivityGoodOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivEdit, @NonNull RoundImageView ivPic, @NonNull RoundImageView ivPicSend,
      @NonNull ImageView ivReceiver, @NonNull ImageView ivSuanli,
      @NonNull LinearLayout llCopyright, @NonNull RelativeLayout rlAddressItem,
      @NonNull RelativeLayout rlCreateTime, @NonNull RelativeLayout rlDepositItem,
      @NonNull RelativeLayout rlExpressFee, @NonNull RelativeLayout rlExpressItem,
      @NonNull RelativeLayout rlLotteryCodeItem, @NonNull RelativeLayout rlLotteryPayItem,
      @NonNull RelativeLayout rlNeedPay, @NonNull RelativeLayout rlOrderNum,
      @NonNull RelativeLayout rlPayMethod, @NonNull RelativeLayout rlPayTime,
      @NonNull RelativeLayout rlPic, @NonNull RelativeLayout rlSend,
      @NonNull RelativeLayout rlTlbcPay, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlTotalPrice, @NonNull TextView tvAddressName,
      @NonNull TextView tvCancel, @NonNull TextView tvCancel1, @NonNull TextView tvCreateTime,
      @NonNull TextView tvDeposit, @NonNull TextView tvDepositService,
      @NonNull TextView tvDepositTip, @NonNull TextView tvDetailAddress,
      @NonNull TextView tvEquityName, @NonNull TextView tvExpressCompany,
      @NonNull TextView tvExpressFee, @NonNull TextView tvExpressNum,
      @NonNull TextView tvLotteryCode, @NonNull TextView tvName, @NonNull TextView tvNeedPay,
      @NonNull TextView tvNum, @NonNull TextView tvOrderCancelTime,
      @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvPayGetCode, @NonNull RelativeLayout tvPayItem,
      @NonNull TextView tvPayMethod, @NonNull TextView tvPayNow, @NonNull TextView tvPayTime,
      @NonNull TextView tvPayTitle, @NonNull TextView tvPhone, @NonNull TextView tvPrice,
      @NonNull TextView tvSuanli, @NonNull TextView tvSuanliTip,
      @NonNull TextView tvSureReceive, @NonNull TextView tvSurplusTime, @NonNull TextView tvTip,
      @NonNull TextView tvTlbcPay, @NonNull TextView tvTotalPrice) {
    // Plain assignments only; no view is configured here, so building a binding changes nothing in
    // the tree.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivPic = ivPic;
    this.ivPicSend = ivPicSend;
    this.ivReceiver = ivReceiver;
    this.ivSuanli = ivSuanli;
    this.llCopyright = llCopyright;
    this.rlAddressItem = rlAddressItem;
    this.rlCreateTime = rlCreateTime;
    this.rlDepositItem = rlDepositItem;
    this.rlExpressFee = rlExpressFee;
    this.rlExpressItem = rlExpressItem;
    this.rlLotteryCodeItem = rlLotteryCodeItem;
    this.rlLotteryPayItem = rlLotteryPayItem;
    this.rlNeedPay = rlNeedPay;
    this.rlOrderNum = rlOrderNum;
    this.rlPayMethod = rlPayMethod;
    this.rlPayTime = rlPayTime;
    this.rlPic = rlPic;
    this.rlSend = rlSend;
    this.rlTlbcPay = rlTlbcPay;
    this.rlTop = rlTop;
    this.rlTotalPrice = rlTotalPrice;
    this.tvAddressName = tvAddressName;
    this.tvCancel = tvCancel;
    this.tvCancel1 = tvCancel1;
    this.tvCreateTime = tvCreateTime;
    this.tvDeposit = tvDeposit;
    this.tvDepositService = tvDepositService;
    this.tvDepositTip = tvDepositTip;
    this.tvDetailAddress = tvDetailAddress;
    this.tvEquityName = tvEquityName;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressFee = tvExpressFee;
    this.tvExpressNum = tvExpressNum;
    this.tvLotteryCode = tvLotteryCode;
    this.tvName = tvName;
    this.tvNeedPay = tvNeedPay;
    this.tvNum = tvNum;
    this.tvOrderCancelTime = tvOrderCancelTime;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayGetCode = tvPayGetCode;
    this.tvPayItem = tvPayItem;
    this.tvPayMethod = tvPayMethod;
    this.tvPayNow = tvPayNow;
    this.tvPayTime = tvPayTime;
    this.tvPayTitle = tvPayTitle;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvSuanli = tvSuanli;
    this.tvSuanliTip = tvSuanliTip;
    this.tvSureReceive = tvSureReceive;
    this.tvSurplusTime = tvSurplusTime;
    this.tvTip = tvTip;
    this.tvTlbcPay = tvTlbcPay;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the same root object that was handed to bind, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no layout params generated from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and, when requested, adds the root itself afterwards; the parent
    // is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_good_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a view is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Usable on a tree inflated elsewhere; the root passed in must be a RelativeLayout and must
   * contain all 57 ids, or this throws.
   */
  @NonNull
  public static ActivityGoodOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after this block with id holding the id that failed.
    // Each path assigns id before the break, which is what lets Java accept reading id below even
    // though it has no initializer.
    missingId: {
      // Lookups follow the field declaration order. Only the first missing view is reported, so
      // after that one is added, the next run may stop at a later one.
      id = R.id.iv_back;
      // findViewById searches the root and its descendants, so a bound view may sit at any depth
      // below the root.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      RoundImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_send;
      RoundImageView ivPicSend = rootView.findViewById(id);
      if (ivPicSend == null) {
        break missingId;
      }

      id = R.id.iv_receiver;
      ImageView ivReceiver = rootView.findViewById(id);
      if (ivReceiver == null) {
        break missingId;
      }

      id = R.id.iv_suanli;
      ImageView ivSuanli = rootView.findViewById(id);
      if (ivSuanli == null) {
        break missingId;
      }

      id = R.id.ll_copyright;
      LinearLayout llCopyright = rootView.findViewById(id);
      if (llCopyright == null) {
        break missingId;
      }

      id = R.id.rl_address_item;
      RelativeLayout rlAddressItem = rootView.findViewById(id);
      if (rlAddressItem == null) {
        break missingId;
      }

      id = R.id.rl_create_time;
      RelativeLayout rlCreateTime = rootView.findViewById(id);
      if (rlCreateTime == null) {
        break missingId;
      }

      id = R.id.rl_deposit_item;
      RelativeLayout rlDepositItem = rootView.findViewById(id);
      if (rlDepositItem == null) {
        break missingId;
      }

      id = R.id.rl_express_fee;
      RelativeLayout rlExpressFee = rootView.findViewById(id);
      if (rlExpressFee == null) {
        break missingId;
      }

      id = R.id.rl_express_item;
      RelativeLayout rlExpressItem = rootView.findViewById(id);
      if (rlExpressItem == null) {
        break missingId;
      }

      id = R.id.rl_lottery_code_item;
      RelativeLayout rlLotteryCodeItem = rootView.findViewById(id);
      if (rlLotteryCodeItem == null) {
        break missingId;
      }

      id = R.id.rl_lottery_pay_item;
      RelativeLayout rlLotteryPayItem = rootView.findViewById(id);
      if (rlLotteryPayItem == null) {
        break missingId;
      }

      id = R.id.rl_need_pay;
      RelativeLayout rlNeedPay = rootView.findViewById(id);
      if (rlNeedPay == null) {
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

      id = R.id.rl_pay_time;
      RelativeLayout rlPayTime = rootView.findViewById(id);
      if (rlPayTime == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = rootView.findViewById(id);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.rl_tlbc_pay;
      RelativeLayout rlTlbcPay = rootView.findViewById(id);
      if (rlTlbcPay == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_total_price;
      RelativeLayout rlTotalPrice = rootView.findViewById(id);
      if (rlTotalPrice == null) {
        break missingId;
      }

      // The tv_ lookups start here; each one is a TextView except tv_pay_item further down.
      id = R.id.tv_address_name;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      // Worked case: if tv_cancel1 is absent, every earlier lookup has passed, id is set to
      // R.id.tv_cancel1, findViewById returns null, the break skips the remaining 31 lookups, and
      // the message names tv_cancel1.
      id = R.id.tv_cancel1;
      TextView tvCancel1 = rootView.findViewById(id);
      if (tvCancel1 == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit_service;
      TextView tvDepositService = rootView.findViewById(id);
      if (tvDepositService == null) {
        break missingId;
      }

      id = R.id.tv_deposit_tip;
      TextView tvDepositTip = rootView.findViewById(id);
      if (tvDepositTip == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_equity_name;
      TextView tvEquityName = rootView.findViewById(id);
      if (tvEquityName == null) {
        break missingId;
      }

      id = R.id.tv_express_company;
      TextView tvExpressCompany = rootView.findViewById(id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tv_express_fee;
      TextView tvExpressFee = rootView.findViewById(id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tv_express_num;
      TextView tvExpressNum = rootView.findViewById(id);
      if (tvExpressNum == null) {
        break missingId;
      }

      id = R.id.tv_lottery_code;
      TextView tvLotteryCode = rootView.findViewById(id);
      if (tvLotteryCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = rootView.findViewById(id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order_cancel_time;
      TextView tvOrderCancelTime = rootView.findViewById(id);
      if (tvOrderCancelTime == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_pay_get_code;
      TextView tvPayGetCode = rootView.findViewById(id);
      if (tvPayGetCode == null) {
        break missingId;
      }

      // Assigned to RelativeLayout, so if the layout declares tv_pay_item as a TextView, the
      // implicit cast throws a ClassCastException here.
      id = R.id.tv_pay_item;
      RelativeLayout tvPayItem = rootView.findViewById(id);
      if (tvPayItem == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      TextView tvPayNow = rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      TextView tvPayTitle = rootView.findViewById(id);
      if (tvPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_suanli;
      TextView tvSuanli = rootView.findViewById(id);
      if (tvSuanli == null) {
        break missingId;
      }

      id = R.id.tv_suanli_tip;
      TextView tvSuanliTip = rootView.findViewById(id);
      if (tvSuanliTip == null) {
        break missingId;
      }

      id = R.id.tv_sure_receive;
      TextView tvSureReceive = rootView.findViewById(id);
      if (tvSureReceive == null) {
        break missingId;
      }

      id = R.id.tv_surplus_time;
      TextView tvSurplusTime = rootView.findViewById(id);
      if (tvSurplusTime == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tlbc_pay;
      TextView tvTlbcPay = rootView.findViewById(id);
      if (tvTlbcPay == null) {
        break missingId;
      }

      // Last lookup; once it passes, all 57 views are known to be non-null.
      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only when no lookup failed. The cast throws a ClassCastException if the root is
      // some other view type, and the argument order must line up with the constructor's
      // parameters.
      return new ActivityGoodOrderDetailBinding((RelativeLayout) rootView, ivBack, ivEdit, ivPic,
          ivPicSend, ivReceiver, ivSuanli, llCopyright, rlAddressItem, rlCreateTime, rlDepositItem,
          rlExpressFee, rlExpressItem, rlLotteryCodeItem, rlLotteryPayItem, rlNeedPay, rlOrderNum,
          rlPayMethod, rlPayTime, rlPic, rlSend, rlTlbcPay, rlTop, rlTotalPrice, tvAddressName,
          tvCancel, tvCancel1, tvCreateTime, tvDeposit, tvDepositService, tvDepositTip,
          tvDetailAddress, tvEquityName, tvExpressCompany, tvExpressFee, tvExpressNum,
          tvLotteryCode, tvName, tvNeedPay, tvNum, tvOrderCancelTime, tvOrderNum, tvOrderStatus,
          tvPayGetCode, tvPayItem, tvPayMethod, tvPayNow, tvPayTime, tvPayTitle, tvPhone, tvPrice,
          tvSuanli, tvSuanliTip, tvSureReceive, tvSurplusTime, tvTip, tvTlbcPay, tvTotalPrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example one
    // ending in id/tv_total_price when that lookup failed. The local missingId may share the
    // label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding is all-or-nothing: views found before the failure are dropped, and no partly filled
    // binding reaches the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
