/*
 * Shows option cards from the parallel labels and iconIds arrays, with the count taken from
 * labels. Each bind attaches a click listener that remembers the card's position. A tap on
 * position 0 calls setRole(1), position 1 showTeamDialog and position 2 showCompanyDialog on
 * ChooseCompanyFragment; any other position does nothing.
 */
package app.jobs.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.activity.BaseActivity;

import app.bid.ui.ChooseCompanyFragment;
import app.ui.binding.ServiceHomeItemBinding;

public class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionViewHolder> {
    private BaseActivity activity;
    private String[] labels;
    private int[] iconIds;
    private ChooseCompanyFragment listener;

    public OptionsAdapter(BaseActivity activity, String[] labels, int[] iconIds, ChooseCompanyFragment listener) {
        this.activity = activity;
        this.labels = labels;
        this.iconIds = iconIds;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        // The shared item layout's date and note parts are hidden, so only the label and icon
        // show.
        holder.binding.dateText.setVisibility(View.GONE);
        holder.binding.noteLayout.setVisibility(View.GONE);
        holder.binding.jobTitleText.setText(labels[position]);
        holder.binding.iconImage.setImageResource(iconIds[position]);

        // The listener captures the bind-time position; that holds only while the arrays keep
        // their order.
        holder.binding.cardLayout.setOnClickListener(new OptionClickListener(position) {
            @Override
            public void onClick(View view) {
                switch (position) {
                    case 0:
                        listener.setRole(1);
                        break;

                    case 1:
                        listener.showTeamDialog();
                        break;

                    case 2:
                        listener.showCompanyDialog();
                        break;


                }
            }
        });
    }

    /**
     * Stores the position for its anonymous subclasses, which supply onClick.
     */
    private abstract class OptionClickListener implements View.OnClickListener {
        int position;

        public OptionClickListener(int position) {
            this.position = position;
        }
    }

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with no parent, so the card root's XML layout params are not applied.
        ServiceHomeItemBinding binding = ServiceHomeItemBinding.inflate(LayoutInflater.from(parent.getContext()));

        return new OptionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return labels.length;
    }

    /**
     * Only holds the binding; clicks are wired in onBindViewHolder.
     */
    public class OptionViewHolder extends RecyclerView.ViewHolder {

        private ServiceHomeItemBinding binding;

        public OptionViewHolder(ServiceHomeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }


    }
}
