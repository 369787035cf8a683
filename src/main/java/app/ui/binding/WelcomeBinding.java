package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

/**
 * Base for the welcome and language layout; it keeps none of the views it is given.
 */
public abstract class WelcomeBinding extends ViewDataBinding {

    /**
     * Every view parameter is dropped, so subclasses must keep their own references.
     */
    protected WelcomeBinding(Object bindingComponent, View root, int localFieldCount
            , MyLightTextView chooseLangTV
            , RecyclerView languageRV
            , MyButton submitBT
            , LinearLayout welcomeLL
            , MyTextView welcomeTV
    ) {
        // Only the binding component, the root and the field count reach the superclass. The five
        // views go no further than this call.
        super(bindingComponent, root, localFieldCount);
    }
}
