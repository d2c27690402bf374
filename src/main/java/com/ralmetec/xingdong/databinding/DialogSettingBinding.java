/*
 * Wraps the dialog_setting layout so callers get its setting rows and text views as typed fields
 * instead of repeated lookups. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or pass an already inflated root straight to bind. bind
 * checks that every required child exists before building the object through the private
 * constructor, so a finished instance never holds a missing view. All fields are final and set
 * once, and getRoot returns the same LinearLayoutCompat that bind received.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class DialogSettingBinding implements ViewBinding {
  /**
   * Top-level view handed to bind; getRoot returns it, and it is the same object as llOut.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not found by ID: bind assigns the root itself to this field, so llOut and getRoot() are one
   * view, and changing llOut's padding or children changes the whole dialog.
   */
  @NonNull
  public final LinearLayoutCompat llOut;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlEditInfo;

  @NonNull
  public final RelativeLayout rlExchange;

  @NonNull
  public final RelativeLayout rlInviter;

  @NonNull
  public final RelativeLayout rlLocate;

  @NonNull
  public final RelativeLayout rlLoginOut;

  @NonNull
  public final RelativeLayout rlMyBuy;

  @NonNull
  public final RelativeLayout rlPayPassword;

  @NonNull
  public final RelativeLayout rlPocket;

  @NonNull
  public final RelativeLayout rlPrivacy;

  @NonNull
  public final RelativeLayout rlPrivate;

  @NonNull
  public final RelativeLayout rlRealName;

  @NonNull
  public final RelativeLayout rlSend;

  @NonNull
  public final RelativeLayout rlSendOrder;

  @NonNull
  public final RelativeLayout rlSuanli;

  @NonNull
  public final RelativeLayout rlTlbc;

  @NonNull
  public final TextView tvIsReal;

  @NonNull
  public final TextView tvSdkInfo;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that instances only come from bind, which has already null-checked each argument;
   * the constructor itself only stores them.
   */
  private DialogSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat llOut, @NonNull RelativeLayout rlCard,
      @NonNull RelativeLayout rlDeleteAccount, @NonNull RelativeLayout rlEditInfo,
      @NonNull RelativeLayout rlExchange, @NonNull RelativeLayout rlInviter,
      @NonNull RelativeLayout rlLocate, @NonNull RelativeLayout rlLoginOut,
      @NonNull RelativeLayout rlMyBuy, @NonNull RelativeLayout rlPayPassword,
      @NonNull RelativeLayout rlPocket, @NonNull RelativeLayout rlPrivacy,
      @NonNull RelativeLayout rlPrivate, @NonNull RelativeLayout rlRealName,
      @NonNull RelativeLayout rlSend, @NonNull RelativeLayout rlSendOrder,
      @NonNull RelativeLayout rlSuanli, @NonNull RelativeLayout rlTlbc, @NonNull TextView tvIsReal,
      @NonNull TextView tvSdkInfo, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llOut = llOut;
    this.rlCard = rlCard;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlEditInfo = rlEditInfo;
    this.rlExchange = rlExchange;
    this.rlInviter = rlInviter;
    this.rlLocate = rlLocate;
    this.rlLoginOut = rlLoginOut;
    this.rlMyBuy = rlMyBuy;
    this.rlPayPassword = rlPayPassword;
    this.rlPocket = rlPocket;
    this.rlPrivacy = rlPrivacy;
    this.rlPrivate = rlPrivate;
    this.rlRealName = rlRealName;
    this.rlSend = rlSend;
    this.rlSendOrder = rlSendOrder;
    this.rlSuanli = rlSuanli;
    this.rlTlbc = rlTlbc;
    this.tvIsReal = tvIsReal;
    this.tvSdkInfo = tvSdkInfo;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to resolve
    // against, and the result is left detached for the caller to place, for example as a dialog's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, so the returned view is the
    // layout's own root rather than the parent, and the parent is used only to build layout
    // params. The attach happens separately below, so bind gets the same root in both cases.
    View root = inflater.inflate(R.layout.dialog_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; inflate(inflater, null, true)
      // fails here with a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayoutCompat fails with
    // ClassCastException rather than the missing-view message below.
    LinearLayoutCompat llOut = (LinearLayoutCompat) rootView;

    // Holds the ID of the lookup in progress; after a break it still names the view that was not
    // found, which the code after the block turns into the error text.
    int id;
    // Each step sets id, looks the view up among the root and its descendants, and breaks out on
    // null. The first absent view ends the search, so only one missing ID is reported even if
    // several are absent. Example: if rl_card exists but rl_delete_account does not, id holds
    // R.id.rl_delete_account at the break.
    missingId: {
      id = R.id.rl_card;
      // The found view is cast to the variable's type by the assignment, so a view with this ID
      // that is not a RelativeLayout throws ClassCastException here instead of being reported as
      // missing.
      RelativeLayout rlCard = rootView.findViewById(R.id.rl_card);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      RelativeLayout rlDeleteAccount = rootView.findViewById(R.id.rl_delete_account);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rl_edit_info;
      RelativeLayout rlEditInfo = rootView.findViewById(R.id.rl_edit_info);
      if (rlEditInfo == null) {
        break missingId;
      }

      id = R.id.rl_exchange;
      RelativeLayout rlExchange = rootView.findViewById(R.id.rl_exchange);
      if (rlExchange == null) {
        break missingId;
      }

      id = R.id.rl_inviter;
      RelativeLayout rlInviter = rootView.findViewById(R.id.rl_inviter);
      if (rlInviter == null) {
        break missingId;
      }

      id = R.id.rl_locate;
      RelativeLayout rlLocate = rootView.findViewById(R.id.rl_locate);
      if (rlLocate == null) {
        break missingId;
      }

      id = R.id.rl_login_out;
      RelativeLayout rlLoginOut = rootView.findViewById(R.id.rl_login_out);
      if (rlLoginOut == null) {
        break missingId;
      }

      id = R.id.rl_my_buy;
      RelativeLayout rlMyBuy = rootView.findViewById(R.id.rl_my_buy);
      if (rlMyBuy == null) {
        break missingId;
      }

      id = R.id.rl_pay_password;
      RelativeLayout rlPayPassword = rootView.findViewById(R.id.rl_pay_password);
      if (rlPayPassword == null) {
        break missingId;
      }

      id = R.id.rl_pocket;
      RelativeLayout rlPocket = rootView.findViewById(R.id.rl_pocket);
      if (rlPocket == null) {
        break missingId;
      }

      id = R.id.rl_privacy;
      RelativeLayout rlPrivacy = rootView.findViewById(R.id.rl_privacy);
      if (rlPrivacy == null) {
        break missingId;
      }

      id = R.id.rl_private;
      RelativeLayout rlPrivate = rootView.findViewById(R.id.rl_private);
      if (rlPrivate == null) {
        break missingId;
      }

      id = R.id.rl_real_name;
      RelativeLayout rlRealName = rootView.findViewById(R.id.rl_real_name);
      if (rlRealName == null) {
        break missingId;
      }

      id = R.id.rl_send;
      RelativeLayout rlSend = rootView.findViewById(R.id.rl_send);
      if (rlSend == null) {
        break missingId;
      }

      id = R.id.rl_send_order;
      RelativeLayout rlSendOrder = rootView.findViewById(R.id.rl_send_order);
      if (rlSendOrder == null) {
        break missingId;
      }

      id = R.id.rl_suanli;
      RelativeLayout rlSuanli = rootView.findViewById(R.id.rl_suanli);
      if (rlSuanli == null) {
        break missingId;
      }

      id = R.id.rl_tlbc;
      RelativeLayout rlTlbc = rootView.findViewById(R.id.rl_tlbc);
      if (rlTlbc == null) {
        break missingId;
      }

      // The last three lookups expect TextViews; the same rule holds, and a view of an unrelated
      // type under these IDs fails by cast, not by the null check.
      id = R.id.tv_is_real;
      TextView tvIsReal = rootView.findViewById(R.id.tv_is_real);
      if (tvIsReal == null) {
        break missingId;
      }

      id = R.id.tv_sdk_info;
      TextView tvSdkInfo = rootView.findViewById(R.id.tv_sdk_info);
      if (tvSdkInfo == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(R.id.tv_version);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded; the root is passed twice, once as rootView and
      // once as llOut.
      return new DialogSettingBinding((LinearLayoutCompat) rootView, llOut, rlCard, rlDeleteAccount,
          rlEditInfo, rlExchange, rlInviter, rlLocate, rlLoginOut, rlMyBuy, rlPayPassword, rlPocket,
          rlPrivacy, rlPrivate, rlRealName, rlSend, rlSendOrder, rlSuanli, rlTlbc, tvIsReal,
          tvSdkInfo, tvVersion);
    }
    // Turns the numeric ID back into the "package:type/entry" form, for example
    // "com.ralmetec.xingdong:id/rl_card", so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here, at bind time, instead of as a later null dereference of a
    // field. Callers therefore never get a null binding or a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
