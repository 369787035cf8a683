/*
 * Shows local image files picked for a parcel, each loaded through Glide from a File. A delete tap
 * reports the row's adapter position to the IntegerCallback the caller supplies. A tap on the
 * image opens FullImageDialog with every file and an empty url list.
 */
package app.jobs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;
import com.mibetro.utils.IntegerCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import app.ui.binding.ParcelItemBinding;
import app.account.FullImageDialog;

import java.io.File;
import java.util.ArrayList;

public class ParcelImagesAdapter extends RecyclerView.Adapter<ParcelImagesAdapter.ImageViewHolder> {

    private BaseActivity activity;
    private IntegerCallback deleteListener;
    /**
     * Held as passed and not copied, so getItemCount and onBindViewHolder read the caller's list
     * directly.
     */
    private ArrayList<File> imageFiles;

    public ParcelImagesAdapter(BaseActivity activity, ArrayList<File> imageFiles, IntegerCallback deleteListener) {
        this.activity = activity;
        this.imageFiles = imageFiles;
        this.deleteListener = deleteListener;
    }

    @Override
    public int getItemCount() {
        return imageFiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Clearing first stops a slow load started for this view's previous row from replacing the
        // new image.
        Glide.with(activity).clear(holder.binding.parcelImage);
        if (imageFiles.size() != 0) {
            try {
                RequestOptions imageRequestOptions
                        = new RequestOptions()
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .error(R.drawable.ic_add_white_24dp)
                        .placeholder(R.mipmap.ic_default_user)
                        .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                        .diskCacheStrategy(DiskCacheStrategy.NONE);
                // Loading a File reads the picture from local storage, and Glide sizes it to the
                // view.
                Glide.with(activity)
                        .load(imageFiles.get(position))
                        .into(holder.binding.parcelImage);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
        }
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        ParcelItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.adapter_parcel_images,
                viewGroup, false);
        return new ImageViewHolder(binding);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ParcelItemBinding binding;

        public ImageViewHolder(ParcelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are set once per holder. onClick reads getAdapterPosition at tap time, so
            // a reused holder reports its current row.
            binding.deleteImage.setOnClickListener(this);
            binding.rootLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.deleteIV:
                    // The adapter does not remove the row itself; the callback receives the
                    // position and acts on it.
                    deleteListener.onResult(getAdapterPosition());
                    break;
                case R.id.imageRL:
                    // The dialog receives every picked file, not only the tapped one.
                    new FullImageDialog(activity, imageFiles, new ArrayList<>()).show();
                    break;
            }
        }
    }

}
