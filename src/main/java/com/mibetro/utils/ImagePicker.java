package com.mibetro.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Lets the user pick an image from the gallery, or take one with the camera when enabled. The
 * result comes back through ActivityResultHelper under the given request code.
 */
public class ImagePicker {

    private final Activity activity;
    private final ActivityResultHelper.ImagePickCallback callback;
    private final int requestCode;
    /**
     * Off by default, so only the gallery is offered.
     */
    private boolean cameraEnabled;

    public ImagePicker(Activity activity, ActivityResultHelper.ImagePickCallback callback, int requestCode) {
        this.activity = activity;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public void setCameraEnabled(boolean cameraEnabled) {
        this.cameraEnabled = cameraEnabled;
    }

    /**
     * Opens the system chooser over the gallery, with the camera offered beside it when enabled.
     */
    public void show() {
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        // A null title gives the system's default chooser title.
        Intent chooser = Intent.createChooser(gallery, null);
        if (cameraEnabled) {
            // The camera gets no output file, so it returns its picture as the "data" bitmap that
            // ActivityResultHelper saves.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE)});
        }
        // Registered before starting, so the result finds the callback waiting. A later show
        // replaces it.
        ActivityResultHelper.register(activity, callback, requestCode);
        activity.startActivityForResult(chooser, requestCode);
    }
}
