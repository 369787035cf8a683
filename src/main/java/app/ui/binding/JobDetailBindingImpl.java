/*
 * Maps a job-detail screen into 37 slots and passes them to the BaseJobAlertBinding constructor: a
 * card with title, category and location text, map and online areas, status, budget, proposed
 * date, distance, decline and bid buttons, and an expandable part with description, special note
 * and a photo recycler. Slot 0 is the root linear layout, slot 1 hosts an included
 * fragment_delivery_data layout and slot 2 holds that include's binding; slots 3 to 36 are found
 * by id. The dirty-flag methods share mDirtyFlags and forward each call to includedCard, so both
 * are invalidated, checked and bound together.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class JobDetailBindingImpl extends BaseJobAlertBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Sized to 37, the slot count mapBindings is given; recyclerViewRV at 36 is the highest
        // slot used.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(37);
        // The view in slot 1 holds one include of fragment_delivery_data, bound into slot 2 and
        // cast to ItemDetailsBindingBase in the constructor call.
        sIncludes
                .setIncludes(1, new String[]{"fragment_delivery_data"}, new int[]{2}, new int[]{com.mibetro.R.layout.fragment_delivery_data});
        // Slot numbers run from 3 to 36 with none repeated; a new view needs slot 37, both 37
        // counts raised to 38 and its cast added to the constructor call at the matching parameter
        // position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibetro.R.id.cardCV, 3);
        sViewsWithIds.put(com.mibetro.R.id.titleTV, 4);
        sViewsWithIds.put(com.mibetro.R.id.sericeCategoryTV, 5);
        sViewsWithIds.put(com.mibetro.R.id.locationTV, 6);
        sViewsWithIds.put(com.mibetro.R.id.mapViewRL, 7);
        sViewsWithIds.put(com.mibetro.R.id.mapLocViewIV, 8);
        sViewsWithIds.put(com.mibetro.R.id.mapinnerRL, 9);
        sViewsWithIds.put(com.mibetro.R.id.mainLL, 10);
        sViewsWithIds.put(com.mibetro.R.id.iconIV, 11);
        sViewsWithIds.put(com.mibetro.R.id.text, 12);
        sViewsWithIds.put(com.mibetro.R.id.onlineinnerRL, 13);
        sViewsWithIds.put(com.mibetro.R.id.onlinemainLL, 14);
        sViewsWithIds.put(com.mibetro.R.id.onlinetext, 15);
        sViewsWithIds.put(com.mibetro.R.id.phoneCallTV, 16);
        sViewsWithIds.put(com.mibetro.R.id.jobstatusTV, 17);
        sViewsWithIds.put(com.mibetro.R.id.estDurationTV, 18);
        sViewsWithIds.put(com.mibetro.R.id.budgetLL, 19);
        sViewsWithIds.put(com.mibetro.R.id.budgetPriceTV, 20);
        sViewsWithIds.put(com.mibetro.R.id.proposedLL, 21);
        sViewsWithIds.put(com.mibetro.R.id.proposedDateTV, 22);
        sViewsWithIds.put(com.mibetro.R.id.distanceLL, 23);
        sViewsWithIds.put(com.mibetro.R.id.providerDistanceTV, 24);
        sViewsWithIds.put(com.mibetro.R.id.distanceTV, 25);
        sViewsWithIds.put(com.mibetro.R.id.dateTV, 26);
        sViewsWithIds.put(com.mibetro.R.id.buttonLL, 27);
        sViewsWithIds.put(com.mibetro.R.id.declineBT, 28);
        sViewsWithIds.put(com.mibetro.R.id.bidBT, 29);
        sViewsWithIds.put(com.mibetro.R.id.expandLL, 30);
        sViewsWithIds.put(com.mibetro.R.id.descriptionTitleTV, 31);
        sViewsWithIds.put(com.mibetro.R.id.descriptionTV, 32);
        sViewsWithIds.put(com.mibetro.R.id.specialNoteTitleTV, 33);
        sViewsWithIds.put(com.mibetro.R.id.specialNoteTV, 34);
        sViewsWithIds.put(com.mibetro.R.id.photosLL, 35);
        sViewsWithIds.put(com.mibetro.R.id.recyclerViewRV, 36);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public JobDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 37 entries from the view tree, locating id'd views through
        // sViewsWithIds and the include through sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private JobDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow BaseJobAlertBinding's parameter order, not slot order: the first argument
        // is bindings[29], the bid button, and the second bindings[19], the budget layout. bidBT
        // and declineBT are cast to Button, so the views with those ids must be a Button or a
        // subclass of it.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[29]
                , (android.widget.LinearLayout) bindings[19]
                , (com.mibetro.customViews.MyLightTextView) bindings[20]
                , (android.widget.LinearLayout) bindings[27]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (com.mibetro.customViews.MyLightTextView) bindings[26]
                , (android.widget.Button) bindings[28]
                , (android.widget.LinearLayout) bindings[1]
                , (app.ui.binding.ItemDetailsBindingBase) bindings[2]
                , (com.mibetro.customViews.MyLightTextView) bindings[32]
                , (com.mibetro.customViews.MyTextView) bindings[31]
                , (android.widget.LinearLayout) bindings[23]
                , (com.mibetro.customViews.MyTextView) bindings[25]
                , (com.mibetro.customViews.MyTextView) bindings[18]
                , (android.widget.LinearLayout) bindings[30]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (com.mibetro.customViews.MyTextView) bindings[17]
                , (com.mibetro.customViews.MyTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[35]
                , (com.mibetro.customViews.MyLightTextView) bindings[22]
                , (android.widget.LinearLayout) bindings[21]
                , (com.mibetro.customViews.MyTextView) bindings[24]
                , (androidx.recyclerview.widget.RecyclerView) bindings[36]
                , (com.mibetro.customViews.MyTextView) bindings[5]
                , (com.mibetro.customViews.MyLightTextView) bindings[34]
                , (com.mibetro.customViews.MyTextView) bindings[33]
                , (android.widget.TextView) bindings[12]
                , (com.mibetro.customViews.MyTextView) bindings[4]
        );
        // deliveryDataLayout is slot 1, which holds the include. Its tag is cleared once mapping is
        // done.
        this.deliveryDataLayout.setTag(null);
        // Slot 0 has no id entry and is located by tag, so its tag is cleared as well.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding as the root's tag so it can be looked up from the view.
        setRootTag(root);
        // Starts with everything marked stale so the first scheduled pass binds the included
        // layout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        includedCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(includedCard);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
