/*
 * Binds the dialog_exchange_success layout, five named children under a RelativeLayout root.
 * inflate builds the tree and delegates to bind. bind resolves check_now, iv_pic, rl_top, tv_close
 * and tv_name in that order. The first null ends the labelled block and leads to an exception
 * naming that id; otherwise the private constructor stores all five, and getRoot returns the root
 * typed as RelativeLayout.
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

public final class DialogExchangeSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView checkNow;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvName;

  private DialogExchangeSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView checkNow,
      @NonNull ImageView ivPic, @NonNull RelativeLayout rlTop, @NonNull TextView tvClose,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.checkNow = checkNow;
    this.ivPic = ivPic;
    this.rlTop = rlTop;
    this.tvClose = tvClose;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExchangeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without the view being added. The view tree is built once,
    // and the branch below attaches it at most once, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_exchange_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExchangeSuccessBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // When, say, tv_close is missing, id equals R.id.tv_close at the break, and the three views
    // already found are discarded.
    missingId: {
      id = R.id.check_now;
      TextView checkNow = rootView.findViewById(id);
      if (checkNow == null) {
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

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new DialogExchangeSuccessBinding((RelativeLayout) rootView, checkNow, ivPic, rlTop,
          tvClose, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name, for example id/tv_name. Callers catching a specific type must catch this one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
