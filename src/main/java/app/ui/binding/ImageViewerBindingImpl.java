/*
 * Builds the image viewer binding. mapBindings collects two slots, the root and the image view
 * found by id. The private constructor casts them, tags the root and schedules a first bind. With
 * no variables, a bind pass only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.ortiz.touchview.TouchImageView;

public class ImageViewerBindingImpl extends ImageViewerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The single id maps to slot 1; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView, 1);
    }
    // views
    private final RelativeLayout root;

    /**
     * Starts nonzero, so the binding counts as pending until executeBindings first runs.
     */
    private long dirtyFlags = -1;

    public ImageViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Two slots: the root at 0 and the image view at 1.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ImageViewerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (TouchImageView) bindings[1]
        );
        this.root = (RelativeLayout) bindings[0];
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
            // Reads the flag under the same lock that invalidateAll and executeBindings take when
            // they write it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
