/*
 * Contact parties binding that nests a video thumbnail binding. The root linear layout is both
 * slot 0 and the parent of an included adapter_slider layout, whose binding lands in slot 1; the
 * customer and provider views fill slots 2 to 7. Each of its three lifecycle overrides is passed
 * on to the nested binding: invalidateAll marks both, hasPendingBindings checks both, and
 * executeBindings clears its own flag before running the slider's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class ContactPartiesBinding extends BaseContactPartiesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // IncludedLayouts is sized 8 to match the mapBindings count. setIncludes records that the
        // view in slot 0 contains an adapter_slider include whose binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"adapter_slider"}, new int[]{1}, new int[]{R.layout.adapter_slider});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customerLL, 2);
        sViewsWithIds.put(R.id.customerIV, 3);
        sViewsWithIds.put(R.id.customerTV, 4);
        sViewsWithIds.put(R.id.providerLL, 5);
        sViewsWithIds.put(R.id.providerIV, 6);
        sViewsWithIds.put(R.id.providerTV, 7);
    }

    // all bits set until the first invalidateAll
    private long dirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout partiesLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(slider);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The slider is checked after this binding's own flag, so a pending thumbnail rebind still
        // returns true when this layout itself is clean.
        if (slider.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The slider is invalidated before requestRebind, so the scheduled pass finds the child
        // dirty and refreshes it too through executeBindingsOn.
        slider.invalidateAll();
        requestRebind();
    }

    public ContactPartiesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ContactPartiesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to the abstract thumbnail binding type because the parent field is
        // declared with that type.
        super(bindingComponent, root, 1
                , (BaseVideoThumbBinding) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[2]
                , (com.mibetro.customViews.MyTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[5]
                , (com.mibetro.customViews.MyTextView) bindings[7]
        );
        this.partiesLayout = (android.widget.LinearLayout) bindings[0];
        this.partiesLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
