/*
 * Builds a profile binding on top of AbstractRatingBinding. The public constructor has mapBindings
 * collect 24 slots, and the private one casts each slot to its view type and hands them to the
 * superclass in its parameter order. The views include three rating bars, text views for the
 * review, description, work details, address and mobile, a voice section, a map image and a photo
 * RecyclerView. No variables are bound, so a bind pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public class ProviderProfileBindingImpl extends AbstractRatingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its slot in the array mapBindings returns. Slot 0 is left for the root,
     * so these run from 1 to 23.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rateLL, 1);
        sViewsWithIds.put(R.id.rating_qualityRB, 2);
        sViewsWithIds.put(R.id.rating_AtitudeRB, 3);
        sViewsWithIds.put(R.id.rating_punctualityRB, 4);
        sViewsWithIds.put(R.id.reviewTV, 5);
        sViewsWithIds.put(R.id.viewVW, 6);
        sViewsWithIds.put(R.id.descriptionTV, 7);
        sViewsWithIds.put(R.id.workLL, 8);
        sViewsWithIds.put(R.id.view1VW, 9);
        sViewsWithIds.put(R.id.workTypeTV, 10);
        sViewsWithIds.put(R.id.nameCompanyTV, 11);
        sViewsWithIds.put(R.id.yearTV, 12);
        sViewsWithIds.put(R.id.sizeTV, 13);
        sViewsWithIds.put(R.id.viewAddressVW, 14);
        sViewsWithIds.put(R.id.voiceLL, 15);
        sViewsWithIds.put(R.id.voiceIV, 16);
        sViewsWithIds.put(R.id.viewvoiceVW, 17);
        sViewsWithIds.put(R.id.addressLL, 18);
        sViewsWithIds.put(R.id.addressTV, 19);
        sViewsWithIds.put(R.id.mobileTV, 20);
        sViewsWithIds.put(R.id.mapViewIV, 21);
        sViewsWithIds.put(R.id.photosLL, 22);
        sViewsWithIds.put(R.id.recyclerViewRV, 23);
    }

    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ProviderProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 24 slots: the 23 id entries above plus the root at 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, sIncludes, sViewsWithIds));
    }

    private ProviderProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order of these casts must match AbstractRatingBinding's constructor parameters, not
        // the slot numbers. A swap between two views of the same type compiles but puts each view
        // in the other's field; a swap between different types throws ClassCastException at
        // construction.
        super(bindingComponent, view, 0
                , (LinearLayout) bindings[18]
                , (MyLightTextView) bindings[19]
                , (MyLightTextView) bindings[7]
                , (LinearLayout) bindings[0]
                , (AppCompatImageView) bindings[21]
                , (MyTextView) bindings[20]
                , (MyLightTextView) bindings[11]
                , (LinearLayout) bindings[22]
                , (LinearLayout) bindings[1]
                , (RatingBar) bindings[3]
                , (RatingBar) bindings[4]
                , (RatingBar) bindings[2]
                , (RecyclerView) bindings[23]
                , (MyTextView) bindings[5]
                , (MyLightTextView) bindings[13]
                , (View) bindings[9]
                , (View) bindings[14]
                , (View) bindings[6]
                , (View) bindings[17]
                , (AppCompatImageView) bindings[16]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[8]
                , (MyTextView) bindings[10]
                , (MyLightTextView) bindings[12]
        );
        // Clears the plain tag on contentLL; setRootTag then stores this binding on the inflated
        // view so DataBindingUtil.getBinding can return it.
        this.contentLL.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and schedules the first pass, which here only resets the flag.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so the pass only marks the binding clean,
            // under the same lock the writers use.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag before requestRebind, so the scheduled pass and hasPendingBindings
            // both see work.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no field change marks this binding dirty.
        return false;
    }
}
