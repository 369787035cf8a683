/*
 * Binds one row per chosen service and writes edits back into the same Subcategory objects in the
 * list it was given. Whoever holds that list therefore sees the current rate and rate type without
 * any save step from the adapter. onBindViewHolder fills in the name, the rate text and a spinner
 * of the service's rate type names. Each view holder listens once to both its text field and its
 * spinner, and writes to the service at its current adapter position. rateType is stored as the
 * spinner index.
 */
package app.bid.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import app.bid.ui.HourlyRateFragment;
import app.job.model.Subcategory;
import app.ui.binding.AdapterHourBinding;

import java.util.ArrayList;

/**
 * One row per chosen service: its name, the rate typed in and the rate type picked from the
 * service's rate_type_options. Both are written straight into the service, which
 * HourlyRateFragment reads back when it saves.
 */
public class HourlyRateAdapter extends RecyclerView.Adapter<HourlyRateAdapter.RateViewHolder> {

    private final HourlyRateFragment fragment;
    private final BaseActivity activity;
    /**
     * The same objects the caller holds; rows change them in place.
     */
    private final ArrayList<Subcategory> services;

    public HourlyRateAdapter(HourlyRateFragment fragment, BaseActivity activity, ArrayList<Subcategory> services) {
        this.fragment = fragment;
        this.activity = activity;
        this.services = services;
    }

    @NonNull
    @Override
    public RateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterHourBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_hour, parent, false);
        return new RateViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RateViewHolder holder, int position) {
        Subcategory service = services.get(position);
        holder.binding.rateLabel.setText(service.name);
        // Setting the text fires afterTextChanged, which writes the same value back, trimmed.
        holder.binding.rateField.setText(service.rate);

        // The rate type is the index of the option, as BidFragment sends it.
        String[] rateTypes = new String[service.rateTypeOptions.size()];
        for (int i = 0; i < rateTypes.length; i++) {
            rateTypes[i] = service.rateTypeOptions.get(i).name;
        }
        ArrayAdapter<String> rateTypeAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, rateTypes);
        rateTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        holder.binding.rateSpinner.setAdapter(rateTypeAdapter);
        // A negative or out-of-range stored type is not applied, leaving the spinner at its
        // default item.
        if (service.rateType >= 0 && service.rateType < rateTypes.length) {
            holder.binding.rateSpinner.setSelection(service.rateType);
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    public class RateViewHolder extends RecyclerView.ViewHolder implements TextWatcher, AdapterView.OnItemSelectedListener {
        private final AdapterHourBinding binding;

        public RateViewHolder(AdapterHourBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are added once per holder and write through the current adapter position,
            // so a reused holder updates the service it is bound to now.
            binding.rateField.addTextChangedListener(this);
            binding.rateSpinner.setOnItemSelectedListener(this);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // NO_POSITION while the holder is detached or waiting for a layout; the write is
            // skipped then.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                services.get(getAdapterPosition()).rate = s.toString().trim();
            }
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                // The index of the option is stored, not its name.
                services.get(getAdapterPosition()).rateType = position;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
