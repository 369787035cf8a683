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

import d.b.a.c_2;
import d.b.a.r.g_2;
import d.b.a.s.b_2;
import app.ui.binding.ParcelItemBinding;
import app.account.FullImageDialog;
import app.job.model.AttachmentFile;

import java.util.ArrayList;

/**
 * Read-only remote attachments. The delete control is always hidden and a tap opens the full-image
 * viewer with the url list.
 */
public class ParcelImageUrlsAdapter extends RecyclerView.Adapter<ParcelImageUrlsAdapter.ImageUrlViewHolder> {

    private BaseActivity activity;
    private ArrayList<AttachmentFile> imageUrls;

    public ParcelImageUrlsAdapter(BaseActivity activity, ArrayList<AttachmentFile> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageUrlViewHolder holder, int position) {
        // Cancels any pending load into the recycled view so another url's image cannot appear in
        // it.
        c_2.v(activity).m(holder.binding.parcelImage);
        holder.binding.parcelImage.setBackground(null);
        if (imageUrls != null && imageUrls.size() > 0) {
            try {
                g_2 imageRequestOptions
                        = new g_2()
                        .j()
                        .h0(false)
                        .l(R.drawable.ic_add_white_24dp)
                        .X(R.mipmap.ic_default_img)
                        .d0(new b_2(String.valueOf(System.currentTimeMillis())))
                        .h(d.b.a.n.o.i_2.a);

                d.b.a.i_2<Drawable> requestBuilder = c_2.v(activity)
                        .s(imageUrls.get(position).file);
                requestBuilder.b(imageRequestOptions);
                requestBuilder.l(holder.binding.parcelImage);

            } catch (ArrayIndexOutOfBoundsException e) {
            }
        }
        holder.binding.deleteImage.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // A null imageUrls throws here, even though onBindViewHolder checks for null.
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
                new FullImageDialog(activity, new ArrayList<>(), imageUrls).show();
            }
        }
    }

}
