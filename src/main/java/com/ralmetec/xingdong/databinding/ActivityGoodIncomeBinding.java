/*
 * Wraps the activity_good_income layout: a LinearLayout root with an ImageView, a RecyclerView, a
 * SmartRefreshLayout and a TextView. inflate builds the layout and hands its root to bind. bind
 * resolves the four children by id and either returns a new binding or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmetec.xingdong.R;

public final class ActivityGoodIncomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvIncome;

  @NonNull
  public final SmartRefreshLayout srlIncome;

  @NonNull
  public final TextView tvTotalIncome;

  private ActivityGoodIncomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvIncome, @NonNull SmartRefreshLayout srlIncome,
      @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvIncome = rvIncome;
    this.srlIncome = srlIncome;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false means inflate returns the new LinearLayout, which is what bind expects;
    // passing true would return parent instead.
    View root = inflater.inflate(R.layout.activity_good_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodIncomeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_income;
      RecyclerView rvIncome = rootView.findViewById(id);
      if (rvIncome == null) {
        break missingId;
      }

      id = R.id.srl_income;
      SmartRefreshLayout srlIncome = rootView.findViewById(id);
      if (srlIncome == null) {
        break missingId;
      }

      // tv_total_income is the last id checked. If it alone is absent, the other three lookups
      // succeed and the exception still names tv_total_income.
      id = R.id.tv_total_income;
      TextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout; binding a view of another class throws
      // ClassCastException here.
      return new ActivityGoodIncomeBinding((LinearLayout) rootView, ivBack, rvIncome, srlIncome,
          tvTotalIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
