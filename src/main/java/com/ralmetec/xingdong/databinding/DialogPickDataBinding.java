/*
 * Binds a RelativeLayout-rooted dialog layout that pairs two WheelView pickers, held in fields
 * named for month and year, with a close image and two text views. Either inflate overload
 * inflates the layout and hands the root to bind. bind resolves the five children in declaration
 * order and stops at the first absent one by throwing with its resource name. The fields are final
 * and set once, so a binding keeps pointing at the same views for its whole life.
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

import com.contrarywind.view.WheelView;
import com.ralmetec.xingdong.R;

public final class DialogPickDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WheelView rvMonth;

  @NonNull
  public final WheelView rvYear;

  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTlbcPrice;

  private DialogPickDataBinding(@NonNull RelativeLayout rootView, @NonNull WheelView rvMonth,
      @NonNull WheelView rvYear, @NonNull ImageView tvClose, @NonNull TextView tvSure,
      @NonNull TextView tvTlbcPrice) {
    this.rootView = rootView;
    this.rvMonth = rvMonth;
    this.rvYear = rvYear;
    this.tvClose = tvClose;
    this.tvSure = tvSure;
    this.tvTlbcPrice = tvTlbcPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPickDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root comes back unattached and without parent-derived LayoutParams, so
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPickDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the LayoutParams suit its type; the attach is done separately
    // below, so passing true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.dialog_pick_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPickDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.rv_month;
      WheelView rvMonth = rootView.findViewById(id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.rv_year;
      WheelView rvYear = rootView.findViewById(id);
      if (rvYear == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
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

      // The cast assumes the root is a RelativeLayout; binding a root of any other view type
      // throws ClassCastException here, even when all five ids were found.
      return new DialogPickDataBinding((RelativeLayout) rootView, rvMonth, rvYear, tvClose, tvSure,
          tvTlbcPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
