/*
 * Fluent contract for configuring a toolbar: each setter and add method returns a ToolbarHelper so
 * calls can chain, and the getters expose the underlying views. ToolbarStatusbar builds the
 * implementation shown, and ToolbarActivity passes it to subclasses.
 */
package com.ralmetec.core_base.toolbar;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public interface ToolbarHelper {

    ToolbarHelper setBackImage(@DrawableRes int imgRes);

    ToolbarHelper setTitle(@StringRes int res);

    ToolbarHelper setTitle(CharSequence text);

    ToolbarHelper setTitleTextColor(@ColorInt int color);

    ToolbarHelper addSubTitleView(AppCompatTextView textView);

    ToolbarHelper setToolbarBackgroundColor(@ColorInt int color);

    ToolbarHelper setToolbarStatusBarBackgroundColor(@ColorInt int color);

    ToolbarHelper setToolbarBackListener(View.OnClickListener listener);

    ToolbarHelper setToolbarStatusBarVisibility(int visibility);

    ToolbarHelper addCustomTitleView(View view);

    ToolbarHelper addRightTextView(AppCompatTextView textView);

    ToolbarHelper addRightImageView(AppCompatImageView imgView);

    ToolbarHelper addLeftTextView(AppCompatTextView textView);

    ToolbarHelper addLeftImageView(AppCompatImageView imgView);

    ToolbarHelper removeRightAllView();

    ToolbarHelper showBottomLine(boolean flag);

    View getToolRoot();

    /**
     * In the ToolbarStatusbar implementation, a position at or past the child count gives null.
     */
    View getRightView(int position);

    View getLeftView(int position);

    /**
     * There it is also null when the child at that position is not an AppCompatTextView, as with a
     * view from addCustomTitleView.
     */
    AppCompatTextView getSubTitleView(int position);

    AppCompatTextView getTitleView();

}
