/*
 * Exposes a RelativeLayout container and the bindings of two layouts included inside it, a
 * recycler screen and a search bar. Both included bindings are registered as contained bindings of
 * this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentContainerBinding extends ViewDataBinding {

    public final RecyclerScreenBinding reuseRecyclerBinding;

    public final RelativeLayout container;

    public final SearchLayoutBinding searchBinding;

    protected FragmentContainerBinding(Object bindingComponent, View view, int localFieldCount
            , RecyclerScreenBinding reuseRecyclerBinding
            , RelativeLayout container
            , SearchLayoutBinding searchBinding
    ) {
        super(bindingComponent, view, localFieldCount);
        this.reuseRecyclerBinding = reuseRecyclerBinding;
        // setContainedBinding links the child to this binding, so a rebind the child requests is
        // forwarded to this parent instead of running on its own.
        setContainedBinding(reuseRecyclerBinding);
        this.container = container;
        this.searchBinding = searchBinding;
        setContainedBinding(searchBinding);
    }
}
