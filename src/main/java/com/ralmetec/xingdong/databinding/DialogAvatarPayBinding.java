/*
 * Holds typed references to the four text views of the dialog_avatar_pay layout under its
 * LinearLayout root. inflate builds the layout and passes it to bind. bind resolves each id with
 * findViewById, and only when all four resolve does the private constructor store them, so callers
 * can use the public fields without null checks.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class DialogAvatarPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAliPay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTlbcPay;

  private DialogAvatarPayBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAliPay,
      @NonNull TextView tvCancel, @NonNull TextView tvDesc, @NonNull TextView tvTlbcPay) {
    this.rootView = rootView;
    this.tvAliPay = tvAliPay;
    this.tvCancel = tvCancel;
    this.tvDesc = tvDesc;
    this.tvTlbcPay = tvTlbcPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form builds a detached view tree and leaves the caller to place getRoot() wherever the
   * layout is shown.
   */
  @NonNull
  public static DialogAvatarPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAvatarPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_avatar_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAvatarPayBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    // The label lets each failed lookup jump past the return while id still holds the id that
    // failed. For example, if tv_desc is absent, id equals R.id.tv_desc when the block ends.
    missingId: {
      id = R.id.tv_ali_pay;
      TextView tvAliPay = rootView.findViewById(id);
      if (tvAliPay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tlbc_pay;
      TextView tvTlbcPay = rootView.findViewById(id);
      if (tvTlbcPay == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new DialogAvatarPayBinding((LinearLayout) rootView, tvAliPay, tvCancel, tvDesc,
          tvTlbcPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
