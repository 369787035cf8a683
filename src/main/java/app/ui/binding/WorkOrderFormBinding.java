/*
 * Abstract binding holding final references to a work order form's views. These are the budget,
 * description, work and note edit fields, the budget icon, an add control, an image RecyclerView,
 * a work LinearLayout and a submit button. WorkOrderFormBindingImpl fills them from its layout
 * slots.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

public abstract class WorkOrderFormBinding extends ViewDataBinding {

    @NonNull
    public final MyTextView addButton;

    @NonNull
    public final MyLightEditText budgetField;

    @NonNull
    public final AppCompatImageView budgetIcon;

    @NonNull
    public final MyLightEditText descriptionField;

    /**
     * The RecyclerView shows no images until a caller sets its adapter and layout manager.
     */
    @NonNull
    public final RecyclerView imageList;

    @NonNull
    public final MyLightEditText noteField;

    @NonNull
    public final MyButton submitButton;

    @NonNull
    public final MyLightEditText workField;

    @NonNull
    public final LinearLayout workLayout;

    /**
     * The component, root and _localFieldCount go to ViewDataBinding, which sizes its
     * observed-field table from that count. WorkOrderFormBindingImpl passes 0.
     */
    protected WorkOrderFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                MyTextView addButton, LinearLayout bottomLayout, MyLightEditText budgetField,
                                AppCompatImageView budgetIcon, MyLightEditText descriptionField, RecyclerView imageList,
                                MyTextView noText, MyLightEditText noteField, MyButton submitButton,
                                MyLightEditText workField, LinearLayout workLayout, MyTextView yesText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.budgetField = budgetField;
        this.budgetIcon = budgetIcon;
        this.descriptionField = descriptionField;
        this.imageList = imageList;
        this.noteField = noteField;
        this.submitButton = submitButton;
        this.workField = workField;
        this.workLayout = workLayout;
    }
}
