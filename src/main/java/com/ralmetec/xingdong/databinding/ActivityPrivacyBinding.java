/*
 * Binds the activity_privacy layout. Inflate builds the tree and passes it to bind, which finds
 * the ImageView at iv_back and the RelativeLayouts at rl_privacy and rl_service_profit, in that
 * order. It then wraps them with the LinearLayout root in a binding whose fields are fixed once
 * set.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ActivityPrivacyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlPrivacy;

    @NonNull
    public final RelativeLayout rlServiceProfit;

    private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlPrivacy, @NonNull RelativeLayout rlServiceProfit) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlPrivacy = rlPrivacy;
        this.rlServiceProfit = rlServiceProfit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated detached and without parent layout params, so the
        // caller must attach it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not passed to the inflater; parent only supplies layout params here,
        // and addView attaches the view. Parent must therefore be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.activity_privacy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacyBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            // If rl_privacy is absent, the break leaves id at rl_privacy, so the exception names
            // it and rl_service_profit is never searched.
            id = R.id.rl_privacy;
            RelativeLayout rlPrivacy = rootView.findViewById(id);
            if (rlPrivacy == null) {
                break missingId;
            }

            id = R.id.rl_service_profit;
            RelativeLayout rlServiceProfit = rootView.findViewById(id);
            if (rlServiceProfit == null) {
                break missingId;
            }

            return new ActivityPrivacyBinding((LinearLayout) rootView, ivBack, rlPrivacy,
                    rlServiceProfit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the first missing ID by its resource name, and any views found before it are
        // dropped with the failed binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
