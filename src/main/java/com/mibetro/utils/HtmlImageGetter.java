/*
 * Supplies images for HTML shown in a TextView. getDrawable returns an ImagePlaceholder at once
 * and starts a Glide bitmap load for the source. When the bitmap arrives, both the placeholder and
 * the loaded image get the same bounds, scaled to fit the text's width. The TextView's text is
 * then set again so the layout makes room. Until then, the placeholder has empty bounds and draws
 * nothing.
 */
package com.mibetro.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of HTML shown in a TextView. Each image starts as an empty placeholder and is
 * drawn once downloaded, scaled down to the view's width when wider.
 */
public class HtmlImageGetter implements Html.ImageGetter {

    private final TextView textView;
    private final Activity activity;

    public HtmlImageGetter(TextView textView, Activity activity) {
        this.textView = textView;
        this.activity = activity;
    }

    @Override
    public Drawable getDrawable(String source) {
        // The placeholder is returned before the download ends, so it starts with empty bounds and
        // takes no space.
        final ImagePlaceholder placeholder = new ImagePlaceholder();
        Glide.with(activity).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                int width = resource.getWidth();
                int height = resource.getHeight();
                // This is the width available to content, inside the padding; before layout it is
                // 0 or less, and the image keeps its own size.
                int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (maxWidth > 0 && width > maxWidth) {
                    // Height scales with width; multiplying first keeps integer precision. For
                    // example, 1200x800 with maxWidth 600 gives 600x400.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                placeholder.image = new BitmapDrawable(activity.getResources(), resource);
                placeholder.image.setBounds(0, 0, width, height);
                // The placeholder's bounds set the room the layout reserves; the inner image's
                // bounds set where it draws.
                placeholder.setBounds(0, 0, width, height);
                // Setting the same text again lays it out with the image's new size.
                textView.setText(textView.getText());
            }

            // The placeholder keeps the drawable it already holds, and nothing is cleared here.
            @Override
            public void onLoadCleared(@Nullable Drawable drawable) {
            }
        });
        return placeholder;
    }

    private static class ImagePlaceholder extends BitmapDrawable {

        /**
         * Stays null until the download finishes.
         */
        private Drawable image;

        @Override
        public void draw(Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }
    }
}
