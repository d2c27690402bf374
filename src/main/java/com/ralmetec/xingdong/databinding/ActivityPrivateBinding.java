/*
 * Binds the activity_private layout. Inflate creates the view tree, and bind finds in order the
 * ImageView at iv_back, the RelativeLayout at rl_service_profit and the SwitchCompat at
 * switch_btn. It then stores them with the LinearLayout root in final fields. A missing ID stops
 * bind with an exception instead of producing a binding with null views.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ActivityPrivateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RelativeLayout rlServiceProfit;

    /**
     * Declared as the AppCompat SwitchCompat, so the view at switch_btn must be that class or a
     * subclass. A plain android.widget.Switch there makes bind throw ClassCastException.
     */
    @NonNull
    public final SwitchCompat switchBtn;

    private ActivityPrivateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull RelativeLayout rlServiceProfit, @NonNull SwitchCompat switchBtn) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rlServiceProfit = rlServiceProfit;
        this.switchBtn = switchBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so the root is left detached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach; when attachToParent is true, addView does it,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_private, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.rl_service_profit;
            RelativeLayout rlServiceProfit = rootView.findViewById(id);
            if (rlServiceProfit == null) {
                break missingId;
            }

            id = R.id.switch_btn;
            SwitchCompat switchBtn = rootView.findViewById(id);
            if (switchBtn == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout, and it is checked only
            // after all three lookups have succeeded.
            return new ActivityPrivateBinding((LinearLayout) rootView, ivBack, rlServiceProfit,
                    switchBtn);
        }
        // Reached only through a break. getResourceName turns the last assigned id into a readable
        // name such as "com.ralmetec.xingdong:id/switch_btn".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
