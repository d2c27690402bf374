/*
 * Holds typed references to the views of the R.layout.activity_sale_order_detail layout, so
 * callers reach each one through a final field instead of repeated lookups. Both inflate methods
 * build the view tree and pass its root to bind. bind finds every required child by id, stops at
 * the first one absent, and otherwise hands them all to the private constructor. A returned
 * binding therefore has no null fields, and all of them point into the one tree returned by
 * getRoot. Each call to inflate or bind returns a new binding object.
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

import com.ralmetec.core_base.view.CircleImageView;
import com.ralmetec.core_base.view.RoundImageView;
import com.ralmetec.xingdong.R;

/**
 * The fields are assigned once in the constructor, so views added or replaced in the tree later
 * are not picked up unless bind is called again on the new tree.
 */
public final class ActivitySaleOrderDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Because bind casts the view it receives to RelativeLayout, the
   * layout's root element must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field below, this is set by bind from a findViewById call that did not
   * return null.
   */
  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CircleImageView from com.ralmetec.core_base.view, so the element with id iv_head_pic
   * must be that class or a subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircleImageView ivHeadPic;

  @NonNull
  public final ImageView ivNft;

  /**
   * Declared as RoundImageView, as is ivPicSend, so both matching layout elements must be of that
   * type for bind to succeed.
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
  public final RelativeLayout rlNeedPay;

  @NonNull
  public final RelativeLayout rlOrderNum;

  @NonNull
  public final RelativeLayout rlPayMethod;

  @NonNull
  public final RelativeLayout rlPayTime;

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
  public final TextView tvName;

  @NonNull
  public final TextView tvNeedPay;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderStatus;

  /**
   * Despite the tv prefix, this field is a RelativeLayout, matching the element with id
   * tv_pay_item, so TextView methods such as setText are not available on it.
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
  public final TextView tvSeller;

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
   * Only bind calls this constructor, after every lookup has returned a non-null view. The
   * parameter order must match bind's argument list exactly, because many neighbouring parameters
   * share a type and a swap would still compile.
   */
  private ActivitySaleOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivHeadPic, @NonNull ImageView ivNft, @NonNull RoundImageView ivPic,
      @NonNull RoundImageView ivPicSend, @NonNull ImageView ivReceiver, @NonNull ImageView ivSuanli,
      @NonNull LinearLayout llCopyright, @NonNull RelativeLayout rlAddressItem,
      @NonNull RelativeLayout rlCreateTime, @NonNull RelativeLayout rlDepositItem,
      @NonNull RelativeLayout rlExpressFee, @NonNull RelativeLayout rlExpressItem,
      @NonNull RelativeLayout rlNeedPay, @NonNull RelativeLayout rlOrderNum,
      @NonNull RelativeLayout rlPayMethod, @NonNull RelativeLayout rlPayTime,
      @NonNull RelativeLayout rlSend, @NonNull RelativeLayout rlTlbcPay,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTotalPrice,
      @NonNull TextView tvAddressName, @NonNull TextView tvCreateTime, @NonNull TextView tvDeposit,
      @NonNull TextView tvDepositService, @NonNull TextView tvDepositTip,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvEquityName,
      @NonNull TextView tvExpressCompany, @NonNull TextView tvExpressFee,
      @NonNull TextView tvExpressNum, @NonNull TextView tvName, @NonNull TextView tvNeedPay,
      @NonNull TextView tvNum, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus,
      @NonNull RelativeLayout tvPayItem, @NonNull TextView tvPayMethod, @NonNull TextView tvPayNow,
      @NonNull TextView tvPayTime, @NonNull TextView tvPayTitle, @NonNull TextView tvPhone,
      @NonNull TextView tvPrice, @NonNull TextView tvSeller, @NonNull TextView tvSuanli,
      @NonNull TextView tvSuanliTip, @NonNull TextView tvSureReceive, @NonNull TextView tvSurplusTime,
      @NonNull TextView tvTip, @NonNull TextView tvTlbcPay, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHeadPic = ivHeadPic;
    this.ivNft = ivNft;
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
    this.rlNeedPay = rlNeedPay;
    this.rlOrderNum = rlOrderNum;
    this.rlPayMethod = rlPayMethod;
    this.rlPayTime = rlPayTime;
    this.rlSend = rlSend;
    this.rlTlbcPay = rlTlbcPay;
    this.rlTop = rlTop;
    this.rlTotalPrice = rlTotalPrice;
    this.tvAddressName = tvAddressName;
    this.tvCreateTime = tvCreateTime;
    this.tvDeposit = tvDeposit;
    this.tvDepositService = tvDepositService;
    this.tvDepositTip = tvDepositTip;
    this.tvDetailAddress = tvDetailAddress;
    this.tvEquityName = tvEquityName;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressFee = tvExpressFee;
    this.tvExpressNum = tvExpressNum;
    this.tvName = tvName;
    this.tvNeedPay = tvNeedPay;
    this.tvNum = tvNum;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayItem = tvPayItem;
    this.tvPayMethod = tvPayMethod;
    this.tvPayNow = tvPayNow;
    this.tvPayTime = tvPayTime;
    this.tvPayTitle = tvPayTitle;
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvSeller = tvSeller;
    this.tvSuanli = tvSuanli;
    this.tvSuanliTip = tvSuanliTip;
    this.tvSureReceive = tvSureReceive;
    this.tvSurplusTime = tvSurplusTime;
    this.tvTip = tvTip;
    this.tvTlbcPay = tvTlbcPay;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the exact RelativeLayout instance bind received, narrowed from the View type declared
   * by ViewBinding, so callers get layout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the root's
   * layout_ attributes are not applied until the caller adds the view somewhere.
   */
  @NonNull
  public static ActivitySaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because parent.addView is called on it
   * directly. When it is false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static ActivitySaleOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching is requested. With a non-null parent, the inflater
    // still uses it to build the root's LayoutParams, and with attachToRoot false it returns the
    // layout's own root rather than the parent. The attach is then done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_sale_order_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, carrying the LayoutParams built by the inflater
      // above.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Succeeds only if all 51 ids resolve, within rootView or its descendants, to views of the
   * declared types and rootView is a RelativeLayout. Otherwise it throws instead of returning a
   * partial binding.
   */
  @NonNull
  public static ActivitySaleOrderDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path below, with id
    // still holding the id that failed.
    missingId: {
      // id is overwritten before each lookup, so after a break it names exactly the lookup that
      // returned null. For example, if iv_back is found but iv_head_pic is not, id equals
      // R.id.iv_head_pic when control leaves the block.
      id = R.id.iv_back;
      // findViewById is generic, so its result is cast to the local variable's type. A view that
      // exists under this id but has another class causes a ClassCastException here, not the
      // missing-view error.
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        // Leaves the labeled block, skipping every later lookup and the constructor call.
        break missingId;
      }

      id = R.id.iv_head_pic;
      CircleImageView ivHeadPic = rootView.findViewById(id);
      if (ivHeadPic == null) {
        break missingId;
      }

      id = R.id.iv_nft;
      ImageView ivNft = rootView.findViewById(id);
      if (ivNft == null) {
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

      id = R.id.tv_address_name;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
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

      // This lookup expects a RelativeLayout even though the id starts with tv_, so a TextView
      // under tv_pay_item would fail the cast.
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

      id = R.id.tv_seller;
      TextView tvSeller = rootView.findViewById(id);
      if (tvSeller == null) {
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

      // The last of the 51 checks. Reaching the return below means every view argument is
      // non-null.
      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass. A layout that has every id but whose root is
      // not a RelativeLayout fails here with a ClassCastException, while a missing id is always
      // reported first.
      return new ActivitySaleOrderDetailBinding((RelativeLayout) rootView, ivBack, ivHeadPic,
          ivNft, ivPic, ivPicSend, ivReceiver, ivSuanli, llCopyright, rlAddressItem, rlCreateTime,
          rlDepositItem, rlExpressFee, rlExpressItem, rlNeedPay, rlOrderNum, rlPayMethod, rlPayTime,
          rlSend, rlTlbcPay, rlTop, rlTotalPrice, tvAddressName, tvCreateTime, tvDeposit,
          tvDepositService, tvDepositTip, tvDetailAddress, tvEquityName, tvExpressCompany,
          tvExpressFee, tvExpressNum, tvName, tvNeedPay, tvNum, tvOrderNum, tvOrderStatus, tvPayItem,
          tvPayMethod, tvPayNow, tvPayTime, tvPayTitle, tvPhone, tvPrice, tvSeller, tvSuanli,
          tvSuanliTip, tvSureReceive, tvSurplusTime, tvTip, tvTlbcPay, tvTotalPrice);
    }
    // Converts the failed integer id to its full resource name in package:type/entry form, so the
    // message shows the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name; when only tv_tip is absent, for
    // example, it ends in id/tv_tip.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
