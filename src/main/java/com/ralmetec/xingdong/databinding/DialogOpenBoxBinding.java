/*
 * Binds the dialog_open_box layout: a check_now text, a close image, a picture, a nested
 * RelativeLayout and a name text under a RelativeLayout root. Callers get a binding from inflate
 * or bind. bind resolves the five ids in field order and throws, naming the first absent id,
 * before any binding is built, so each public field is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class DialogOpenBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkNow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvName;

  private DialogOpenBoxBinding(@NonNull RelativeLayout rootView, @NonNull TextView checkNow,
      @NonNull ImageView ivClose, @NonNull ImageView ivPic, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkNow = checkNow;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.rlTop = rlTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form leaves the view detached; the caller adds getRoot() wherever the layout is shown.
   */
  @NonNull
  public static DialogOpenBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOpenBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout's own root even when a parent is given. A true
    // attachToParent then needs that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_open_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOpenBoxBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // For example, if the layout has check_now and iv_close but not iv_pic, the block ends with id
    // equal to R.id.iv_pic, and the message ends with id/iv_pic.
    missingId: {
      id = R.id.check_now;
      TextView checkNow = rootView.findViewById(id);
      if (checkNow == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogOpenBoxBinding((RelativeLayout) rootView, checkNow, ivClose, ivPic, rlTop,
          tvName);
    }
    // The id always comes from R.id, so the name resolves. The failure only means that no view in
    // this tree carries that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
