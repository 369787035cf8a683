/*
 * Spinner adapter for SelectableOption items whose first entry can serve as a prompt that cannot
 * be picked. getView draws the closed spinner, optionally without its icon. getDropDownView draws
 * each row of the open list, with the first row in grey. isEnabled blocks picking the first row
 * when disableFirst is set. Each label comes from the item's toString.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mibetro.R;

import app.data.model.parcel.SelectableOption;

import java.util.ArrayList;

public class LanguageAdapter extends ArrayAdapter<SelectableOption> {

    private boolean hideIcon, disableFirst;

    public LanguageAdapter(Context context, ArrayList<SelectableOption> items,
                           boolean hideIcon, boolean disableFirst) {
        // Resource id 0 is passed because both views are inflated by hand below instead of by
        // ArrayAdapter.
        super(context, 0, items);
        this.hideIcon = hideIcon;
        this.disableFirst = disableFirst;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.custom_dropdown_layout, parent, false);
        }
        SelectableOption currentItem = getItem(position);
        TextView optionText = convertView.findViewById(R.id.tvDropDownLayout);

        if (currentItem != null) {
            optionText.setText(currentItem.toString());
        }

        // Position 0 is drawn grey so it reads as a hint rather than a real choice.
        if (position == 0) {
            optionText.setTextColor(Color.GRAY);
        }

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.custom_spinner_layout, parent, false);
        }

        SelectableOption currentItem = getItem(position);
        TextView optionText = convertView.findViewById(R.id.tvSpinnerLayout);
        // The icon is only ever hidden; with hideIcon false, it keeps the visibility set in the
        // layout.
        if (hideIcon) {
            convertView.findViewById(R.id.ivSpinnerLayout).setVisibility(View.GONE);
        }

        if (currentItem != null) {
            optionText.setText(currentItem.toString());
        }

        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // With disableFirst set, row 0 still appears in the dropdown but cannot be chosen; every
        // other position stays enabled.
        if (position == 0 && disableFirst) {
            return false;
        } else {
            return true;
        }
    }
}
