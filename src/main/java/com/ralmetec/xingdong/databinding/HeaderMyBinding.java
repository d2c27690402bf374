/*
 * Binds the views of the header_my layout to typed fields, so callers reach them without doing
 * their own lookups. A binding comes from inflate, which inflates the layout and passes its root
 * to bind, or from calling bind on a root that is already inflated. bind looks up 22 child ids in
 * a fixed order and calls the private constructor only after every lookup has succeeded, so a
 * returned binding holds no null views. The first id that is not found ends the lookup with a
 * NullPointerException naming that id. The root must be a LinearLayoutCompat, because bind casts
 * it to that type.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.CircleImageView;
import com.ralmetec.xingdong.R;

public final class HeaderMyBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind was given, cast to LinearLayoutCompat, not
   * one of the looked-up children.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivNftLogo;

  /**
   * Declared as CircleImageView, so the view found under iv_pic is cast to that class when
   * assigned. A view of another class under this id causes a ClassCastException, not the
   * missing-view exception.
   */
  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlMyGood;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMyDeposit;

  @NonNull
  public final TextView tvMyPost;

  @NonNull
  public final TextView tvMySale;

  @NonNull
  public final TextView tvMySend;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTlid;

  @NonNull
  public final TextView tvWaitDeliver;

  @NonNull
  public final TextView tvWaitPay;

  @NonNull
  public final TextView tvWaitReceiver;

  /**
   * Declared as a plain View, so a view of any class with id v_line1 satisfies the lookup; the
   * same holds for the other line fields and vMiddle.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vMiddle;

  private HeaderMyBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivInvite,
      @NonNull ImageView ivNftLogo, @NonNull CircleImageView ivPic, @NonNull ImageView ivScan,
      @NonNull ImageView ivSetting, @NonNull RelativeLayout rlMyGood,
      @NonNull RelativeLayout rlPic, @NonNull TextView tvFinish, @NonNull TextView tvLogin,
      @NonNull TextView tvMyDeposit, @NonNull TextView tvMyPost, @NonNull TextView tvMySale,
      @NonNull TextView tvMySend, @NonNull TextView tvNickName, @NonNull TextView tvTlid,
      @NonNull TextView tvWaitDeliver, @NonNull TextView tvWaitPay,
      @NonNull TextView tvWaitReceiver, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull View vMiddle) {
    this.rootView = rootView;
    this.ivInvite = ivInvite;
    this.ivNftLogo = ivNftLogo;
    this.ivPic = ivPic;
    this.ivScan = ivScan;
    this.ivSetting = ivSetting;
    this.rlMyGood = rlMyGood;
    this.rlPic = rlPic;
    this.tvFinish = tvFinish;
    this.tvLogin = tvLogin;
    this.tvMyDeposit = tvMyDeposit;
    this.tvMyPost = tvMyPost;
    this.tvMySale = tvMySale;
    this.tvMySend = tvMySend;
    this.tvNickName = tvNickName;
    this.tvTlid = tvTlid;
    this.tvWaitDeliver = tvWaitDeliver;
    this.tvWaitPay = tvWaitPay;
    this.tvWaitReceiver = tvWaitReceiver;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vMiddle = vMiddle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller must
    // add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than parent, which is the view bind needs. parent, when given, still supplies
    // the root's layout params.
    View root = inflater.inflate(R.layout.header_my, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree contains the ids, whether it was inflated here or elsewhere.
   * findViewById searches the root and its descendants and returns the first match.
   */
  @NonNull
  public static HeaderMyBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id just tried, so
    // the code after the block reports that id. Success cannot fall through, because the block
    // ends in a return.
    missingId: {
      // The order of lookups decides which id is named when several are missing. With iv_invite
      // present and both iv_pic and tv_login absent, the exception names only iv_pic.
      id = R.id.iv_invite;
      ImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.iv_nft_logo;
      ImageView ivNftLogo = rootView.findViewById(id);
      if (ivNftLogo == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      CircleImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = rootView.findViewById(id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.rl_my_good;
      RelativeLayout rlMyGood = rootView.findViewById(id);
      if (rlMyGood == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_my_deposit;
      TextView tvMyDeposit = rootView.findViewById(id);
      if (tvMyDeposit == null) {
        break missingId;
      }

      id = R.id.tv_my_post;
      TextView tvMyPost = rootView.findViewById(id);
      if (tvMyPost == null) {
        break missingId;
      }

      id = R.id.tv_my_sale;
      TextView tvMySale = rootView.findViewById(id);
      if (tvMySale == null) {
        break missingId;
      }

      id = R.id.tv_my_send;
      TextView tvMySend = rootView.findViewById(id);
      if (tvMySend == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_tlid;
      TextView tvTlid = rootView.findViewById(id);
      if (tvTlid == null) {
        break missingId;
      }

      id = R.id.tv_wait_deliver;
      TextView tvWaitDeliver = rootView.findViewById(id);
      if (tvWaitDeliver == null) {
        break missingId;
      }

      id = R.id.tv_wait_pay;
      TextView tvWaitPay = rootView.findViewById(id);
      if (tvWaitPay == null) {
        break missingId;
      }

      id = R.id.tv_wait_receiver;
      TextView tvWaitReceiver = rootView.findViewById(id);
      if (tvWaitReceiver == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_middle;
      View vMiddle = rootView.findViewById(id);
      if (vMiddle == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayoutCompat; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new HeaderMyBinding((LinearLayoutCompat) rootView, ivInvite, ivNftLogo, ivPic, ivScan,
          ivSetting, rlMyGood, rlPic, tvFinish, tvLogin, tvMyDeposit, tvMyPost, tvMySale, tvMySend,
          tvNickName, tvTlid, tvWaitDeliver, tvWaitPay, tvWaitReceiver, vLine1, vLine2, vLine3,
          vMiddle);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing iv_pic is
    // reported with a name ending in id/iv_pic.
    String missingId = rootView.getResources().getResourceName(id);
    // The type thrown is NullPointerException, so code that handles a missing view must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
