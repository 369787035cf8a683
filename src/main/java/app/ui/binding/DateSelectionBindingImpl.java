/*
 * Concrete binding for a date-picking screen with today and tomorrow rows, a calendar view, a date
 * label, an image and a save button, and no variables. The constructor resolves the views by id
 * into slots 1 to 10 and the root into slot 0, passes them to the parent, then tags the root and
 * requests a first rebind. Binding state is just the dirty flag: invalidateAll sets it,
 * executeBindings clears it, and onFieldChange never asks for a rebind.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import io.blackbox_vision.materialcalendarview.view.CalendarView;

public class DateSelectionBindingImpl extends DateSelectionBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.todayLL, 1);
        sViewsWithIds.put(R.id.todayTV, 2);
        sViewsWithIds.put(R.id.todayDateTV, 3);
        sViewsWithIds.put(R.id.tomarrowLL, 4);
        sViewsWithIds.put(R.id.tomarrowTV, 5);
        sViewsWithIds.put(R.id.tommorowDateTV, 6);
        sViewsWithIds.put(R.id.calendar_view, 7);
        sViewsWithIds.put(R.id.dateTV, 8);
        sViewsWithIds.put(R.id.flexibleIV, 9);
        sViewsWithIds.put(R.id.saveBT, 10);
    }
    // views
    private final RelativeLayout rootLayout;

    public DateSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 plus ten id views at 1 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DateSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, so the
        // calendar in slot 7 goes first and the today row in slot 1 goes sixth. Swapping two of
        // them would put a view in the wrong field or fail the cast.
        super(bindingComponent, root, 0
            , (CalendarView) bindings[7]
            , (TextView) bindings[8]
            , (AppCompatImageView) bindings[9]
            , (MyButton) bindings[10]
            , (MyLightTextView) bindings[3]
            , (LinearLayout) bindings[1]
            , (MyTextView) bindings[2]
            , (LinearLayout) bindings[4]
            , (MyTextView) bindings[5]
            , (MyLightTextView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's plain tag; setRootTag next records this binding on the root so it can
        // be looked up from the view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
