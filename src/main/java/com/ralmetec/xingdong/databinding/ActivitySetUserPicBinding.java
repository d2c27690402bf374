/*
 * Binds the activity_set_user_pic layout, rooted in a LinearLayoutCompat, to a back ImageView, a
 * CircleImageView and two TextViews. inflate creates the tree and passes the root to bind, which
 * resolves the four children by id in order. bind calls the private constructor only when all four
 * are present, so every field of an instance is non-null. The first id not found causes a
 * NullPointerException that names it.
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
import androidx.viewbinding.ViewBinding;

import com.ralmetec.core_base.view.CircleImageView;
import com.ralmetec.xingdong.R;

public final class ActivitySetUserPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CircleImageView, so the view under iv_pic must be that class; any other widget there
   * throws ClassCastException during bind.
   */
  @NonNull
  public final CircleImageView ivPic;

  @NonNull
  public final TextView tvSelectFromAlumn;

  @NonNull
  public final TextView tvTakePhoto;

  private ActivitySetUserPicBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivPic, @NonNull TextView tvSelectFromAlumn,
      @NonNull TextView tvTakePhoto) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivPic = ivPic;
    this.tvSelectFromAlumn = tvSelectFromAlumn;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetUserPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root for the caller to place, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetUserPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the result is this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_set_user_pic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetUserPicBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    // Lookups stop at the first absent id, so if iv_pic and tv_take_photo were both absent, only
    // iv_pic would be named.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      CircleImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_select_from_alumn;
      TextView tvSelectFromAlumn = rootView.findViewById(id);
      if (tvSelectFromAlumn == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      TextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // Reached only with all four children found; a root that is not a LinearLayoutCompat still
      // fails here.
      return new ActivitySetUserPicBinding((LinearLayoutCompat) rootView, ivBack, ivPic,
          tvSelectFromAlumn, tvTakePhoto);
    }
    // The resource name, not the integer id, goes into the message, which requires the id to exist
    // in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
