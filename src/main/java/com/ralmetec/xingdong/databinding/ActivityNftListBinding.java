/*
 * Binds the views of R.layout.activity_nft_list, a LinearLayoutCompat root holding a
 * FragmentContainerView, an ImageView and two TextViews. It uses an inflate-then-bind flow:
 * inflate creates the view detached and attaches it only on request, and bind looks up the four
 * ids or throws naming the first missing one.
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

public final class ActivityNftListBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Found under fragment_view; bind only looks it up and adds no fragment to it.
     */
    @NonNull
    public final FragmentContainerView fragmentView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvScreen;

    @NonNull
    public final TextView tvTitle;

    private ActivityNftListBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull FragmentContainerView fragmentView, @NonNull ImageView ivBack, @NonNull TextView tvScreen,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.fragmentView = fragmentView;
        this.ivBack = ivBack;
        this.tvScreen = tvScreen;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNftListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNftListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Same detached inflate as the detail binding: parent supplies LayoutParams only, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_nft_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNftListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        // Checks run fragment_view, iv_back, tv_screen, then tv_title, so the first absent id in
        // that order is the one reported.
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

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, otherwise this cast throws ClassCastException
            // after all four lookups succeed.
            return new ActivityNftListBinding((LinearLayoutCompat) rootView, fragmentView, ivBack, tvScreen, tvTitle);
        }
        // Resolves the failed id to its full resource name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
