/*
 * Wraps the views of the activity_good_list layout in one object, so callers read them as typed
 * fields instead of looking each one up. Either inflate method builds the view tree and hands its
 * root to bind. bind can also be given a tree inflated elsewhere; it finds six views by id and
 * passes them to the private constructor. A missing view stops binding with a NullPointerException
 * naming its id, so any instance holds every view.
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.ralmetec.xingdong.R;

public final class ActivityGoodListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the root it is given to LinearLayout, so
   * the layout's outer element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClassicsFooter cfList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvMyGood;

  @NonNull
  public final SmartRefreshLayout srlGood;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalIncome;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null.
   */
  private ActivityGoodListBinding(@NonNull LinearLayout rootView, @NonNull ClassicsFooter cfList,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvMyGood,
      @NonNull SmartRefreshLayout srlGood, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalIncome) {
    this.rootView = rootView;
    this.cfList = cfList;
    this.ivBack = ivBack;
    this.rvMyGood = rvMyGood;
    this.srlGood = srlGood;
    this.tvTitle = tvTitle;
    this.tvTotalIncome = tvTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to, then adds the root itself; passing the parent
    // still gives the root layout params built for that parent. When attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_good_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to that lookup's id: with iv_back missing,
    // cf_list passed, id stays R.id.iv_back, the message below names it, and later ids are never
    // looked up.
    missingId: {
      id = R.id.cf_list;
      ClassicsFooter cfList = rootView.findViewById(id);
      if (cfList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_my_good;
      RecyclerView rvMyGood = rootView.findViewById(id);
      if (rvMyGood == null) {
        break missingId;
      }

      id = R.id.srl_good;
      SmartRefreshLayout srlGood = rootView.findViewById(id);
      if (srlGood == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_income;
      TextView tvTotalIncome = rootView.findViewById(id);
      if (tvTotalIncome == null) {
        break missingId;
      }

      return new ActivityGoodListBinding((LinearLayout) rootView, cfList, ivBack, rvMyGood,
          srlGood, tvTitle, tvTotalIncome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
