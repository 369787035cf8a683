/*
 * Lists categories in a RecyclerView, each row showing a name and an icon. Tapping a row swaps the
 * activity's R.id.container for a CategoryFragment told which category to show. The category list
 * is held as passed and read on every bind, so the caller notifies the adapter after changing it.
 * Icons load through Glide into recycled views, so each bind clears any earlier load on that view
 * before starting a new one.
 */
package app.jobs.adapter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import app.ui.binding.HomeLayoutBinding;
import app.model.parcel.CategoryData;
import app.customer.jobs.CategoryFragment;
import app.customer.jobs.HomeFragment;

import java.util.ArrayList;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {

    private BaseActivity activity;
    private ArrayList<CategoryData> categories;
    private HomeFragment actionListener;

    public CategoryListAdapter(BaseActivity activity, HomeFragment actionListener,
                               ArrayList<CategoryData> categories, int itemWidth) {
        this.activity = activity;
        this.actionListener = actionListener;
        this.categories = categories;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        // Each bind attaches a fresh listener, so a recycled row's click acts on the category it
        // was last bound to.
        final CategoryData category = categories.get(position);
        holder.binding.name.setText(category.name);
        holder.binding.rootLayout.setOnClickListener(new CategoryClickListener(category) {
            @Override
            public void onClick(View v) {
                Fragment childFragment = new CategoryFragment();
                Bundle bundle = new Bundle();
                // The fragment receives the category through these two keys, so they have to match
                // the names it reads them by.
                bundle.putString("categoryName", category.name);
                bundle.putInt("catId", category.id);
                childFragment.setArguments(bundle);
                FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
                // The first two animations play on this replace, and the last two when the back
                // stack pops it.
                transaction.setCustomAnimations(R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right);
                transaction.replace(R.id.container, childFragment);
                // Adding to the back stack lets Back return to the fragment that was in the
                // container before.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
        // Clearing the background and Glide's request for this view stops a recycled row from
        // showing the icon of the row it held before.
        holder.binding.icon.setBackground(null);
        Glide.with(activity).clear(holder.binding.icon);
        if (category.file != null) {
            holder.binding.icon.invalidate();
            // Resource id 0 removes any drawable still set on the view.
            holder.binding.icon.setImageResource(0);
            // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the icon loads at its source size,
            // with a tenth-size thumbnail shown first.
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .skipMemoryCache(false)
                    .placeholder(R.mipmap.ic_default_img)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // asBitmap decodes the file as a still Bitmap rather than a Drawable.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(activity)
                    .asBitmap();
            requestBuilder.load(category.file);
            requestBuilder.thumbnail(0.1f);
            requestBuilder.apply(requestOptions);
            requestBuilder.into(holder.binding.icon);
        } else {
            Glide.with(activity).clear(holder.binding.icon);
        }
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeLayoutBinding binding = HomeLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Keeps the inflated binding so that binds reach the name, icon and rootLayout views directly.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        private HomeLayoutBinding binding;

        public CategoryViewHolder(HomeLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Holds the row's category for a click handler. The handler in onBindViewHolder reads the
     * captured local variable instead.
     */
    abstract class CategoryClickListener implements View.OnClickListener {
        CategoryData category;

        CategoryClickListener(CategoryData category) {
            this.category = category;
        }
    }

}
