package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;

/**
 * Builds the map picker binding. The public constructor has mapBindings collect five slots, the
 * root plus four views found by id. The private one casts the slots in the superclass's parameter
 * order, tags the root and schedules a first bind. No variables are bound, so a bind pass only
 * clears the dirty flag.
 */
public class MapPickerBindingImpl extends MapPickerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so ids
     * run from 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mapRL, 1);
        sViewsWithIds.put(R.id.searchTV, 2);
        sViewsWithIds.put(R.id.nextBT, 3);
        sViewsWithIds.put(R.id.currentlocationIV, 4);
    }
    // views
    private final LinearLayout root;

    /**
     * Starts nonzero, so hasPendingBindings reports true until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public MapPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Five slots: the root at 0 and the four id entries above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private MapPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot numbers differ from the parameter order: for example, slot 4, the location image,
        // comes first and slot 1, the map RelativeLayout, second.
        super(bindingComponent, view, 0
                , (AppCompatImageView) bindings[4]
                , (RelativeLayout) bindings[1]
                , (MyButton) bindings[3]
                , (MyLightTextView) bindings[2]
        );
        this.root = (LinearLayout) bindings[0];
        // Clears the plain tag on the root; setRootTag then stores this binding on the view so
        // DataBindingUtil.getBinding can return it.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
