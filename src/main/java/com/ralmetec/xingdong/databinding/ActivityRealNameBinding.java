/*
 * Binds the activity_real_name layout to a Button, two EditTexts, an ImageView and a TextView,
 * found by ID under a LinearLayout root. Both inflate overloads end in bind, which checks each ID
 * in order. It either returns a binding whose five view fields are all non-null and final, or
 * throws, naming the first ID it could not find.
 */
package com.ralmetec.xingdong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralmetec.xingdong.R;

public final class ActivityRealNameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnRealName;

    @NonNull
    public final EditText etIdNum;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageView ivBack;

    /**
     * Treated as required like every other view, so tv_error must exist in the layout for bind to
     * succeed.
     */
    @NonNull
    public final TextView tvError;

    private ActivityRealNameBinding(@NonNull LinearLayout rootView, @NonNull Button btnRealName,
            @NonNull EditText etIdNum, @NonNull EditText etName, @NonNull ImageView ivBack,
            @NonNull TextView tvError) {
        this.rootView = rootView;
        this.btnRealName = btnRealName;
        this.etIdNum = etIdNum;
        this.etName = etName;
        this.ivBack = ivBack;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRealNameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout's root rather than parent. When
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_real_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRealNameBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be reported by name.
        int id;
        missingId: {
            // btn_real_name is checked first, so when several IDs are gone the error names it
            // before et_id_num, et_name, iv_back or tv_error.
            id = R.id.btn_real_name;
            Button btnRealName = rootView.findViewById(id);
            if (btnRealName == null) {
                break missingId;
            }

            id = R.id.et_id_num;
            EditText etIdNum = rootView.findViewById(id);
            if (etIdNum == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_error;
            TextView tvError = rootView.findViewById(id);
            if (tvError == null) {
                break missingId;
            }

            return new ActivityRealNameBinding((LinearLayout) rootView, btnRealName, etIdNum, etName,
                    ivBack, tvError);
        }
        // id still holds the ID that failed, for example com.ralmetec.xingdong:id/et_name when
        // only et_name is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
