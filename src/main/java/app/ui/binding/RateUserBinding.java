/*
 * Binds a rating form inside a ScrollView. A circular image, a name, three rating bars, an edit
 * field and a submit button are found through seven ids and an eight-slot array, then passed to
 * RatingFormBinding in that parent's order. The root ScrollView from slot 0 is kept here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

public class RateUserBinding extends RatingFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ScrollView rootScrollView;
    /**
     * Starts at -1, non-zero, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userIV, 1);
        sViewsWithIds.put(R.id.nameTV, 2);
        sViewsWithIds.put(R.id.rating_qualityRB, 3);
        sViewsWithIds.put(R.id.rating_AtitudeRB, 4);
        sViewsWithIds.put(R.id.rating_punctualityRB, 5);
        sViewsWithIds.put(R.id.rateET, 6);
        sViewsWithIds.put(R.id.submitBT, 7);
    }

    public RateUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private RateUserBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go 2, 6, 4, 5, 3, 7, 1. The rating bars are passed as attitude (4),
        // punctuality (5) and quality (3), not in table order, and since they share one type a
        // wrong index would still compile.
        super(bindingComponent, root, 0
                , (MyTextView) bindings[2]
                , (MyLightEditText) bindings[6]
                , (com.hedgehog.ratingbar.RatingBar) bindings[4]
                , (com.hedgehog.ratingbar.RatingBar) bindings[5]
                , (com.hedgehog.ratingbar.RatingBar) bindings[3]
                , (MyButton) bindings[7]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
        );
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, so the requested rebind never sees an unassigned
        // root field.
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
        // Nothing is bound, so this only resets the flag. After it runs, hasPendingBindings
        // returns false until invalidateAll sets bit 0 again.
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
        return false;
    }
}
