/*
 * Fills a navigation list from two parallel arrays, titles and icon resource ids, read at the same
 * index. titles sets the count, so icons needs at least as many entries. A row tap sends its
 * position to the host activity: CustomerMainActivity gets onDrawerItemSelected, and any other
 * host is cast to ServiceProviderMainActivity and gets onSettingItemClick.
 */
package app.jobs.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.activity.BaseActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import app.ui.binding.DrawerItemBinding;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MenuViewHolder> {

    private BaseActivity activity;
    private String[] titles;
    private int[] icons;

    public MainMenuAdapter(BaseActivity activity, String[] titles, int[] icons) {
        this.activity = activity;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.binding.drawerTitle.setText(titles[position]);
        holder.binding.backImage.setImageResource(icons[position]);
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row root's layout_ attributes are not resolved against
        // the list.
        DrawerItemBinding binding = DrawerItemBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new MenuViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private DrawerItemBinding binding;

        public MenuViewHolder(DrawerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.drawerLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, so it matches the row's current place in the list.
            if (activity instanceof CustomerMainActivity) {
                ((CustomerMainActivity) activity).onDrawerItemSelected(getAdapterPosition());
            } else {
                ((ServiceProviderMainActivity) activity).onSettingItemClick(getAdapterPosition());
            }
        }
    }

}
