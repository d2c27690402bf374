/*
 * Writes bitmaps as JPEG files into an "image" folder under the configured file cache path, and
 * deletes directory trees. Every save goes through the three-argument saveImage, which creates the
 * folder, compresses at quality 100 and returns the absolute path, or an empty string on failure.
 * The two share variants reuse one fixed file name each and so overwrite the previous image, while
 * the others name files by the current milliseconds. The Context variant also inserts the saved
 * file into the media store and broadcasts a media scan request for it.
 */
package com.ralmetec.core_data.cache;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.ralmetec.core_data.Config;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileCacheUtils {

    public static String getImagePath() {
        return Config.getFileCachePath() + File.separator + "image";
    }

    private static String getFileName() {
        // Two saves in the same millisecond get the same name, and the later one overwrites the
        // earlier file.
        return System.currentTimeMillis() + ".jpg";
    }

    public static String saveImageForQQShareSource(Bitmap bitmap) {
        return saveImage(bitmap, getImagePath(), "qq_share_source.jpg");
    }

    public static String saveImageForWXShareSource(Bitmap bitmap) {
        return saveImage(bitmap, getImagePath(), "wx_share_source.jpg");
    }

    public static String saveImage(Context context, Bitmap bitmap) {
        String name = getFileName();
        String path = saveImage(bitmap, getImagePath(), name);
        // An empty path means saveImage failed, so both the media store insert and the scan
        // broadcast are skipped.
        if (!TextUtils.isEmpty(path)) {
            try {
                android.provider.MediaStore.Images.Media.insertImage(context.getContentResolver(), path, name, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // This is still sent if insertImage threw FileNotFoundException, because that
            // exception is only printed.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        }
        return path;
    }

    public static String saveImageToCache(Context context, Bitmap bitmap) {
        String name = getFileName();
        String path = saveImage(bitmap, getImagePath(), name);
        return path;

    }



    public static String saveImage(Bitmap bmp, String path, String fileName) {
        File appDir = new File(path);
        // The mkdirs result is not checked; if the folder cannot be made, the FileOutputStream
        // constructor throws FileNotFoundException and the method returns an empty string.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            // The path is returned only after a flush that does not throw; the finally block still
            // closes the stream before the caller receives it.
            return file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return "";
    }

    /**
     * Deletes depth-first, because File.delete removes only empty directories, and stops at the
     * first child that fails, leaving the rest in place. A plain file skips the loop and is
     * deleted directly, and null returns false.
     */
    public static boolean deleteDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            // list() returns null on an I/O error; the loop is then skipped, and deleting the
            // still non-empty directory fails.
            if (children != null) {
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }
        }

        return dir != null && dir.delete();
    }
}
