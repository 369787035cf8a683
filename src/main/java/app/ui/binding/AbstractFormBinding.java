package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyTextView;

/**
 * Base holding the shared form views; subclasses pass each view in this parameter order.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {

    public final MyTextView titleTV;
    public final MyTextView subtitleTV;
    public final MyTextView labelTV;
    public final MyLightEditText inputET;
    public final AppCompatImageView iconIV;
    public final MyTextView valueTV;
    public final AppCompatImageView arrowIV;
    public final MyLightEditText firstET;
    public final MyLightEditText secondET;
    public final Spinner typeSP;
    public final MyTextView headerTV;
    public final MyTextView footerTV;
    public final MyTextView hintTV;
    public final RecyclerView itemsRV;
    public final MyLightEditText extraET;
    public final AppCompatImageView closeIV;
    public final Spinner periodSP;
    public final Button submitBT;
    public final MyTextView saveTV;

    /**
     * inputIV, headerLayout, labelTV1, footerLayout, itemsLayout and saveLayout are accepted but
     * never stored, so they have no field.
     */
    protected AbstractFormBinding(Object bindingComponent, View root, int localFieldCount
            , MyTextView titleTV
            , MyTextView subtitleTV
            , MyTextView labelTV
            , AppCompatImageView inputIV
            , MyLightEditText inputET
            , AppCompatImageView iconIV
            , MyTextView valueTV
            , AppCompatImageView arrowIV
            , MyLightEditText firstET
            , MyLightEditText secondET
            , Spinner typeSP
            , MyTextView headerTV
            , LinearLayout headerLayout
            , MyTextView labelTV1
            , LinearLayout footerLayout
            , MyTextView footerTV
            , LinearLayout itemsLayout
            , MyTextView hintTV
            , RecyclerView itemsRV
            , MyLightEditText extraET
            , AppCompatImageView closeIV
            , Spinner periodSP
            , Button submitBT
            , LinearLayout saveLayout
            , MyTextView saveTV
    ) {
        // Fields are assigned in the order of their parameters; an argument passed in the wrong
        // position lands in the wrong field without error as long as the types match.
        super(bindingComponent, root, localFieldCount);
        // Two views of the same type next to each other, such as firstET and secondET, cannot be
        // told apart by the compiler if swapped.
        this.titleTV = titleTV;
        this.subtitleTV = subtitleTV;
        this.labelTV = labelTV;
        this.inputET = inputET;
        this.iconIV = iconIV;
        this.valueTV = valueTV;
        this.arrowIV = arrowIV;
        this.firstET = firstET;
        this.secondET = secondET;
        this.typeSP = typeSP;
        this.headerTV = headerTV;
        this.footerTV = footerTV;
        this.hintTV = hintTV;
        this.itemsRV = itemsRV;
        this.extraET = extraET;
        this.closeIV = closeIV;
        this.periodSP = periodSP;
        this.submitBT = submitBT;
        this.saveTV = saveTV;
    }
}
