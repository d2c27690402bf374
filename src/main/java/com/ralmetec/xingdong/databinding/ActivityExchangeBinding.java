/*
 * Gives typed access to the views of the activity_exchange layout, whose root is a LinearLayout
 * holding a Button, an EditText, an ImageView and a TextView. Either inflate overload builds the
 * layout and passes its root to bind, which finds the four children by id and wraps them in a new
 * instance. Once built, the instance hands out the same view objects through its final fields and
 * getRoot.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ActivityExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnExchange;

  @NonNull
  public final EditText etChangeNum;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvChangeHistory;

  /**
   * Private, so bind is the only way to obtain an instance, and every field it receives has
   * already passed a null check.
   */
  private ActivityExchangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnExchange,
      @NonNull EditText etChangeNum, @NonNull ImageView ivBack,
      @NonNull TextView tvChangeHistory) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.etChangeNum = etChangeNum;
    this.ivBack = ivBack;
    this.tvChangeHistory = tvChangeHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the call returns the new layout itself rather than parent.
    // Attaching is done by hand below, and a true attachToParent with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_exchange;
      Button btnExchange = rootView.findViewById(id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.et_change_num;
      EditText etChangeNum = rootView.findViewById(id);
      if (etChangeNum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_change_history;
      TextView tvChangeHistory = rootView.findViewById(id);
      if (tvChangeHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityExchangeBinding((LinearLayout) rootView, btnExchange, etChangeNum,
          ivBack, tvChangeHistory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
