/*
 * Gives typed, final access to the views of the edit-info layout, whose root is a
 * LinearLayoutCompat. The inflate overloads parse the layout and hand its root to bind. bind finds
 * six child views by id and builds the binding only when all six exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

/**
 * A view binding for layout/activity_edit_info.xml
 */
public final class ActivityEditInfoBinding implements ViewBinding {
  /**
   * Root of the layout. bind obtains it by casting the given view to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNftLogo;

  /**
   * Typed as CircleImageView; the iv_pic element in this layout must be that class or a subclass
   * for bind's cast to succeed.
   */
  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final RelativeLayout rlNickname;

  @NonNull
  public final RelativeLayout rlPic;

  @NonNull
  public final TextView tvNickName;

  private ActivityEditInfoBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivNftLogo, @NonNull CircleImageView ivPic,
      @NonNull RelativeLayout rlNickname, @NonNull RelativeLayout rlPic,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivNftLogo = ivNftLogo;
    this.ivPic = ivPic;
    this.rlNickname = rlNickname;
    this.rlPic = rlPic;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order. For example, if only tv_nick_name is absent, the first five
    // lookups pass, id ends as R.id.tv_nick_name, and the error names it.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_nft_logo;
      ImageView ivNftLogo = (ImageView) rootView.findViewById(id);
      if (ivNftLogo == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      CircleImageView ivPic = (CircleImageView) rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      RelativeLayout rlNickname = (RelativeLayout) rootView.findViewById(id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.rl_pic;
      RelativeLayout rlPic = (RelativeLayout) rootView.findViewById(id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // The root cast happens only after all six lookups pass. A root of another type therefore
      // throws ClassCastException here.
      return new ActivityEditInfoBinding((LinearLayoutCompat) rootView, ivBack, ivNftLogo, ivPic,
          rlNickname, rlPic, tvNickName);
    }
    // Resolves the failing id to its package:type/entry name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
