/*
 * Gives typed access to the 11 views of the activity_change_address layout. The inflate methods
 * build the tree from R.layout.activity_change_address and pass its root to bind. bind finds each
 * view by ID, throws at the first one missing, and otherwise hands all of them to the private
 * constructor. The root must be a RelativeLayout, and getRoot returns it unchanged.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ActivityChangeAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, so bind needs the view under btn_save_change to be a TextView or a subclass
   * of it.
   */
  @NonNull
  public final TextView btnSaveChange;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivReceiver;

  @NonNull
  public final RelativeLayout rlAddressView;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Stored as found, with no adapter or layout manager set here.
   */
  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvDetailAddress;

  @NonNull
  public final TextView tvPhone;

  /**
   * Private, so every instance comes from bind with all 11 views already checked for null.
   * Parameters map one-to-one onto the fields of the same name.
   */
  private ActivityChangeAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSaveChange, @NonNull ImageView ivBack, @NonNull ImageView ivEdit,
      @NonNull ImageView ivReceiver, @NonNull RelativeLayout rlAddressView,
      @NonNull RelativeLayout rlTop, @NonNull RecyclerView rvAddress,
      @NonNull RelativeLayout sendLayout, @NonNull TextView tvAddressName,
      @NonNull TextView tvDetailAddress, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnSaveChange = btnSaveChange;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivReceiver = ivReceiver;
    this.rlAddressView = rlAddressView;
    this.rlTop = rlTop;
    this.rvAddress = rvAddress;
    this.sendLayout = sendLayout;
    this.tvAddressName = tvAddressName;
    this.tvDetailAddress = tvDetailAddress;
    this.tvPhone = tvPhone;
  }

  /**
   * Returns the same object bind received, cast to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach, so the root comes back detached.
   */
  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so it can build layout params for the root; adding
   * happens below. attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityChangeAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a bind failure leaves root attached to parent.
    return bind(root);
  }

  /**
   * Lookups run in the order below, so when several IDs are missing, the first in that order is
   * the one reported.
   */
  @NonNull
  public static ActivityChangeAddressBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its ID.
    int id;
    missingId: {
      id = R.id.btn_save_change;
      // The generic findViewById result is cast on assignment, so a non-TextView under this ID
      // throws ClassCastException instead of reaching the null check.
      TextView btnSaveChange = rootView.findViewById(id);
      if (btnSaveChange == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = rootView.findViewById(id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_receiver;
      ImageView ivReceiver = rootView.findViewById(id);
      if (ivReceiver == null) {
        break missingId;
      }

      id = R.id.rl_address_view;
      RelativeLayout rlAddressView = rootView.findViewById(id);
      if (rlAddressView == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_address;
      RecyclerView rvAddress = rootView.findViewById(id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.send_layout;
      RelativeLayout sendLayout = rootView.findViewById(id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_detail_address;
      TextView tvDetailAddress = rootView.findViewById(id);
      if (tvDetailAddress == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other root class throws ClassCastException
      // here, after every lookup has succeeded.
      return new ActivityChangeAddressBinding((RelativeLayout) rootView, btnSaveChange, ivBack,
          ivEdit, ivReceiver, rlAddressView, rlTop, rvAddress, sendLayout, tvAddressName,
          tvDetailAddress, tvPhone);
    }
    // id still holds the first missing ID. A missing tv_phone, for example, yields a message
    // ending in id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
