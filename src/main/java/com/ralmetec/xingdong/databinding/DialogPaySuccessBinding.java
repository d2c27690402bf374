/*
 * Holds typed references to a LinearLayout-rooted dialog layout containing an avatar image and two
 * text views, so callers reach them without repeated lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated view
 * straight to bind. bind looks up the three children in a fixed order and stops at the first one
 * that is absent, so any binding it builds has every field set.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class DialogPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvSetLater;

  @NonNull
  public final TextView tvSetNow;

  private DialogPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull TextView tvSetLater, @NonNull TextView tvSetNow) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvSetLater = tvSetLater;
    this.tvSetNow = tvSetNow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout_ attributes have no parent to build
    // LayoutParams from, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater builds matching LayoutParams but does not
    // attach; the attach happens below only when asked. A true flag with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaySuccessBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_set_later;
      TextView tvSetLater = rootView.findViewById(id);
      if (tvSetLater == null) {
        break missingId;
      }

      id = R.id.tv_set_now;
      TextView tvSetNow = rootView.findViewById(id);
      if (tvSetNow == null) {
        break missingId;
      }

      return new DialogPaySuccessBinding((LinearLayout) rootView, ivAvatar, tvSetLater, tvSetNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
