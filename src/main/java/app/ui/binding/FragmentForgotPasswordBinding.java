/*
 * Abstract base for a form that exposes the current-password edit, otpEdit, the resend text and
 * the submit button as public fields. The constructor also receives a countdown text and a resend
 * title text but keeps neither, so code that needs those two must find them through the view tree.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
    public final MyLightEditText currentPasswordEdit;

    public final MyEditText otpEdit;

    public final MyTextView resendText;

    public final MyButton submitButton;

    protected FragmentForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyTextView countDownText
        , MyLightEditText currentPasswordEdit
        , MyEditText otpEdit
        , MyTextView resendText
        , MyLightTextView resendTitleText
        , MyButton submitButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currentPasswordEdit = currentPasswordEdit;
        this.otpEdit = otpEdit;
        this.resendText = resendText;
        this.submitButton = submitButton;
    }

}
