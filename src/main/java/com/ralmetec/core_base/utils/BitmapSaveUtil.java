/*
 * Converts a comma-prefixed Base64 string into a Bitmap, and writes a Bitmap as a JPEG under the
 * external DCIM/Camera folder, then broadcasts a media-scan request and shows a toast. The two
 * methods share no state.
 */
package com.ralmetec.core_base.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;

import com.ralmetec.core_base.common.QToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaveUtil {
    /***
     * base64 转为图片
     *
     * @param string base64字符串
     * @return bitmap
     */
    public static Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            // Only the text between the first and second comma is decoded; input with no comma
            // throws here, and the method returns null.
            String substring = string.split(",")[1];
            byte[] bitmapArray = Base64.decode(substring, Base64.DEFAULT);
            // Bad Base64 is caught above and non-image bytes make decodeByteArray return null, so
            // both cases end in a null result.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /*
     * 保存图片到相册，文件名为 picName
     */
    public static void saveBmp2Gallery(Context context, Bitmap bmp, String picName) {
        File file = null;
        String fileName = null;
        String storePath = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        FileOutputStream fos = null;
        try {
            // The folder is not created here; if it is missing or unwritable, the stream
            // constructor throws, and the early return skips the broadcast and toast.
            file = new File(storePath, picName + ".jpg");
            fileName = file.toString();
            fos = new FileOutputStream(fileName);
            // The finally block closes the stream whether compress succeeds or not.
            bmp.compress(Bitmap.CompressFormat.JPEG, 99, fos);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(file);
        intent.setData(uri);
        context.getApplicationContext().sendBroadcast(intent);
        QToast.show("图片保存成功");
    }
}
