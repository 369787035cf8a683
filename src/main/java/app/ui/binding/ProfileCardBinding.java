/*
 * Binding for the profile card layout. The layout has a RelativeLayout root and eleven views,
 * including a close icon, a circular photo, name, phone, location and rating texts, and a rating
 * bar. It maps 12 slots, passes them to the base, which keeps eight as public fields, then clears
 * the root tag and schedules one pass. No data is bound, so a dirty flag is the only state.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileCardBinding extends ProfileCardBindingBase {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Slots 1 to 11. For example, countTV is at 11 and is passed first to the base
        // constructor, where it becomes the countTV field.
        VIEWS_WITH_IDS.put(R.id.crossIV, 1);
        VIEWS_WITH_IDS.put(R.id.profilePicCIV, 2);
        VIEWS_WITH_IDS.put(R.id.nameTV, 3);
        VIEWS_WITH_IDS.put(R.id.phoneRL, 4);
        VIEWS_WITH_IDS.put(R.id.phoneTitleTV, 5);
        VIEWS_WITH_IDS.put(R.id.phoneTV, 6);
        VIEWS_WITH_IDS.put(R.id.locationTitleTV, 7);
        VIEWS_WITH_IDS.put(R.id.locationTV, 8);
        VIEWS_WITH_IDS.put(R.id.ratingTV, 9);
        VIEWS_WITH_IDS.put(R.id.ratingRB, 10);
        VIEWS_WITH_IDS.put(R.id.countTV, 11);
    }

    // views
    private final RelativeLayout rootLayout;

    private long dirtyFlags = -1;

    public ProfileCardBinding(DataBindingComponent bindingComponent, View
            root) {
        // 12 slots: the root at 0 and the eleven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12
                , INCLUDES, VIEWS_WITH_IDS));
    }

    private ProfileCardBinding(DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        // The base expects its views in its own order, so the slots are passed out of sequence:
        // 11, 1, 8, 7 and so on. Each cast must match the type the base declares at that position.
        super(bindingComponent, root, 0
                , (MyLightTextView) bindings[11]
                , (AppCompatImageView) bindings[1]
                , (MyLightTextView) bindings[8]
                , (MyLightTextView) bindings[7]
                , (MyTextView) bindings[3]
                , (RelativeLayout) bindings[4]
                , (MyLightTextView) bindings[6]
                , (MyLightTextView) bindings[5]
                , (CircleImageView) bindings[2]
                , (RatingBar) bindings[10]
                , (MyLightTextView) bindings[9]
        );
        // The root is kept privately; only the tag clearing needs it here.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the binding is not left dirty after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock so hasPendingBindings reads a consistent value from another
            // thread.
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
            // Clearing the flag is the entire pass; no view takes a bound value.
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
        // Returns false, since no field is observed.
        return false;
    }
}
