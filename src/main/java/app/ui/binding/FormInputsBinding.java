/*
 * Abstract base for a form with five text inputs and a submit button. It exposes the five edit
 * fields, the enclosing linear layout and the button as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;

public abstract class FormInputsBinding extends ViewDataBinding {
    public final MyLightEditText firstInputEdit;
    public final MyLightEditText secondInputEdit;
    public final MyLightEditText thirdInputEdit;
    public final MyLightEditText fourthInputEdit;
    public final MyLightEditText fifthInputEdit;
    public final LinearLayout formLayout;
    public final MyButton submitButton;

    /**
     * The four TextInputLayout wrappers are accepted but not stored. The fourth and fifth edits
     * come after them in the parameter list. All edits share one type, so a subclass that passes
     * its views out of this order still compiles but puts the wrong view in a field.
     */
    protected FormInputsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyLightEditText firstInputEdit
        , MyLightEditText secondInputEdit
        , MyLightEditText thirdInputEdit
        , TextInputLayout firstInputLayout
        , TextInputLayout secondInputLayout
        , TextInputLayout thirdInputLayout
        , TextInputLayout fourthInputLayout
        , MyLightEditText fourthInputEdit
        , MyLightEditText fifthInputEdit
        , LinearLayout formLayout
        , MyButton submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInputEdit = firstInputEdit;
        this.secondInputEdit = secondInputEdit;
        this.thirdInputEdit = thirdInputEdit;
        this.fourthInputEdit = fourthInputEdit;
        this.fifthInputEdit = fifthInputEdit;
        this.formLayout = formLayout;
        this.submitButton = submitButton;
    }

}
