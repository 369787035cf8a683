/*
 * Shows remote attachment images for a parcel, loading each AttachmentFile's file field through
 * Glide. Rows only view images, and the delete icon is hidden on every bind. A click on a row
 * opens FullImageDialog with an empty local-file list and the full url list.
 */
package app.jobs.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import app.ui.binding.ParcelItemBinding;
import app.account.FullImageDialog;
import app.job.model.AttachmentFile;

import java.util.ArrayList;

public class ParcelImageUrlsAdapter extends RecyclerView.Adapter<ParcelImageUrlsAdapter.ImageUrlViewHolder> {

    private BaseActivity activity;
    /**
     * Held as passed and not copied, so getItemCount and binds read the caller's list directly.
     */
    private ArrayList<AttachmentFile> imageUrls;

    public ParcelImageUrlsAdapter(BaseActivity activity, ArrayList<AttachmentFile> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageUrlViewHolder holder, int position) {
        // Clearing the recycled view's previous request first stops a late result for another row
        // from landing here.
        Glide.with(activity).clear(holder.binding.parcelImage);
        holder.binding.parcelImage.setBackground(null);
        if (imageUrls != null && imageUrls.size() > 0) {
            try {
                // A current-time signature gives every bind a new cache key, so the image is
                // fetched again each time a row is bound even though disk caching is ALL. A failed
                // load shows the add icon.
                RequestOptions imageRequestOptions
                        = new RequestOptions()
                        .dontAnimate()
                        .skipMemoryCache(false)
                        .error(R.drawable.ic_add_white_24dp)
                        .placeholder(R.mipmap.ic_default_img)
                        .signature(new ObjectKey(String.valueOf(System.currentTimeMillis())))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);

                RequestBuilder<Drawable> requestBuilder = Glide.with(activity)
                        .load(imageUrls.get(position).file);
                requestBuilder.apply(imageRequestOptions);
                requestBuilder.into(holder.binding.parcelImage);

            } catch (ArrayIndexOutOfBoundsException e) {
            }
        }
        // Set on each bind because this layout is shared with ParcelImagesAdapter, where the
        // delete icon is used.
        holder.binding.deleteImage.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    @NonNull
    @Override
    public ImageUrlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ParcelItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.adapter_parcel_images,
                parent, false);
        return new ImageUrlViewHolder(binding);
    }

    public class ImageUrlViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ParcelItemBinding binding;

        public ImageUrlViewHolder(ParcelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.rootLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.imageRL) {
                // The dialog receives every url, not only the tapped one.
                new FullImageDialog(activity, new ArrayList<>(), imageUrls).show();
            }
        }
    }

}
