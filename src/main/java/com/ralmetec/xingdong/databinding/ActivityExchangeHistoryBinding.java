/*
 * Binds the activity_exchange_history layout, a LinearLayout root containing an ImageView, a
 * RecyclerView and a SmartRefreshLayout. inflate produces the root view, and bind resolves the
 * three children by id, failing with a NullPointerException that names the first absent id. A
 * successful instance keeps those references for its lifetime.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmetec.xingdong.R;

public final class ActivityExchangeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvExchange;

  @NonNull
  public final SmartRefreshLayout smrExchange;

  private ActivityExchangeHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvExchange, @NonNull SmartRefreshLayout smrExchange) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvExchange = rvExchange;
    this.smrExchange = smrExchange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exchange_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeHistoryBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If the layout lacks iv_back, id still holds R.id.iv_back when the block is left, so the
      // message names that id even if the later views are missing too.
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_exchange;
      RecyclerView rvExchange = rootView.findViewById(id);
      if (rvExchange == null) {
        break missingId;
      }

      id = R.id.smr_exchange;
      // The lookup returns whatever view has this id; if it is not a SmartRefreshLayout, the
      // assignment throws ClassCastException rather than the missing-view error.
      SmartRefreshLayout smrExchange = rootView.findViewById(id);
      if (smrExchange == null) {
        break missingId;
      }

      return new ActivityExchangeHistoryBinding((LinearLayout) rootView, ivBack, rvExchange,
          smrExchange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
