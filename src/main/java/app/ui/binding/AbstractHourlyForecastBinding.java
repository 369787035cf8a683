package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

/**
 * Base for the hourly forecast layout; it keeps none of the views it is given.
 */
public abstract class AbstractHourlyForecastBinding extends ViewDataBinding {

    /**
     * Every view parameter is dropped, so subclasses must keep their own references.
     */
    protected AbstractHourlyForecastBinding(Object bindingComponent, View root, int localFieldCount
            , MyLightTextView dialogHeaderTV
            , RecyclerView hourlyRV
            , MyButton nextBT
            , LinearLayout contentLayout
            , MyTextView footerTV
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
