/*
 * Gives a form layout's binding final references to its entry fields, lock icons, spinners, image
 * list, amount labels and submit button. A subclass locates the views and passes all twenty-five
 * of them to the constructor in this exact order. The constructor hands the component, root and
 * observable field count to the base binding and then stores nineteen of them. Nothing here reads
 * or writes the views; callers set text, listeners and adapters through these fields.
 */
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

public abstract class AbstractFormBinding extends ViewDataBinding {

    /**
     * addIV and addVoiceIV are declared as text views, so callers get text view methods on them,
     * not image view ones.
     */
    public final MyTextView addIV;
    public final MyTextView addVoiceIV;
    public final MyTextView amountTV;
    public final MyLightEditText dateET;
    public final AppCompatImageView dateLockIV;
    public final MyTextView dayTV;
    public final AppCompatImageView deleteIV;
    public final MyLightEditText descriptionET;
    public final MyLightEditText durationET;
    /**
     * Two spinners are stored. The constructor takes durationSP eleventh and spinSP twenty-second,
     * so each must arrive in its own position.
     */
    public final Spinner durationSP;
    public final MyTextView durationTV;
    public final MyTextView finalAmountTV;
    public final MyTextView serviceChargeTV;
    public final RecyclerView parcelImageRV;
    public final MyLightEditText rateET;
    public final AppCompatImageView rateLockIV;
    public final Spinner spinSP;
    public final Button submitBT;
    public final MyTextView voiceTV;

    /**
     * dateCalendarIV, estimatedLL, estimatedTitleTV, finalAmountLL, serviceChargeLL and
     * totalAmountLL are accepted but never stored, so they have no field.
     */
    protected AbstractFormBinding(Object bindingComponent, View root, int localFieldCount
            , MyTextView addIV
            , MyTextView addVoiceIV
            , MyTextView amountTV
            , AppCompatImageView dateCalendarIV
            , MyLightEditText dateET
            , AppCompatImageView dateLockIV
            , MyTextView dayTV
            , AppCompatImageView deleteIV
            , MyLightEditText descriptionET
            , MyLightEditText durationET
            , Spinner durationSP
            , MyTextView durationTV
            , LinearLayout estimatedLL
            , MyTextView estimatedTitleTV
            , LinearLayout finalAmountLL
            , MyTextView finalAmountTV
            , LinearLayout serviceChargeLL
            , MyTextView serviceChargeTV
            , RecyclerView parcelImageRV
            , MyLightEditText rateET
            , AppCompatImageView rateLockIV
            , Spinner spinSP
            , Button submitBT
            , LinearLayout totalAmountLL
            , MyTextView voiceTV
    ) {
        // The base binding is built first. Every field is final, so each is assigned exactly once
        // below and cannot be replaced later.
        super(bindingComponent, root, localFieldCount);
        // Two views of the same type next to each other, such as descriptionET and durationET,
        // cannot be told apart by the compiler if swapped.
        this.addIV = addIV;
        this.addVoiceIV = addVoiceIV;
        this.amountTV = amountTV;
        this.dateET = dateET;
        this.dateLockIV = dateLockIV;
        this.dayTV = dayTV;
        this.deleteIV = deleteIV;
        this.descriptionET = descriptionET;
        this.durationET = durationET;
        this.durationSP = durationSP;
        this.durationTV = durationTV;
        this.finalAmountTV = finalAmountTV;
        this.serviceChargeTV = serviceChargeTV;
        this.parcelImageRV = parcelImageRV;
        this.rateET = rateET;
        this.rateLockIV = rateLockIV;
        this.spinSP = spinSP;
        this.submitBT = submitBT;
        this.voiceTV = voiceTV;
    }
}
