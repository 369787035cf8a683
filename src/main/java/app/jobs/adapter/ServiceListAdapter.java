package app.jobs.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import d.b.a.c_2;
import d.b.a.r.g_2;
import d.b.a.s.b_2;
import app.ui.binding.AbstractFavouriteBinding;
import app.ui.binding.ChipListBinding;
import app.data.model.parcel.UserProfile;
import app.job.model.ServiceCategory2;
import app.ui.screens.account.adapter.CategoryChipAdapter;
import app.customer.jobs.FavoritesFragment;

import java.util.ArrayList;

/**
 * Favourite-provider list. One shared selectedCategories list and one dialog reference serve every
 * row.
 */
public class ServiceListAdapter extends RecyclerView.Adapter<ServiceListAdapter.ServiceViewHolder> {

    private BaseActivity activity;
    private ArrayList<UserProfile> services;
    private ArrayList<ServiceCategory2> selectedCategories = new ArrayList<>();
    private FavoritesFragment actionListener;
    private boolean showAll = false;
    private AlertDialog categoriesDialog;

    public ServiceListAdapter(BaseActivity activity, ArrayList<UserProfile> services, FavoritesFragment actionListener) {
        this.activity = activity;
        this.services = services;
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
        // selectedCategories is shared by all rows, so binding any row empties it, including while
        // a categories dialog is open.
        selectedCategories.clear();
        UserProfile service = services.get(holder.getAdapterPosition());
        holder.binding.locationTV.setText(service.fullName);
        holder.binding.titleTV.setText(service.city);
        if (service.profilePic != null) {
            holder.binding.profilePicCIV.setCircleBackgroundColor(Color.WHITE);
            g_2 imageRequestOptions
                    = new g_2()
                    .j()
                    .h0(true)
                    .X(R.mipmap.ic_default_user)
                    .d0(new b_2(String.valueOf(System.currentTimeMillis())))
                    .h(d.b.a.n.o.i_2.a);

            d.b.a.i_2<Bitmap> requestBuilder
                    = c_2.v(activity)
                    .k();
            requestBuilder.r(service.profilePic);
            requestBuilder.x(0.5f);
            requestBuilder.b(imageRequestOptions);
            requestBuilder.i(new d.b.a.r.k.b_2(holder.binding.profilePicCIV));
        } else {
            // With no picture, any earlier load into this recycled view is cancelled so another
            // user's avatar cannot stay on screen.
            c_2.v(activity).m(holder.binding.profilePicCIV);
        }
        // The outline icon is shown when the profile is not a favourite, and the filled icon when
        // it is.
        if (!service.isFavourite) {
            holder.binding.favIV.setImageResource(R.mipmap.ic_red_fav);
        } else {
            holder.binding.favIV.setImageResource(R.mipmap.ic_red_filled_fav);
        }
        // avgRating.average is parsed as a float, so null or non-numeric text throws here.
        holder.binding.ratingRB.setStar(Float.valueOf(service.avgRating.average));
    }

    @NonNull
    @Override
    public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        AbstractFavouriteBinding binding = AbstractFavouriteBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        return new ServiceViewHolder(binding);
    }

    public class ServiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private AbstractFavouriteBinding binding;
        private CategoryChipAdapter categoryAdapter;

        public ServiceViewHolder(AbstractFavouriteBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.favIV.setOnClickListener(this);
            binding.cardCV.setOnClickListener(this);
            binding.viewSkillTV.setOnClickListener(this);
        }

        private void populateCategories(final ChipListBinding binding) {
            categoryAdapter = new CategoryChipAdapter(
                    activity,
                    selectedCategories,
                    actionListener,
                    showAll
            );
            binding.chipList.setAdapter(categoryAdapter);
        }

        private void showCategoriesDialog(UserProfile service) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            ChipListBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity), R.layout.layout_all_categories, null, false
            );
            builder.setView(binding.getRoot());
            builder.setCancelable(true);
            binding.chipList.setNestedScrollingEnabled(false);
            SpacingItemDecoration itemDecoration = new SpacingItemDecoration(
                    activity.getResources().getDimensionPixelOffset(R.dimen.item_space),
                    activity.getResources().getDimensionPixelOffset(R.dimen.item_space)
            );
            // The binding is inflated fresh each time, so this check always passes. It keeps the
            // spacing from being added twice if a binding were reused.
            if (binding.chipList.getItemDecorationCount() == 0) {
                binding.chipList.addItemDecoration(itemDecoration);
            }
            ChipsLayoutManager.Builder chipsBuilder = ChipsLayoutManager.newBuilder(activity);
            chipsBuilder.b(0);
            chipsBuilder.f(true);
            chipsBuilder.c(position -> 0);
            chipsBuilder.d(1);
            ChipsLayoutManager chipsLayoutManager = chipsBuilder.e(1).a();
            binding.chipList.setLayoutManager(chipsLayoutManager);
            // At most 10 chip views of view type 0 are kept for reuse.
            binding.chipList.getRecycledViewPool().setMaxRecycledViews(0, 10);
            // Categories are appended to the shared list, so onClick clears it first to avoid
            // duplicates.
            if (service.subCategoryDetails != null) {
                selectedCategories.addAll(service.subCategoryDetails);
            }
            if (service.subCategoryDetails != null && service.subCategoryDetails.size() > 0) {
                binding.chipList.setVisibility(View.VISIBLE);
                populateCategories(binding);
            } else {
                binding.chipList.setVisibility(View.GONE);
            }
            // The dialog is kept so that a second tap on viewSkillTV dismisses it instead of
            // opening another.
            categoriesDialog = builder.show();
        }

        @Override
        public void onClick(View v) {
            // cardCV is also registered for clicks but has no case here, so tapping the card does
            // nothing.
            switch (v.getId()) {
                case R.id.favIV:
                    // The fragment receives both the position and the userId so it can update that
                    // row after toggling.
                    actionListener.toggleFavourite(getAdapterPosition(),
                            services.get(getAdapterPosition()).userId);
                    break;
                case R.id.viewSkillTV:
                    if (categoriesDialog != null && categoriesDialog.isShowing()) {
                        categoriesDialog.dismiss();
                    } else {
                        selectedCategories.clear();
                        categoryAdapter = null;
                        showCategoriesDialog(services.get(getAdapterPosition()));
                    }
                    break;
            }
        }
    }

}
