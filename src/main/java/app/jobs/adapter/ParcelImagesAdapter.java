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

import d.b.a.c_2;
import d.b.a.r.g_2;
import d.b.a.s.b_2;
import app.ui.binding.ParcelItemBinding;
import app.account.FullImageDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * Local image files picked for a parcel. Delete reports the position back to the caller, and
 * tapping an image opens the full-image viewer.
 */
public class ParcelImagesAdapter extends RecyclerView.Adapter<ParcelImagesAdapter.ImageViewHolder> {

    private BaseActivity activity;
    private IntegerCallback deleteListener;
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
        // Cancels any earlier load into the recycled view before it is reused.
        c_2.v(activity).m(holder.binding.parcelImage);
        if (imageFiles.size() != 0) {
            try {
                // These options are built but never applied to the request below. Only the default
                // options take effect.
                g_2 imageRequestOptions
                        = new g_2()
                        .j()
                        .h0(true)
                        .l(R.drawable.ic_add_white_24dp)
                        .X(R.mipmap.ic_default_user)
                        .d0(new b_2(String.valueOf(System.currentTimeMillis())))
                        .h(d.b.a.n.o.i_2.b);
                c_2.v(activity)
                        .r(imageFiles.get(position))
                        .l(holder.binding.parcelImage);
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
            // The listeners are on deleteImage and rootLayout, but the switch matches deleteIV and
            // imageRL. Clicks reach a case only if those ids are the same views.
            binding.deleteImage.setOnClickListener(this);
            binding.rootLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.deleteIV:
                    // The adapter does not remove the item itself. The callback owner must update
                    // imageFiles and notify the adapter.
                    deleteListener.onResult(getAdapterPosition());
                    break;
                case R.id.imageRL:
                    new FullImageDialog(activity, imageFiles, new ArrayList<>()).show();
                    break;
            }
        }
    }

}
