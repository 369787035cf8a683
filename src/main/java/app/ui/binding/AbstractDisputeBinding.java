/*
 * Gives a dispute dialog's binding final references to its edit field and its two answer text
 * views, set once by a subclass constructor from views it has already located.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyTextView;

public abstract class AbstractDisputeBinding extends ViewDataBinding {

    public final MyEditText disputeET;
    public final MyTextView noTV;
    public final MyTextView yesTV;

    /**
     * Three parameters share the MyTextView type, so passing them out of order still compiles and
     * binds the wrong view.
     */
    protected AbstractDisputeBinding(Object bindingComponent, View root, int localFieldCount
            , MyTextView dialogHeaderTV
            , MyEditText disputeET
            , MyTextView noTV
            , MyTextView yesTV
    ) {
        super(bindingComponent, root, localFieldCount);
        this.disputeET = disputeET;
        this.noTV = noTV;
        this.yesTV = yesTV;
    }
}
