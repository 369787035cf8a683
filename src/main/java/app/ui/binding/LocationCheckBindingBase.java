/*
 * Abstract base for the location check binding. It keeps only the radio group as a public field
 * and ignores the text views and the individual radio buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyTextView;

public abstract class LocationCheckBindingBase extends ViewDataBinding {

    /**
     * Callers reach the yes and no choices through this group.
     */
    public final RadioGroup locationCheckGroup;

    protected LocationCheckBindingBase(Object bindingComponent, View root, int localFieldCount
            , RadioGroup locationCheckGroup
            , MyTextView messageTV
            , RadioButton noLocationRB
            , MyTextView otherMessageTV
            , MyTextView titleTV
            , RadioButton yesLocationRB
    ) {
        super(bindingComponent, root, localFieldCount);
        this.locationCheckGroup = locationCheckGroup;
    }

}
