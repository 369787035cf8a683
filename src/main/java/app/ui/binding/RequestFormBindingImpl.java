/*
 * Builds the request form binding on top of AbstractFormBinding. The public constructor has
 * mapBindings collect 26 slots, the NestedScrollView root plus 25 views found by id. The private
 * constructor casts each slot to its type in the superclass's parameter order, tags the root and
 * schedules a first bind. The views cover rate, date and duration inputs with their lock and
 * calendar images, amount and service-charge totals, a description, voice controls, a parcel image
 * list and a submit button. No variables are bound, so a bind pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

public class RequestFormBindingImpl extends AbstractFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's number is its slot in the array mapBindings returns. Slot 0 is the root, so these
     * run from 1 to 25.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rateET, 1);
        sViewsWithIds.put(R.id.rateLockIV, 2);
        sViewsWithIds.put(R.id.spinSP, 3);
        sViewsWithIds.put(R.id.dateET, 4);
        sViewsWithIds.put(R.id.dateLockIV, 5);
        sViewsWithIds.put(R.id.dateCalendarIV, 6);
        sViewsWithIds.put(R.id.estimatedTitleTV, 7);
        sViewsWithIds.put(R.id.estimatedLL, 8);
        sViewsWithIds.put(R.id.durationET, 9);
        sViewsWithIds.put(R.id.durationSP, 10);
        sViewsWithIds.put(R.id.durationTV, 11);
        sViewsWithIds.put(R.id.dayTV, 12);
        sViewsWithIds.put(R.id.totalAmountLL, 13);
        sViewsWithIds.put(R.id.amountTV, 14);
        sViewsWithIds.put(R.id.kaboServiceChargeLL, 15);
        sViewsWithIds.put(R.id.kaboServiceChargeTV, 16);
        sViewsWithIds.put(R.id.finalAmountLL, 17);
        sViewsWithIds.put(R.id.finalAmountTV, 18);
        sViewsWithIds.put(R.id.descriptionET, 19);
        sViewsWithIds.put(R.id.addVoiceIV, 20);
        sViewsWithIds.put(R.id.voiceTV, 21);
        sViewsWithIds.put(R.id.deleteIV, 22);
        sViewsWithIds.put(R.id.addIV, 23);
        sViewsWithIds.put(R.id.parcelImageRV, 24);
        sViewsWithIds.put(R.id.submitBT, 25);
    }
    // views
    private final NestedScrollView scrollView;

    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public RequestFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 26 slots: the 25 id entries above plus the root at 0.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, sIncludes, sViewsWithIds));
    }

    private RequestFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The order of these casts must match AbstractFormBinding's constructor parameters, not
        // the slot numbers; for example, slot 23, the add view, is passed first and slot 1, the
        // rate input, twentieth. A swap between two views of one type, such as the many MyTextView
        // slots, compiles but puts each view in the wrong field.
        super(bindingComponent, view, 0
                , (MyTextView) bindings[23]
                , (MyTextView) bindings[20]
                , (MyTextView) bindings[14]
                , (AppCompatImageView) bindings[6]
                , (MyLightEditText) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (MyTextView) bindings[12]
                , (AppCompatImageView) bindings[22]
                , (MyLightEditText) bindings[19]
                , (MyLightEditText) bindings[9]
                , (Spinner) bindings[10]
                , (MyTextView) bindings[11]
                , (LinearLayout) bindings[8]
                , (MyTextView) bindings[7]
                , (LinearLayout) bindings[17]
                , (MyTextView) bindings[18]
                , (LinearLayout) bindings[15]
                , (MyTextView) bindings[16]
                , (RecyclerView) bindings[24]
                , (MyLightEditText) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (Spinner) bindings[3]
                , (Button) bindings[25]
                , (LinearLayout) bindings[13]
                , (MyTextView) bindings[21]
        );
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the plain tag on the scroll view; setRootTag then stores this binding on the
        // inflated view so DataBindingUtil.getBinding can return it.
        this.scrollView.setTag(null);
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
