/*
 * Gives typed, final access to the views of the deposit order detail layout, so screens reach each
 * view without their own lookups. The two inflate overloads parse the layout and hand its root to
 * bind. bind finds 44 child views by id in a fixed order and passes them, with the root, to the
 * private constructor. A binding exists only once every lookup has succeeded, which is why every
 * field can be marked non-null. Instances hold only view references and no other state.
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

/**
 * A view binding for layout/activity_deposit_order_detail.xml
 */
public final class ActivityDepositOrderDetailBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the inflated layout. bind gets it by casting the view it receives,
   * not by an id lookup, and getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  /**
   * Typed as RoundImageView, so bind's cast requires the iv_pic element to be that class or a
   * subclass. Otherwise the cast throws ClassCastException before the null check is reached.
   */
  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final RoundImageView ivPicSend;

  @NonNull
  public final ImageView ivReceiver;

  /**
   * The only LinearLayout among the bound children. Its layout element must be a LinearLayout or
   * subclass for bind's cast to succeed.
   */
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
  public final RelativeLayout rlPic;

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
   * Holds a RelativeLayout, not a TextView, because bind casts the tv_pay_item view to
   * RelativeLayout. Callers therefore get layout methods here, not setText.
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
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSureReceive;

  @NonNull
  public final TextView tvSurplusTime;

  @NonNull
  public final TextView tvTlbcPay;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private and called only from bind after all 44 lookups have returned non-null views. This
   * forces callers through inflate or bind and guarantees that no field is null.
   */
  private ActivityDepositOrderDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull RoundImageView ivPic,
      @NonNull RoundImageView ivPicSend, @NonNull ImageView ivReceiver,
      @NonNull LinearLayout llCopyright, @NonNull RelativeLayout rlAddressItem,
      @NonNull RelativeLayout rlCreateTime, @NonNull RelativeLayout rlDepositItem,
      @NonNull RelativeLayout rlExpressFee, @NonNull RelativeLayout rlExpressItem,
      @NonNull RelativeLayout rlNeedPay, @NonNull RelativeLayout rlOrderNum,
      @NonNull RelativeLayout rlPayMethod, @NonNull RelativeLayout rlPayTime,
      @NonNull RelativeLayout rlPic, @NonNull RelativeLayout rlTlbcPay,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlTotalPrice,
      @NonNull TextView tvAddressName, @NonNull TextView tvCreateTime, @NonNull TextView tvDeposit,
      @NonNull TextView tvDepositService, @NonNull TextView tvDepositTip,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvEquityName,
      @NonNull TextView tvExpressCompany, @NonNull TextView tvExpressFee,
      @NonNull TextView tvExpressNum, @NonNull TextView tvName, @NonNull TextView tvNeedPay,
      @NonNull TextView tvNum, @NonNull TextView tvOrderNum, @NonNull TextView tvOrderStatus,
      @NonNull RelativeLayout tvPayItem, @NonNull TextView tvPayMethod, @NonNull TextView tvPayNow,
      @NonNull TextView tvPayTime, @NonNull TextView tvPhone, @NonNull TextView tvPrice,
      @NonNull TextView tvSureReceive, @NonNull TextView tvSurplusTime, @NonNull TextView tvTlbcPay,
      @NonNull TextView tvTotalPrice) {
    // Stores references only. Nothing here adds, removes or changes any view, so the binding
    // reflects whatever state the hierarchy is in.
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivPic = ivPic;
    this.ivPicSend = ivPicSend;
    this.ivReceiver = ivReceiver;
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
    this.rlPic = rlPic;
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
    this.tvPhone = tvPhone;
    this.tvPrice = tvPrice;
    this.tvSureReceive = tvSureReceive;
    this.tvSurplusTime = tvSurplusTime;
    this.tvTlbcPay = tvTlbcPay;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, typed as RelativeLayout. It is the ViewBinding entry
    // point to the whole hierarchy.
    return rootView;
  }

  @NonNull
  public static ActivityDepositOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout parameters from the XML
    // therefore get no container to resolve against, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent, if given,
    // still supplies LayoutParams for the root. The manual addView below does the attaching, so
    // inflate yields the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_deposit_order_detail, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the optional attach. findViewById searches root and its descendants only, so
    // attaching does not change what is found.
    return bind(root);
  }

  /**
   * Fails fast: each of the 44 ids must resolve inside rootView. If one does not, no binding is
   * returned and a NullPointerException naming the first missing id is thrown.
   */
  @NonNull
  public static ActivityDepositOrderDetailBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // A successful pass returns from inside this labeled block. The statements after it therefore
    // run only when a break leaves the block, and at that point id holds the id that failed.
    missingId: {
      // Lookups run in field order. For example, if iv_back resolves but iv_edit does not, the
      // break leaves id equal to R.id.iv_edit. The remaining 42 lookups are skipped and the error
      // names iv_edit.
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = (ImageView) rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      // The cast runs before the null check. A view with this id that is not a RoundImageView
      // throws ClassCastException instead of the missing-view error.
      RoundImageView ivPic = (RoundImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_pic_send;
      RoundImageView ivPicSend = (RoundImageView) rootView.findViewById(id);
      if (ivPicSend == null) {
        break missingId;
      }

      id = R.id.iv_receiver;
      ImageView ivReceiver = (ImageView) rootView.findViewById(id);
      if (ivReceiver == null) {
        break missingId;
      }

      id = R.id.ll_copyright;
      LinearLayout llCopyright = (LinearLayout) rootView.findViewById(id);
      if (llCopyright == null) {
        break missingId;
      }

      id = R.id.rl_address_item;
      RelativeLayout rlAddressItem = (RelativeLayout) rootView.findViewById(id);
      if (rlAddressItem == null) {
        break missingId;
      }

      id = R.id.rl_create_time;
      RelativeLayout rlCreateTime = (RelativeLayout) rootView.findViewById(id);
      if (rlCreateTime == null) {
        break missingId;
      }

      id = R.id.rl_deposit_item;
      RelativeLayout rlDepositItem = (RelativeLayout) rootView.findViewById(id);
      if (rlDepositItem == null) {
        break missingId;
      }

      id = R.id.rl_express_fee;
      RelativeLayout rlExpressFee = (RelativeLayout) rootView.findViewById(id);
      if (rlExpressFee == null) {
        break missingId;
      }

      id = R.id.rl_express_item;
      RelativeLayout rlExpressItem = (RelativeLayout) rootView.findViewById(id);
      if (rlExpressItem == null) {
        break missingId;
      }

      id = R.id.rl_need_pay;
      RelativeLayout rlNeedPay = (RelativeLayout) rootView.findViewById(id);
      if (rlNeedPay == null) {
        break missingId;
      }

      id = R.id.rl_order_num;
      RelativeLayout rlOrderNum = (RelativeLayout) rootView.findViewById(id);
      if (rlOrderNum == null) {
        break missingId;
      }

      id = R.id.rl_pay_method;
      RelativeLayout rlPayMethod = (RelativeLayout) rootView.findViewById(id);
      if (rlPayMethod == null) {
        break missingId;
      }

      id = R.id.rl_pay_time;
      RelativeLayout rlPayTime = (RelativeLayout) rootView.findViewById(id);
      if (rlPayTime == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = (RelativeLayout) rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_tlbc_pay;
      RelativeLayout rlTlbcPay = (RelativeLayout) rootView.findViewById(id);
      if (rlTlbcPay == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_total_price;
      RelativeLayout rlTotalPrice = (RelativeLayout) rootView.findViewById(id);
      if (rlTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = (TextView) rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      // Text views and containers with matching names use separate ids, such as rl_create_time and
      // tv_create_time. Each is checked on its own, so either one can be reported missing.
      id = R.id.tv_create_time;
      TextView tvCreateTime = (TextView) rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = (TextView) rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_deposit_service;
      TextView tvDepositService = (TextView) rootView.findViewById(id);
      if (tvDepositService == null) {
        break missingId;
      }

      id = R.id.tv_deposit_tip;
      TextView tvDepositTip = (TextView) rootView.findViewById(id);
      if (tvDepositTip == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = (TextView) rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_equity_name;
      TextView tvEquityName = (TextView) rootView.findViewById(id);
      if (tvEquityName == null) {
        break missingId;
      }

      id = R.id.tv_express_company;
      TextView tvExpressCompany = (TextView) rootView.findViewById(id);
      if (tvExpressCompany == null) {
        break missingId;
      }

      id = R.id.tv_express_fee;
      TextView tvExpressFee = (TextView) rootView.findViewById(id);
      if (tvExpressFee == null) {
        break missingId;
      }

      id = R.id.tv_express_num;
      TextView tvExpressNum = (TextView) rootView.findViewById(id);
      if (tvExpressNum == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_need_pay;
      TextView tvNeedPay = (TextView) rootView.findViewById(id);
      if (tvNeedPay == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = (TextView) rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = (TextView) rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      // Same pattern as the other lookups, but the cast is to RelativeLayout. The tv_pay_item
      // element must therefore be a RelativeLayout or subclass.
      id = R.id.tv_pay_item;
      RelativeLayout tvPayItem = (RelativeLayout) rootView.findViewById(id);
      if (tvPayItem == null) {
        break missingId;
      }

      id = R.id.tv_pay_method;
      TextView tvPayMethod = (TextView) rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      TextView tvPayNow = (TextView) rootView.findViewById(id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView tvPayTime = (TextView) rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sure_receive;
      TextView tvSureReceive = (TextView) rootView.findViewById(id);
      if (tvSureReceive == null) {
        break missingId;
      }

      id = R.id.tv_surplus_time;
      TextView tvSurplusTime = (TextView) rootView.findViewById(id);
      if (tvSurplusTime == null) {
        break missingId;
      }

      id = R.id.tv_tlbc_pay;
      TextView tvTlbcPay = (TextView) rootView.findViewById(id);
      if (tvTlbcPay == null) {
        break missingId;
      }

      // Last lookup. Passing this check means all 44 views were found and the return below runs.
      id = R.id.tv_total_price;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all lookups. A root of another type
      // passes every lookup and then throws ClassCastException. The argument order must match the
      // constructor's parameter order: many parameters share a type, so a swap would still compile
      // and silently bind the wrong views.
      return new ActivityDepositOrderDetailBinding((RelativeLayout) rootView, ivBack, ivEdit, ivPic,
          ivPicSend, ivReceiver, llCopyright, rlAddressItem, rlCreateTime, rlDepositItem,
          rlExpressFee, rlExpressItem, rlNeedPay, rlOrderNum, rlPayMethod, rlPayTime, rlPic,
          rlTlbcPay, rlTop, rlTotalPrice, tvAddressName, tvCreateTime, tvDeposit, tvDepositService,
          tvDepositTip, tvDetailAddress, tvEquityName, tvExpressCompany, tvExpressFee, tvExpressNum,
          tvName, tvNeedPay, tvNum, tvOrderNum, tvOrderStatus, tvPayItem, tvPayMethod, tvPayNow,
          tvPayTime, tvPhone, tvPrice, tvSureReceive, tvSurplusTime, tvTlbcPay, tvTotalPrice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. In the example
    // above, the name would end in id/iv_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never hold a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
