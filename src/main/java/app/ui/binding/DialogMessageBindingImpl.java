/*
 * Maps a three-slot dialog layout, a root linear layout plus header and body text views found by
 * id, into the abstract binding and tracks one dirty flag; with no variables or includes,
 * executeBindings only clears that flag.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogMessageBindingImpl extends DialogMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mibetro.R.id.dialogHeaderTV, 1);
        sViewsWithIds.put(com.mibetro.R.id.dialogBodyTV, 2);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public DialogMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DialogMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2], the body, goes first because the abstract constructor takes dialogBodyTV
        // before dialogHeaderTV.
        super(bindingComponent, root, 0
                , (com.mibetro.customViews.MyTextView) bindings[2]
                , (com.mibetro.customViews.MyTextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root has no id entry, so mapBindings locates it by tag; the tag is cleared after
        // mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding stale so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
