/*
 * Gives typed, final access to the views of the deposit service layout, whose root is a
 * LinearLayout. The inflate overloads parse the layout and pass its root to bind. bind finds 13
 * child views by id in a fixed order and builds the binding only if all are present. Otherwise it
 * throws a NullPointerException that names the first id not found.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.RoundImageView;
import com.ralmetec.xingdong.R;

/**
 * A view binding for layout/activity_deposit_service.xml
 */
public final class ActivityDepositServiceBinding implements ViewBinding {
  /**
   * Root of the layout. bind obtains it by casting the given view to LinearLayout, not by id
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only CheckBox in this binding. The cb_agree element must be a CheckBox or subclass for
   * bind's cast to succeed.
   */
  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final RoundImageView ivPic;

  @NonNull
  public final ImageView ivReceiver;

  @NonNull
  public final RelativeLayout rlAddressView;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvDeposit;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvProfit;

  /**
   * Reached only from bind once every lookup has succeeded, so each stored view is non-null.
   */
  private ActivityDepositServiceBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull ImageView ivBack, @NonNull ImageView ivEdit, @NonNull RoundImageView ivPic,
      @NonNull ImageView ivReceiver, @NonNull RelativeLayout rlAddressView,
      @NonNull TextView tvAddressName, @NonNull TextView tvDeposit,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvPhone, @NonNull TextView tvProfit) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivPic = ivPic;
    this.ivReceiver = ivReceiver;
    this.rlAddressView = rlAddressView;
    this.tvAddressName = tvAddressName;
    this.tvDeposit = tvDeposit;
    this.tvDetailAddress = tvDetailAddress;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvPhone = tvPhone;
    this.tvProfit = tvProfit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDepositServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate yields the layout root. The parent, when non-null, only provides
    // LayoutParams here, and the attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_deposit_service, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent makes addView
      // throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in field order, starting with cb_agree. If cb_agree resolves but iv_back is
   * missing, id is left as R.id.iv_back, the remaining 11 lookups are skipped, and the error names
   * iv_back.
   */
  @NonNull
  public static ActivityDepositServiceBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = (CheckBox) rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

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
      RoundImageView ivPic = (RoundImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_receiver;
      ImageView ivReceiver = (ImageView) rootView.findViewById(id);
      if (ivReceiver == null) {
        break missingId;
      }

      id = R.id.rl_address_view;
      RelativeLayout rlAddressView = (RelativeLayout) rootView.findViewById(id);
      if (rlAddressView == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = (TextView) rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      TextView tvDeposit = (TextView) rootView.findViewById(id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = (TextView) rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = (TextView) rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_profit;
      TextView tvProfit = (TextView) rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      // The root cast runs after all 13 lookups. A root that is not a LinearLayout therefore fails
      // here with ClassCastException rather than with the missing-view error.
      return new ActivityDepositServiceBinding((LinearLayout) rootView, cbAgree, ivBack, ivEdit,
          ivPic, ivReceiver, rlAddressView, tvAddressName, tvDeposit, tvDetailAddress, tvName,
          tvNum, tvPhone, tvProfit);
    }
    // Resolves the failing id to its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
