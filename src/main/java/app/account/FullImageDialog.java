/*
 * Shows a set of images full screen in a swipeable dialog with a close button. The constructor
 * stores its inputs, inflates the layout and then sets up the pager, so the dialog is ready once
 * it is built. The pager uses the given file list when it has entries; otherwise it uses files
 * built from the attachments' path strings. Glide loads each page's image from its file path and
 * shows a placeholder meanwhile.
 */
package app.account;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import app.job.model.AttachmentFile;
import app.ui.binding.ImageSliderBinding;
import app.ui.binding.ImageViewerBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;
import java.util.ArrayList;

public class FullImageDialog extends Dialog {

    private ImageSliderBinding binding;

    private BaseActivity activity;
    private ArrayList<File> files;
    private ArrayList<AttachmentFile> imageItems;
    /**
     * Filled from the attachments during setup. It stays empty when there are none, and the pager
     * then has no pages if the file list is also empty.
     */
    private ArrayList<File> defaultFiles = new ArrayList<>();

    public FullImageDialog(BaseActivity activity, ArrayList<File> files, ArrayList<AttachmentFile> imageItems) {
        super(activity, R.style.webDialogTheme);
        this.activity = activity;
        this.files = files;
        this.imageItems = imageItems;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(true);
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_full_image, null, false);
        setContentView(binding.getRoot());

        init();
    }

    private void init() {
        binding.cancelButton.setOnClickListener(view -> dismiss());


        setupPager();
    }

    private void setupPager() {

        // Without local files, show the attachments' paths instead
        if (imageItems != null && imageItems.size() > 0) {
            // Each attachment's file string becomes a File in the same order, so page n shows
            // attachment n.
            for (int i = 0; i < imageItems.size(); i++) {
                defaultFiles.add(new File(imageItems.get(i).file));
            }
        }

        // A non-empty file list takes precedence over the attachments, and an empty list is
        // treated the same as null. Either way the adapter never gets a null list, because
        // defaultFiles is always created.
        binding.imagePager.setAdapter(files != null && files.size() > 0 ? new FullImagePagerAdapter(activity, files) : new FullImagePagerAdapter(activity, defaultFiles));
    }

    /**
     * The page count is the size of the list the adapter was given. Pages are inflated on demand
     * and removed when the pager discards them.
     */
    private class FullImagePagerAdapter extends PagerAdapter {

        BaseActivity activity;
        private ArrayList<File> files;

        FullImagePagerAdapter(BaseActivity activity, ArrayList<File> files) {
            this.activity = activity;
            this.files = files;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own root view, so comparing by identity is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageViewerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.adapter_full_image, container, false);

            // Clears any earlier load on the view before a new one starts.
            Glide.with(activity).clear(binding.imageView);
            binding.imageView.setBackground(null);
            if (files != null && files.size() > 0) {
                try {
                    // The signature is the current time, so Glide sees a new cache key on every
                    // load and reads the file again instead of reusing a cached image.
                    RequestOptions options = new RequestOptions()
                            .placeholder(R.mipmap.ic_default_user)
                            .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())));

                    // Loads by path string, and the placeholder shows until the image is ready.
                    RequestBuilder<Drawable> imageRequest = Glide.with(activity).load(files.get(position).getPath());
                    imageRequest.apply(options);
                    imageRequest.into(binding.imageView);
                } catch (ArrayIndexOutOfBoundsException e) {

                }

            } else {
                Glide.with(activity).clear(binding.imageView);
            }

            // The inflated root is added to the container and also returned as the page key that
            // isViewFromObject compares against.
            container.addView(binding.getRoot());
            return binding.getRoot();
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getCount() {
            return files.size();
        }
    }
}
