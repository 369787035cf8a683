/*
 * Abstract base for a card that exposes its title and address texts, a menu text view, a use
 * button and the relative layout that contains them. All five are public final fields, assigned in
 * the constructor after ViewDataBinding's setup. The card's own root is not exposed here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyLightButton;
import com.mibetro.customViews.MyLightTextView;

public abstract class MainItemBinding extends ViewDataBinding {
    public final MyLightTextView addressText;

    public final RelativeLayout mainLayout;

    public final AppCompatTextView menuText;

    public final MyLightTextView titleText;

    public final MyLightButton useButton;

    protected MainItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyLightTextView addressText
        , RelativeLayout mainLayout
        , AppCompatTextView menuText
        , MyLightTextView titleText
        , MyLightButton useButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressText = addressText;
        this.mainLayout = mainLayout;
        this.menuText = menuText;
        this.titleText = titleText;
        this.useButton = useButton;
    }

}
