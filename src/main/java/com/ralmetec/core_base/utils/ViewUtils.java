/*
 * Lets Java code call the Kotlin extension getBitmapFromView through its file class ExtViewKt.
 */
package com.ralmetec.core_base.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.lib.base.ext.ExtViewKt;

public class ViewUtils {

    public static Bitmap getBitmapFromView(View view) {
        return ExtViewKt.getBitmapFromView(view);
    }
}
