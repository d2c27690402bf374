/*
 * Gives typed access to a LinearLayoutCompat-rooted dialog layout with three text views, whose
 * fields are named cancel, ok and policy. Both inflate overloads end in bind, which finds each
 * child by id in a fixed order. If a child is absent, bind throws a NullPointerException naming
 * the first absent id, so it never builds a binding with a null field.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class DialogPolicy2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvPolicy;

  private DialogPolicy2Binding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvOk, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPolicy2Binding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it keeps none of its XML layout_ parameters and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPolicy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching while the parent still shapes the
    // LayoutParams. addView below does the attach only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_policy2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPolicy2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast throws after all three lookups
      // have already succeeded.
      return new DialogPolicy2Binding((LinearLayoutCompat) rootView, tvCancel, tvOk, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
