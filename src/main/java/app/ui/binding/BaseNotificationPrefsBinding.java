/*
 * Holds the notification preference screen's two checkboxes, one for general and one for charity
 * notices, and its title and message text views, all assigned once by a subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyTextView;

public abstract class BaseNotificationPrefsBinding extends ViewDataBinding {

    /**
     * The checkboxes, messageText and titleText are kept as fields; otherMessageText is accepted
     * but not stored.
     */
    protected BaseNotificationPrefsBinding(Object bindingComponent, View root, int localFieldCount, CheckBox charityCheckBox, CheckBox generalCheckBox, MyTextView messageText,
            MyTextView otherMessageText, MyTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        // charityCheckBox is stored as charityCheck and generalCheckBox as generalCheck; the
        // subclass must pass the charity box first to match this parameter order.
        this.charityCheck = charityCheckBox;
        this.generalCheck = generalCheckBox;
        this.messageText = messageText;
        this.titleText = titleText;
    }

    public final CheckBox charityCheck;

    public final CheckBox generalCheck;

    public final MyTextView messageText;

    public final MyTextView titleText;
}
