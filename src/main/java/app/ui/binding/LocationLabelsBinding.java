/*
 * Abstract base that exposes the six views of a labels card as public final fields: a location
 * text, home, work and other label texts, a customized-name edit and an add text. The constructor
 * stores each view in the field of the same name after ViewDataBinding's own setup and keeps
 * nothing else.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyLightTextView;

public abstract class LocationLabelsBinding extends ViewDataBinding {
    public final MyLightTextView addText;

    public final MyEditText customizedNameEdit;

    public final TextView homeText;

    public final MyLightTextView locationText;

    public final TextView otherText;

    public final TextView workText;

    protected LocationLabelsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyLightTextView addText
        , MyEditText customizedNameEdit
        , TextView homeText
        , MyLightTextView locationText
        , TextView otherText
        , TextView workText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addText = addText;
        this.customizedNameEdit = customizedNameEdit;
        this.homeText = homeText;
        this.locationText = locationText;
        this.otherText = otherText;
        this.workText = workText;
    }

}
