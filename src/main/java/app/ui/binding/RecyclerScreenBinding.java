/*
 * Gives a screen binding final references to two image views and two recycler lists. They are
 * stored from the first four of the five views a subclass passes, after the base constructor runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyButton;

public abstract class RecyclerScreenBinding extends ViewDataBinding {

    public final AppCompatImageView errorIV;
    public final AppCompatImageView noDataIV;
    public final RecyclerView topRV;
    public final RecyclerView bottomRV;

    /**
     * errorIV and noDataIV share a type, as do topRV and bottomRV, so each pair must be passed in
     * this order or the fields point at the wrong views.
     */
    protected RecyclerScreenBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView errorIV
            , AppCompatImageView noDataIV
            , RecyclerView topRV
            , RecyclerView bottomRV
            , MyButton actionBT
    ) {
        super(bindingComponent, root, localFieldCount);
        this.errorIV = errorIV;
        this.noDataIV = noDataIV;
        this.topRV = topRV;
        this.bottomRV = bottomRV;
    }
}
