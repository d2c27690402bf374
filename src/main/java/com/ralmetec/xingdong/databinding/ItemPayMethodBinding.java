/*
 * Exposes an inflated item_pay_method layout through a holder: a RelativeLayout root, a CheckBox,
 * an ImageView and two TextViews. bind looks up four of these by id and throws on the first one
 * missing. The root itself fills the rlTlbc field, so no lookup is done for it.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ItemPayMethodBinding implements ViewBinding {
  /**
   * Root of the layout; it is the same object that rlTlbc refers to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTlbc;

  @NonNull
  public final ImageView ivPayIc;

  @NonNull
  public final RelativeLayout rlTlbc;

  @NonNull
  public final TextView tvPayName;

  @NonNull
  public final TextView tvTlbcTip;

  private ItemPayMethodBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbTlbc,
      @NonNull ImageView ivPayIc, @NonNull RelativeLayout rlTlbc, @NonNull TextView tvPayName,
      @NonNull TextView tvTlbcTip) {
    this.rootView = rootView;
    this.cbTlbc = cbTlbc;
    this.ivPayIc = ivPayIc;
    this.rlTlbc = rlTlbc;
    this.tvPayName = tvPayName;
    this.tvTlbcTip = tvTlbcTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflation from attaching the view; a non-null parent only supplies
    // layout params, and the addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.item_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves it pointing at the view
    // that was not found.
    missingId: {
      id = R.id.cb_tlbc;
      CheckBox cbTlbc = rootView.findViewById(id);
      if (cbTlbc == null) {
        break missingId;
      }

      id = R.id.iv_pay_ic;
      ImageView ivPayIc = rootView.findViewById(id);
      if (ivPayIc == null) {
        break missingId;
      }

      // No lookup is done here: the root carries this id, so rlTlbc and rootView end up as the
      // same view, and the cast throws a ClassCastException before the remaining ids are checked
      // if the root is not a RelativeLayout.
      RelativeLayout rlTlbc = (RelativeLayout) rootView;

      id = R.id.tv_pay_name;
      TextView tvPayName = rootView.findViewById(id);
      if (tvPayName == null) {
        break missingId;
      }

      id = R.id.tv_tlbc_tip;
      TextView tvTlbcTip = rootView.findViewById(id);
      if (tvTlbcTip == null) {
        break missingId;
      }

      return new ItemPayMethodBinding((RelativeLayout) rootView, cbTlbc, ivPayIc, rlTlbc, tvPayName,
          tvTlbcTip);
    }
    // Turns the failed id into its package:id/entry resource name for the exception message; only
    // the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
