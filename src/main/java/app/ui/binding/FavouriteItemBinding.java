/*
 * Binds the favourite card item. Eight ids map to slots 1 to 8, mapBindings fills a nine-slot
 * array, and the private constructor reorders those slots into AbstractFavouriteBinding's
 * parameter order while keeping slot 0 as its own root. The binding methods only track a dirty
 * flag, because the layout has no variables or observed fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.hedgehog.ratingbar.RatingBar;
import com.mibetro.R;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FavouriteItemBinding extends AbstractFavouriteBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags = -1;

    static {
        // Slot numbers follow this table, not the parent's parameter order: cardCV is 1 and
        // headerRL is 2, but favIV is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardCV, 1);
        sViewsWithIds.put(R.id.headerRL, 2);
        sViewsWithIds.put(R.id.profilePicCIV, 3);
        sViewsWithIds.put(R.id.titleTV, 4);
        sViewsWithIds.put(R.id.favIV, 5);
        sViewsWithIds.put(R.id.ratingRB, 6);
        sViewsWithIds.put(R.id.locationTV, 7);
        sViewsWithIds.put(R.id.viewSkillTV, 8);
    }

    public FavouriteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private FavouriteItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order cardCV, favIV, headerRL, locationTV, profilePicCIV, ratingRB, titleTV,
        // viewSkillTV takes slots 1, 5, 2, 7, 3, 6, 4, 8. Slots 4, 7 and 8 are all MyTextView, so
        // a wrong index still compiles.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (AppCompatImageView) bindings[5]
                , (RelativeLayout) bindings[2]
                , (MyTextView) bindings[7]
                , (CircleImageView) bindings[3]
                , (RatingBar) bindings[6]
                , (MyTextView) bindings[4]
                , (MyTextView) bindings[8]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use. It
        // returns true for any non-zero value, the initial -1 included.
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base binding that no field change needs a rebind. The local
        // field count of 0 given to the parent means no fields are observed.
        return false;
    }
}
