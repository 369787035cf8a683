/*
 * Lists menu rows, pairing titles[i] with iconIds[i]. The count follows titles, so iconIds must be
 * at least as long. A click passes the row's position to the host activity:
 * onLowerDrawerItemSelected for a customer main activity and otherwise onLowerItemClick after a
 * cast to the service provider main activity. The host must therefore be one of those two, or the
 * cast throws ClassCastException.
 */
package app.jobs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.activity.BaseActivity;
import com.mibetro.activity.mainActivity.CustomerMainActivity;
import com.mibetro.activity.mainActivity.ServiceProviderMainActivity;

import app.ui.binding.DrawerItemBinding;

public class LowerMenuAdapter extends RecyclerView.Adapter<LowerMenuAdapter.MenuViewHolder> {
    private BaseActivity activity;
    private String[] titles;
    private int[] iconIds;

    public LowerMenuAdapter(BaseActivity activity, String[] drawerTitle,int[] iconIds) {
        this.activity = activity;
        this.titles = drawerTitle;
        this.iconIds = iconIds;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.binding.drawerTitle.setText(titles[position]);
        holder.binding.backImage.setImageResource(iconIds[position]);
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with no parent, so the row root's XML layout params are not applied.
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
            // The whole row layout is the click target, and the holder itself receives the click.
            this.binding.drawerLayout.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            if(activity instanceof CustomerMainActivity){
                ((CustomerMainActivity) activity).onLowerDrawerItemSelected(getAdapterPosition());
            }else {
                ((ServiceProviderMainActivity) activity).onLowerItemClick(getAdapterPosition());
            }
        }
    }
}
