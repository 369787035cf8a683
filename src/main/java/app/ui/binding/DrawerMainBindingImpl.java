/*
 * Binds the main drawer screen. The DrawerLayout root sits in slot 0, a LinearLayout in slot 1
 * holds the include, and the included header card's binding sits in slot 2. The constructor maps
 * 21 slots, clears the tags on the root and the header container, and schedules the first pass.
 * Afterwards the dirty flag is the only state, and invalidating, checking and executing each also
 * cover the header binding stored as drawerHeader.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.R;
import com.mibetro.customViews.MyLightTextView;

public class DrawerMainBindingImpl extends DrawerMainBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are 21 slots. Slot 1 contains the drawer_header_layout include, and its binding is
        // placed at slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(21);
        INCLUDES.setIncludes(1, new String[]{"drawer_header_layout"}, new int[]{2}, new int[]{R.layout.drawer_header_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Ids take slots 3 to 20. For example, versionTV at slot 20 is the last argument passed to
        // the base constructor.
        VIEWS_WITH_IDS.put(R.id.contentLL, 3);
        VIEWS_WITH_IDS.put(R.id.container, 4);
        VIEWS_WITH_IDS.put(R.id.toolbarTB, 5);
        VIEWS_WITH_IDS.put(R.id.titleTV, 6);
        VIEWS_WITH_IDS.put(R.id.homeLogoIV, 7);
        VIEWS_WITH_IDS.put(R.id.bottom_iconLL, 8);
        VIEWS_WITH_IDS.put(R.id.homeFL, 9);
        VIEWS_WITH_IDS.put(R.id.homeIV, 10);
        VIEWS_WITH_IDS.put(R.id.jobFL, 11);
        VIEWS_WITH_IDS.put(R.id.jobIV, 12);
        VIEWS_WITH_IDS.put(R.id.docFL, 13);
        VIEWS_WITH_IDS.put(R.id.offerIV, 14);
        VIEWS_WITH_IDS.put(R.id.notificationFL, 15);
        VIEWS_WITH_IDS.put(R.id.bellIV, 16);
        VIEWS_WITH_IDS.put(R.id.notiCountTV, 17);
        VIEWS_WITH_IDS.put(R.id.aboutYouRV, 18);
        VIEWS_WITH_IDS.put(R.id.aboutkaboRV, 19);
        VIEWS_WITH_IDS.put(R.id.versionTV, 20);
    }

    // views
    private final LinearLayout headerRoot;

    /**
     * Starts with all bits set, so the binding reads as pending before the first pass.
     */
    private long dirtyFlags = -1;

    public DrawerMainBindingImpl(DataBindingComponent bindingComponent, View
            root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21,
                INCLUDES, VIEWS_WITH_IDS));
    }

    private DrawerMainBindingImpl(DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        // Slot 0, the DrawerLayout, is passed in, and the included header arrives as a
        // ProfileCardBindingBase. The base constructor receives 20 views after the field count.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[18]
                , (RecyclerView) bindings[19]
                , (AppCompatImageView) bindings[16]
                , (LinearLayout) bindings[8]
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[3]
                , (LinearLayout) bindings[13]
                , (DrawerLayout) bindings[0]
                , (ProfileCardBindingBase) bindings[2]
                , (LinearLayout) bindings[9]
                , (AppCompatImageView) bindings[10]
                , (AppCompatImageView) bindings[7]
                , (LinearLayout) bindings[11]
                , (AppCompatImageView) bindings[12]
                , (MyLightTextView) bindings[17]
                , (LinearLayout) bindings[15]
                , (AppCompatImageView) bindings[14]
                , (MyLightTextView) bindings[6]
                , (Toolbar) bindings[5]
                , (MyLightTextView) bindings[20]
        );
        this.drawerLayout.setTag(null);
        // The header container comes from slot 1 and is kept privately, so only its tag is handled
        // here.
        this.headerRoot = (LinearLayout) bindings[1];
        this.headerRoot.setTag(null);
        setRootTag(root);
        // Schedules the first pass for both this binding and the drawer header.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a nonzero value under the lock, so a concurrent hasPendingBindings sees the
            // change.
            dirtyFlags = 2;
        }
        drawerHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending state is checked after the lock is released, so the child's own
        // checks run outside this binding's lock.
        if (drawerHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Running the header inside this pass means one executeBindings on the drawer also
        // refreshes the header card.
        executeBindingsOn(drawerHeader);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so there is nothing to set.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field changes are observed, so nothing here triggers a rebind.
        return false;
    }
}
