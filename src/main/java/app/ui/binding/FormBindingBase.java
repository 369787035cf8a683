/*
 * Abstract base for a form layout binding. The constructor takes 27 views, from edit texts and
 * radio buttons to a gallery list and a next button, but keeps none of them as fields. Only the
 * binding component, the root and the field count reach the superclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

public abstract class FormBindingBase extends ViewDataBinding {

    /**
     * The order of the parameters is the contract a subclass must follow when it passes mapped
     * views. Each position has a fixed declared type, such as AppCompatRadioButton for cashRB.
     */
    protected FormBindingBase(Object bindingComponent, View root, int localFieldCount
            , MyTextView addInputTitle
            , LinearLayout addLL
            , MyLightEditText addressCity
            , AppCompatImageView addressImage
            , MyTextView addressTitle
            , LinearLayout addressTypeLL
            , MyLightEditText apartment
            , MyLightEditText building
            , AppCompatImageView cardImage
            , AppCompatRadioButton cashRB
            , MyLightEditText city
            , MyLightEditText coupan
            , MyTextView CreditTitleTV
            , MyTextView dateTV
            , MyTextView errorTV
            , MyTextView labelTV
            , AppCompatRadioButton fixRB
            , RecyclerView galleryList
            , MyLightEditText locationName
            , MyLightEditText locationTV
            , MyButton nextBT
            , AppCompatRadioButton onSiteRB
            , AppCompatImageView paypalImage
            , MyLightEditText serviceCity
            , RadioGroup serviceGroup
            , MyTextView serviceNoteTV
            , MyTextView serviceTypeTV
    ) {
        // Only the first three arguments are used here, so code working through this type has no
        // reference to any of the form's views.
        super(bindingComponent, root, localFieldCount);
    }

}
