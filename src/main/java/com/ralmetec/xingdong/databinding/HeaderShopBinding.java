/*
 * Binds the header_shop layout, a LinearLayoutCompat root holding one CommonBanner with id banner.
 * inflate inflates the layout, adds it to parent if asked, and hands the root to bind. bind finds
 * the banner and throws a NullPointerException naming the id if it is absent.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lib.base.common.banner.CommonBanner;
import com.ralmetec.xingdong.R;

public final class HeaderShopBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CommonBanner banner;

  /**
   * Called only from bind, after the banner lookup has succeeded.
   */
  private HeaderShopBinding(@NonNull LinearLayoutCompat rootView, @NonNull CommonBanner banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects, while parent
    // still provides layout params. The view is added to parent on the next line only if
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.header_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderShopBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.banner;
      CommonBanner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new HeaderShopBinding((LinearLayoutCompat) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
