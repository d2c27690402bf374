/*
 * Builds or wraps the activity_nft_seq view tree and keeps typed references to its
 * LinearLayoutCompat root and three child views. Both inflate overloads only create the tree and
 * pass its root to bind, the single place ids are resolved; bind also accepts a tree inflated
 * elsewhere. Lookups stop at the first id not found, whose resource name goes into a
 * NullPointerException, so no binding is returned with a null field.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ActivityNftSeqBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView fragmentView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvScreen;

  private ActivityNftSeqBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView fragmentView, @NonNull ImageView ivBack,
      @NonNull TextView tvScreen) {
    this.rootView = rootView;
    this.fragmentView = fragmentView;
    this.ivBack = ivBack;
    this.tvScreen = tvScreen;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNftSeqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNftSeqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that a non-null parent only supplies layout params for the
    // root; attaching happens below through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_nft_seq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNftSeqBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // If fragment_view is found but iv_back is not, the break leaves id at R.id.iv_back, tv_screen
    // is never searched, and the exception names iv_back.
    missingId: {
      id = R.id.fragment_view;
      FragmentContainerView fragmentView = rootView.findViewById(id);
      if (fragmentView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view passed to bind is itself a LinearLayoutCompat.
      return new ActivityNftSeqBinding((LinearLayoutCompat) rootView, fragmentView, ivBack,
          tvScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
