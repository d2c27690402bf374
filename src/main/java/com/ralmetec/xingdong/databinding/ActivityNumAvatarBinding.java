/*
 * Builds or wraps the activity_num_avatar view tree and exposes its LinearLayout root plus twelve
 * child views as public final fields. The inflate overloads create the tree and delegate to bind,
 * so every instance passes the same checks; bind can also wrap a tree inflated elsewhere. bind
 * searches the ids in field order and aborts at the first one not found, reporting its resource
 * name in a NullPointerException instead of returning a partly filled binding.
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
import com.ralmetec.xingdong.R;

public final class ActivityNumAvatarBinding implements ViewBinding {
  /**
   * Not looked up by id: it is the view passed to bind, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCamera;

  /**
   * Must be a CircleImageView or subclass; findViewById casts to the local's type in bind, so
   * another class under iv_pic throws ClassCastException there rather than breaking out.
   */
  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final RelativeLayout rlChangePic;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvRmbPrice;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTlbcPrice;

  /**
   * Declared as plain View, so any view class under v_line satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  private ActivityNumAvatarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCamera, @NonNull CircleImageView ivPic,
      @NonNull RelativeLayout rlChangePic, @NonNull RelativeLayout rlPic, @NonNull TextView tvAnd,
      @NonNull TextView tvDesc, @NonNull TextView tvPreview, @NonNull TextView tvRmbPrice,
      @NonNull TextView tvSure, @NonNull TextView tvTlbcPrice, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCamera = ivCamera;
    this.ivPic = ivPic;
    this.rlChangePic = rlChangePic;
    this.rlPic = rlPic;
    this.tvAnd = tvAnd;
    this.tvDesc = tvDesc;
    this.tvPreview = tvPreview;
    this.tvRmbPrice = tvRmbPrice;
    this.tvSure = tvSure;
    this.tvTlbcPrice = tvTlbcPrice;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes have no parent to build params from, and the
    // tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; parent, if given, only supplies layout params,
    // and the addView below does the attaching, which throws if attachToParent is true with a null
    // parent.
    View root = inflater.inflate(R.layout.activity_num_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumAvatarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Example: a layout lacking tv_desc passes the first six lookups, breaks with id equal to
    // R.id.tv_desc, and skips the remaining five.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = rootView.findViewById(id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      CircleImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_change_pic;
      RelativeLayout rlChangePic = rootView.findViewById(id);
      if (rlChangePic == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = rootView.findViewById(id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_rmb_price;
      TextView tvRmbPrice = rootView.findViewById(id);
      if (tvRmbPrice == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tlbc_price;
      TextView tvTlbcPrice = rootView.findViewById(id);
      if (tvTlbcPrice == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityNumAvatarBinding((LinearLayout) rootView, ivBack, ivCamera, ivPic,
          rlChangePic, rlPic, tvAnd, tvDesc, tvPreview, tvRmbPrice, tvSure, tvTlbcPrice, vLine);
    }
    // getResourceName turns the id left by the break into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
