/*
 * Keeps two edit fields, two text views and a button as final fields that never change after
 * construction; callers use them directly instead of looking the views up.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

/**
 * Base binding for fragment_user_detail; subclasses pass the five views taken from the inflated layout
 * so callers reach them by field.
 */
public abstract class FragmentUserDetailBinding extends ViewDataBinding {

    @NonNull
    public final MyLightTextView forgotPassword;
    @NonNull
    public final MyLightEditText password;
    @NonNull
    public final MyTextView skip;
    @NonNull
    public final MyButton submit;
    @NonNull
    public final MyLightEditText userName;

    /**
     * A subclass must pass the five views in this order: forgotPassword, password, skip, submit,
     * userName.
     */
    protected FragmentUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyLightTextView forgotPassword, MyLightEditText password, MyTextView skip, MyButton submit, MyLightEditText userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.forgotPassword = forgotPassword;
        this.password = password;
        this.skip = skip;
        this.submit = submit;
        this.userName = userName;
    }
}
