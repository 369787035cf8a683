/*
 * Abstract binding holding final references to a verification form's views: a back icon, countdown
 * and resend text, the code entry field and a submit button. OtpVerificationBindingImpl fills the
 * constructor arguments from its layout slots in a fixed order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public abstract class OtpVerificationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIcon;
    @NonNull
    public final MyTextView countDownText;
    @NonNull
    public final MyEditText otpField;
    @NonNull
    public final MyTextView resendText;
    @NonNull
    public final MyButton submitButton;

    /**
     * The component, root and _localFieldCount go to ViewDataBinding. OtpVerificationBindingImpl
     * passes 0 because its layout observes no fields.
     */
    protected OtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView backIcon, MyTextView countDownText, MyEditText otpField,
                                     MyTextView resendText, MyLightTextView resendTitleText,
                                     MyButton submitButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.countDownText = countDownText;
        this.otpField = otpField;
        this.resendText = resendText;
        this.submitButton = submitButton;
    }
}
