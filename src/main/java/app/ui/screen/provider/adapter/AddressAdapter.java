/*
 * Shows each saved address as one row of a RecyclerView and hands the row's actions to the
 * ChangeAddressFragment. The adapter keeps the list it is given rather than a copy of it, so the
 * caller's changes to that list show after a notify call. onBindViewHolder fills a row from its
 * AddressData. Each AddressViewHolder listens on its menu text and its use button, then calls
 * useAddress, openEditAddressScreen or delAddress with the row's address id.
 */
package app.ui.screen.provider.adapter;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import app.account.ChangeAddressFragment;
import app.model.parcel.AddressData;
import app.ui.binding.MainItemBinding;

import java.util.ArrayList;

/**
 * The saved addresses: title and address, a menu to edit or delete, and "use" on the addresses
 * not in use.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private BaseActivity activity;
    private ArrayList<AddressData> items;
    private ChangeAddressFragment listener;

    public AddressAdapter(BaseActivity activity, ArrayList<AddressData> items, ChangeAddressFragment fragment) {
        this.activity = activity;
        this.items = items;
        this.listener = fragment;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter_change_address layout is inflated unattached (false), and RecyclerView adds
        // the row to the list itself.
        MainItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_change_address, parent, false);
        return new AddressViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        // The position is read from the holder, the same way onClick finds its item.
        AddressData address = items.get(holder.getAdapterPosition());
        holder.binding.titleText.setText(address.addressTitle);
        holder.binding.addressText.setText(address.address);
        // An isUsed of 1 hides "use" for the address in use; any other value shows the button.
        holder.binding.useButton.setVisibility(address.isUsed == 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        MainItemBinding binding;

        AddressViewHolder(MainItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The holder is the listener for both views, and onClick tells them apart by view id.
            binding.menuText.setOnClickListener(this);
            binding.useButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The address is looked up at click time, so a row that has moved acts on the item it
            // shows now.
            AddressData address = items.get(getAdapterPosition());
            // Only a click on the view with id useBT picks the address; any other click opens the
            // edit/delete menu.
            if (v.getId() == R.id.useBT) {
                listener.useAddress(address.id);
            } else {
                PopupMenu menu = new PopupMenu(activity, v);
                menu.getMenu().add(Menu.NONE, 1, 1, R.string.edit);
                menu.getMenu().add(Menu.NONE, 2, 2, R.string.delete);
                menu.setOnMenuItemClickListener(item -> {
                    // Item id 1 is edit, and any other id, here only 2, deletes the address.
                    if (item.getItemId() == 1) {
                        listener.openEditAddressScreen(address.id, true);
                    } else {
                        listener.delAddress(address.id);
                    }
                    // Returning true marks the menu click as handled.
                    return true;
                });
                menu.show();
            }
        }
    }
}
