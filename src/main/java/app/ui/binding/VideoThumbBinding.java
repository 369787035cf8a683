/*
 * Binding for the video thumbnail layout that other bindings include as slider: a frame layout at
 * slot 0 holds the thumbnail image and play icon at slots 1 and 2. When it is included, the
 * enclosing binding calls invalidateAll, hasPendingBindings and executeBindingsOn on it, so this
 * flag decides whether the nested pass does any work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class VideoThumbBinding extends BaseVideoThumbBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.playIV, 2);
    }

    // all bits set until the first invalidateAll
    private long dirtyFlags = -1L;
    // views
    private final android.widget.FrameLayout thumbFrame;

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
            // Sets the flag to 0x1, so hasPendingBindings returns true until executeBindings
            // resets it to 0; with no expressions to evaluate, that reset is the whole pass.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public VideoThumbBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoThumbBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        );
        this.thumbFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root frame once mapBindings has used it; setRootTag then marks the
        // root with this binding instead.
        this.thumbFrame.setTag(null);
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
