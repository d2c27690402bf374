/*
 * Copies text through utilcode's ClipboardUtils and blocks the selection and insertion menus of an
 * EditText.
 */
package com.ralmetec.core_base.utils;

import android.os.Build;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

public class ClipboardUtils {

    public static void copyText(CharSequence text) {
        // Fully qualified because this class has the same simple name.
        com.blankj.utilcode.util.ClipboardUtils.copyText(text);
    }

    /**
     * No long-press selection and no copy/paste action menu on this field.
     */
    public static void disableCopyAndPaste(EditText editText) {
        // A long press would otherwise start a selection.
        editText.setLongClickable(false);
        editText.setTextIsSelectable(false);
        ActionMode.Callback callback = new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false cancels the action mode, so no copy, cut or paste menu appears.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        };
        editText.setCustomSelectionActionModeCallback(callback);
        // The insertion callback, which drives the paste popup at the cursor, exists only from API
        // 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            editText.setCustomInsertionActionModeCallback(callback);
        }
    }
}
