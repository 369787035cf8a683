package com.mibetro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Image pick plumbing: ImagePicker registers the pick here, BaseActivity.onActivityResult hands
 * every result in, and the picked image reaches the callback as a file path.
 */
public class ActivityResultHelper {

    /**
     * Longest side, in pixels, of a bitmap read by getBitmap.
     */
    private static final int MAX_SIZE = 1024;

    /**
     * Only one pick is open at a time; a new register overwrites an earlier pick that is still
     * open.
     */
    private static Context pendingContext;
    private static ImagePickCallback pendingCallback;
    private static int pendingRequestCode;

    public interface ImagePickCallback {
        void onCallbackEvent(String path, int requestCode);
    }

    static void register(Context context, ImagePickCallback callback, int requestCode) {
        // The application context is kept, so a pending pick does not hold the activity.
        pendingContext = context.getApplicationContext();
        pendingCallback = callback;
        pendingRequestCode = requestCode;
    }

    /**
     * Only the request code of the open pick is handled; a cancelled pick just drops it. A gallery
     * pick is copied into the cache folder, a camera picture (the intent's "data" bitmap) is saved
     * there.
     */
    public static void handleResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes pass through untouched.
        if (pendingCallback == null || requestCode != pendingRequestCode) {
            return;
        }
        ImagePickCallback callback = pendingCallback;
        Context context = pendingContext;
        // The pick is cleared before the result is checked, so a cancel or a failure ends it too,
        // and a repeated result is ignored.
        pendingCallback = null;
        pendingContext = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        try {
            File file;
            // A gallery pick comes as a content URI. It is copied so that the callback gets a
            // plain file path.
            if (data.getData() != null) {
                file = newImageFile(context);
                try (InputStream in = context.getContentResolver().openInputStream(data.getData());
                     OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                file = saveBitmap((Bitmap) data.getExtras().get("data"), context);
            } else {
                // When the result is neither a URI nor a bitmap, the callback is not called.
                return;
            }
            callback.onCallbackEvent(file.getAbsolutePath(), requestCode);
        } catch (IOException ignored) {
        }
    }

    /**
     * Reads the image scaled down by powers of two until its longest side is at most MAX_SIZE.
     */
    public static Bitmap getBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // e.g. 4000 x 3000 gives sampleSize 4 (4000 / 4 = 1000 ≤ 1024). An unreadable file gives
        // no size, so the loop does not run and decodeFile returns null.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIZE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap as a JPEG at quality 80 to a new file in the cache folder.
     */
    public static File saveBitmap(Bitmap bitmap, Context context) throws IOException {
        File file = newImageFile(context);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    private static File newImageFile(Context context) {
        // The name comes from nanoTime. Files live in the cache folder, which the system may
        // clear.
        return new File(context.getCacheDir(), "IMG_" + System.nanoTime() + ".jpg");
    }
}
