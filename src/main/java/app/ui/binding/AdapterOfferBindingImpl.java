/*
 * Concrete binding for the offer item layout. Static tables give each view id and the include a
 * fixed slot, mapBindings fills an array of views from the inflated root, and the private
 * constructor casts each slot into the base constructor. The layout binds no data, so the only
 * state is a dirty flag. Invalidating, checking for pending work and executing each handle that
 * flag first and then forward to the included rating binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterOfferBindingImpl extends AdapterOfferBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are 25 slots in all. The view at slot 1 contains the include, and the binding of
        // the included layout is placed at slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(25);
        INCLUDES.setIncludes(1, new String[]{"offer_expand_layout"}, new int[]{2}, new int[]{R.layout.offer_expand_layout});
        // Each id gets a fixed slot in the bindings array. For example, the view with id cardCV
        // lands in bindings[3] and is passed as the cardCV argument. Slot 0 is the root, and slots
        // 1 and 2 come from the include table.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.cardCV, 3);
        VIEWS_WITH_IDS.put(R.id.profilePicCIV, 4);
        VIEWS_WITH_IDS.put(R.id.titleTV, 5);
        VIEWS_WITH_IDS.put(R.id.ratingRB, 6);
        VIEWS_WITH_IDS.put(R.id.idsTV, 7);
        VIEWS_WITH_IDS.put(R.id.dateTV, 8);
        VIEWS_WITH_IDS.put(R.id.offerLL, 9);
        VIEWS_WITH_IDS.put(R.id.locationTV, 10);
        VIEWS_WITH_IDS.put(R.id.roleTypeTV, 11);
        VIEWS_WITH_IDS.put(R.id.catLL, 12);
        VIEWS_WITH_IDS.put(R.id.sericeCategoryTV, 13);
        VIEWS_WITH_IDS.put(R.id.offerRateLL, 14);
        VIEWS_WITH_IDS.put(R.id.offerRateTitleTV, 15);
        VIEWS_WITH_IDS.put(R.id.offerRateTV, 16);
        VIEWS_WITH_IDS.put(R.id.proposed_dateRL, 17);
        VIEWS_WITH_IDS.put(R.id.propLL, 18);
        VIEWS_WITH_IDS.put(R.id.proposedTitleTV, 19);
        VIEWS_WITH_IDS.put(R.id.proposedTV, 20);
        VIEWS_WITH_IDS.put(R.id.durationLL, 21);
        VIEWS_WITH_IDS.put(R.id.estDurationTV, 22);
        VIEWS_WITH_IDS.put(R.id.estimateTV, 23);
        VIEWS_WITH_IDS.put(R.id.providerDistanceTV, 24);
    }

    // views
    private final RelativeLayout offerRoot;

    /**
     * Starts at -1, which has every bit set, so the binding counts as dirty from creation. Any
     * nonzero value means work is pending.
     */
    private long dirtyFlags = -1;

    public AdapterOfferBindingImpl(DataBindingComponent bindingComponent, View
            root) {
        // Walks the root's view tree once and returns 25 slots, filled according to INCLUDES and
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private AdapterOfferBindingImpl(DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CardView) bindings[3]
                , (LinearLayout) bindings[12]
                , (MyLightTextView) bindings[8]
                , (LinearLayout) bindings[21]
                , (MyTextView) bindings[22]
                , (MyLightTextView) bindings[23]
                , (AbstractRatingBinding) bindings[2]
                , (RelativeLayout) bindings[1]
                , (MyTextView) bindings[7]
                , (MyTextView) bindings[10]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[14]
                , (MyLightTextView) bindings[16]
                , (MyTextView) bindings[15]
                , (CircleImageView) bindings[4]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[17]
                , (MyTextView) bindings[20]
                , (MyTextView) bindings[19]
                , (MyTextView) bindings[24]
                , (RatingBar) bindings[6]
                , (MyLightTextView) bindings[11]
                , (MyTextView) bindings[13]
                , (MyTextView) bindings[5]
        );
        // Clears the tag that marked this view for mapBindings, which leaves the tag free once
        // mapping is done.
        this.proposedDateLayout.setTag(null);
        this.offerRoot = (RelativeLayout) bindings[0];
        this.offerRoot.setTag(null);
        // Links this binding to the root view so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty and schedules the first pass, so the included binding also runs
        // once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the binding's own lock because a rebind can be
        // requested from a thread other than the one that executes it.
        synchronized (this) {
            dirtyFlags = 2;
        }
        offerExpandLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included rating binding counts as pending here, even when this
        // binding's own flag is clear.
        if (offerExpandLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work inside this pass. Nothing else is bound here.
        executeBindingsOn(offerExpandLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no reported change ever triggers a rebind.
        return false;
    }
}
