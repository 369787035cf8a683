/*
 * Home screen drawer binding: it finds a drawer layout at the root, a linear layout holding an
 * included drawer_header_layout, and eighteen views mapped by id. These include the toolbar,
 * bottom icon bar, tab frames and icons, notification count, two recycler lists and a version
 * label. It hands them to MainDrawerBinding and passes each of its three lifecycle overrides on to
 * the superclass's navigationContent binding, so the drawer and its header are invalidated,
 * checked and rebound together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mibetro.R;

public class DrawerHomeBinding extends MainDrawerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 21 slots: 0 for the drawer layout, 1 for the linear layout that contains the
        // drawer_header_layout include, 2 for that include's binding, and 3 to 20 for the views
        // mapped by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, new String[]{"drawer_header_layout"}, new int[]{2}, new int[]{R.layout.drawer_header_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentLL, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.toolbarTB, 5);
        sViewsWithIds.put(R.id.titleTV, 6);
        sViewsWithIds.put(R.id.homeLogoIV, 7);
        sViewsWithIds.put(R.id.bottom_iconLL, 8);
        sViewsWithIds.put(R.id.homeFL, 9);
        sViewsWithIds.put(R.id.homeIV, 10);
        sViewsWithIds.put(R.id.jobFL, 11);
        sViewsWithIds.put(R.id.jobIV, 12);
        sViewsWithIds.put(R.id.docFL, 13);
        sViewsWithIds.put(R.id.docIV, 14);
        sViewsWithIds.put(R.id.notificationFL, 15);
        sViewsWithIds.put(R.id.notificationIV, 16);
        sViewsWithIds.put(R.id.notiCountTV, 17);
        sViewsWithIds.put(R.id.upper_recyclerViewRV, 18);
        sViewsWithIds.put(R.id.lower_recyclerViewRV, 19);
        sViewsWithIds.put(R.id.versionTV, 20);
    }

    // all bits set until the first invalidateAll
    private long dirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs after this binding's flag is cleared; executeBindingsOn only binds the header if it
        // still has pending work.
        ViewDataBinding.executeBindingsOn(navigationContent);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending state counts as this binding's, so a caller waiting for no pending
        // bindings also waits for the header.
        if (navigationContent.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the header before requestRebind lets one scheduled pass refresh both this
        // binding and the header.
        navigationContent.invalidateAll();
        requestRebind();
    }

    public DrawerHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private DrawerHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot except 1 goes to the parent, reordered to match its parameter list. Slot 1,
        // the header's container, stays private in rootLayout.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
                , (ProfileCardBindingBase) bindings[2]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[19]
                , (com.mibetro.customViews.MyLightTextView) bindings[17]
                , (android.widget.LinearLayout) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
                , (com.mibetro.customViews.MyLightTextView) bindings[6]
                , (androidx.appcompat.widget.Toolbar) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (com.mibetro.customViews.MyLightTextView) bindings[20]
        );
        // Runs after the parent constructor has filled its fields. Both tagged views, the
        // inherited drawerLayout and rootLayout below, lose the tags that mapBindings matched.
        this.drawerLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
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
