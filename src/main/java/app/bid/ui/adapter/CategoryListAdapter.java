/*
 * Feeds an expandable list, with categories as groups and each category's subcategories as
 * children. It reads straight from the list it was given, so a change to that list or to a
 * subcategory's isSelected shows on the next redraw. Group and child rows use the same row layout.
 * Group rows hide its image, while child rows show a checkmark that is visible when selected and
 * invisible otherwise.
 */
package app.bid.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetro.R;
import com.mibetro.activity.BaseActivity;

import app.bid.ui.ChooseServiceFragment;
import app.job.model.Subcategory;
import app.model.parcel.CategoryData;

import java.util.ArrayList;

/**
 * Categories as groups and their subcategories as children; a ticked child is one the provider
 * has chosen. ChooseServiceFragment handles the child clicks and flips isSelected.
 */
public class CategoryListAdapter extends BaseExpandableListAdapter {

    private final BaseActivity activity;
    private final ArrayList<CategoryData> categories;
    private final ChooseServiceFragment fragment;

    public CategoryListAdapter(BaseActivity activity, ArrayList<CategoryData> categories, ChooseServiceFragment fragment) {
        this.activity = activity;
        this.categories = categories;
        this.fragment = fragment;
    }

    @Override
    public int getGroupCount() {
        return categories.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every category needs a non-null subcategories list, even an empty one, for counting and
        // for getChild.
        return categories.get(groupPosition).subcategories.size();
    }

    @Override
    public CategoryData getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    @Override
    public Subcategory getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).subcategories.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given; the image is hidden on each bind, so a group
        // row shows only its name.
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.custom_spinner_layout, parent, false);
        ((TextView) view.findViewById(R.id.tvSpinnerLayout)).setText(getGroup(groupPosition).name);
        view.findViewById(R.id.ivSpinnerLayout).setVisibility(View.GONE);
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.custom_spinner_layout, parent, false);
        Subcategory subcategory = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(R.id.tvSpinnerLayout)).setText(subcategory.name);
        ImageView tick = view.findViewById(R.id.ivSpinnerLayout);
        tick.setImageResource(R.mipmap.checkmark);
        // INVISIBLE rather than GONE keeps the tick's space, so ticked and unticked names line up;
        // it is set on every bind because rows are reused.
        tick.setVisibility(subcategory.isSelected ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Must be true for child clicks to reach the list's child-click listener.
        return true;
    }
}
