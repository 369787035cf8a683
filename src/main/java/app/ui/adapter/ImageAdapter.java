/*
 * Shows attachment images in a RecyclerView, loading each FileAttachment's file field with Glide.
 * The layout's delete control is hidden on every bind, so the list only displays images.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import app.data.model.parcel.FileAttachment;
import app.ui.binding.ParcelItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private ArrayList<FileAttachment> imageUrls;
    private BaseActivity activity;

    public ImageAdapter(BaseActivity activity, ArrayList<FileAttachment> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView does the attaching itself.
        ParcelItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity),
                R.layout.adapter_parcel_images, parent, false);
        return new ImageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ImageAdapter.ImageViewHolder holder, int position) {
        holder.binding.deleteImage.setVisibility(View.GONE);
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .skipMemoryCache(false)
                .placeholder(R.mipmap.ic_default_user)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        RequestBuilder<Drawable> requestBuilder = Glide.with(activity).load(imageUrls.get(position).file);
        requestBuilder.apply(requestOptions);
        // A thumbnail at half the size of the same request is shown first while the full image
        // loads.
        requestBuilder.thumbnail(0.5f);
        requestBuilder.into(holder.binding.parcelImage);
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {

        ParcelItemBinding binding;

        public ImageViewHolder(ParcelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
