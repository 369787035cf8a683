/*
 * Abstract view binding that holds a no-data image and a SwipeMenuRecyclerView as final public
 * fields. A subclass constructor sets both once from its inflated layout, so callers reach the
 * views without lookups.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.tubb.smrv.SwipeMenuRecyclerView;

public abstract class AbstractRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView noDataImage;
    @NonNull
    public final SwipeMenuRecyclerView recyclerView;

    protected AbstractRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView noDataImage, SwipeMenuRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noDataImage = noDataImage;
        this.recyclerView = recyclerView;
    }
}
