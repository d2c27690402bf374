/*
 * Wraps the splash layout so callers reach its FrameLayout root and countdown text view through
 * typed fields instead of repeated lookups. A binding comes either from inflate, which builds the
 * layout and hands it to bind, or from bind on an existing view. bind checks the one required
 * child before the private constructor stores it, so a returned binding never holds a null view.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

/**
 * 闪屏页
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as the root, because bind casts the root view itself rather than
   * finding a child by id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatTextView countTimeTv;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatTextView countTimeTv) {
    this.rootView = rootView;
    this.container = container;
    this.countTimeTv = countTimeTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root; the branch below attaches
    // it by hand. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.count_time_tv;
      AppCompatTextView countTimeTv = rootView.findViewById(id);
      if (countTimeTv == null) {
        break missingId;
      }

      return new ActivitySplashBinding((FrameLayout) rootView, container, countTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
