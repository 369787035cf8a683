/*
 * Binding for the location check layout: a RelativeLayout root, three text views and a radio group
 * with yes and no buttons. Construction maps 7 slots, hands them to the base (which keeps the
 * radio group), clears the root tag and schedules a pass. Nothing is bound to data, so the dirty
 * flag is the only state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyTextView;

public class LocationCheckBinding extends LocationCheckBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 6. For example, the radio group locationCheckRG takes slot 4 and becomes the
        // first view argument.
        VIEWS_WITH_IDS.put(R.id.titleTV, 1);
        VIEWS_WITH_IDS.put(R.id.messageTV, 2);
        VIEWS_WITH_IDS.put(R.id.otherMessageTV, 3);
        VIEWS_WITH_IDS.put(R.id.locationCheckRG, 4);
        VIEWS_WITH_IDS.put(R.id.yesLocationRB, 5);
        VIEWS_WITH_IDS.put(R.id.noLocationRB, 6);
    }

    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public LocationCheckBinding(DataBindingComponent bindingComponent, View
            root) {
        // The count of 7 covers the root at 0 plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7
                , INCLUDES, VIEWS_WITH_IDS));
    }

    private LocationCheckBinding(DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        // The base constructor receives the views in its own order: the group, then messageTV from
        // slot 2, noLocationRB from slot 6, and so on.
        super(bindingComponent, root, 0
                , (RadioGroup) bindings[4]
                , (MyTextView) bindings[2]
                , (RadioButton) bindings[6]
                , (MyTextView) bindings[3]
                , (MyTextView) bindings[1]
                , (RadioButton) bindings[5]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero flag means a pass is pending. There is no child binding to consult.
            dirtyFlags = 1;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag completes the pass, because nothing is bound.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no observable field is registered.
        return false;
    }
}
