/*
 * Abstract binding for the profile screen layout. It exposes the picture and camera icons, the
 * user id, the chips and documents lists, personal detail inputs, the spinner and the action views
 * as public final fields. The generated subclass maps every view once and passes them in a fixed
 * order to the constructor. The constructor forwards the component, root and local field count to
 * ViewDataBinding and then stores the views. Callers read the fields directly, and nothing here
 * changes them after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.mibetro.customViews.MyButton;
import com.mibetro.customViews.MyEditText;
import com.mibetro.customViews.MyLightEditText;
import com.mibetro.customViews.MyLightTextView;
import com.mibetro.customViews.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final MyLightTextView addBankTV;

  @NonNull
  public final ImageView addIV;

  @NonNull
  public final MyTextView addServiceTV;

  @NonNull
  public final ImageView camIV;

  @NonNull
  public final CardView cardCV;

  @NonNull
  public final RecyclerView chipRV;

  /**
   * The subclass fills this from R.id.customIconSpinner, which it maps to slot 19.
   */
  @NonNull
  public final Spinner customIconSpinner;

  @NonNull
  public final MyLightEditText dateOfBirthET;

  @NonNull
  public final RelativeLayout dateRL;

  @NonNull
  public final RecyclerView documentRV;

  @NonNull
  public final MyLightEditText emailET;

  @NonNull
  public final MyEditText loginUserIdTV;

  @NonNull
  public final MyLightEditText phoneET;

  @NonNull
  public final CircleImageView picIV;

  @NonNull
  public final LinearLayout serviceProviderLL;

  @NonNull
  public final MyLightEditText titleTV;

  /**
   * updateBankViewVW, updateDocumentViewVW and viewVW are typed as plain View, so callers get no
   * widget-specific methods on them.
   */
  @NonNull
  public final View updateBankViewVW;

  @NonNull
  public final MyLightTextView updateCredentialTV;

  @NonNull
  public final View updateDocumentViewVW;

  @NonNull
  public final HorizontalScrollView uploadDocumentHSV;

  @NonNull
  public final MyLightTextView uploadDocumentTV;

  @NonNull
  public final MyTextView viewMoreTV;

  @NonNull
  public final View viewVW;

  @NonNull
  public final MyButton worktypeBT;

  /**
   * Parameters are positional and must match the order in which the subclass passes its mapped
   * views. FragmentProfileBindingImpl hands over bindings[20] first, so that view lands in
   * addBankTV. Reordering a parameter without reordering that call would put a different view in a
   * field, or fail a cast where the types differ.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyLightTextView addBankTV, ImageView addIV, MyTextView addServiceTV, ImageView camIV,
      CardView cardCV, RecyclerView chipRV, Spinner customIconSpinner,
      MyLightEditText dateOfBirthET, RelativeLayout dateRL, RecyclerView documentRV,
      MyLightEditText emailET, TextInputLayout inputLayoutDate, TextInputLayout inputLayoutEmail,
      TextView inputLayoutLanguage, TextInputLayout inputLayoutName,
      TextInputLayout inputLayoutPhone, MyEditText loginUserIdTV, MyLightEditText phoneET,
      CircleImageView picIV, FrameLayout profileFL,
      LinearLayout serviceProviderLL, MyLightTextView serviceProviderTypeTV,
      MyLightTextView serviceTitleTV, MyLightEditText titleTV, View updateBankViewVW,
      MyLightTextView updateCredentialTV, View updateDocumentViewVW, View updateViewVW,
      HorizontalScrollView uploadDocumentHSV, MyLightTextView uploadDocumentTV,
      MyTextView viewMoreTV, View viewVW, MyButton worktypeBT) {
    // The component and root go to ViewDataBinding. _localFieldCount is the number of observable
    // slots it reserves, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBankTV = addBankTV;
    this.addIV = addIV;
    this.addServiceTV = addServiceTV;
    this.camIV = camIV;
    this.cardCV = cardCV;
    this.chipRV = chipRV;
    this.customIconSpinner = customIconSpinner;
    this.dateOfBirthET = dateOfBirthET;
    this.dateRL = dateRL;
    this.documentRV = documentRV;
    this.emailET = emailET;
    this.loginUserIdTV = loginUserIdTV;
    this.phoneET = phoneET;
    this.picIV = picIV;
    this.serviceProviderLL = serviceProviderLL;
    this.titleTV = titleTV;
    this.updateBankViewVW = updateBankViewVW;
    this.updateCredentialTV = updateCredentialTV;
    this.updateDocumentViewVW = updateDocumentViewVW;
    this.uploadDocumentHSV = uploadDocumentHSV;
    this.uploadDocumentTV = uploadDocumentTV;
    this.viewMoreTV = viewMoreTV;
    this.viewVW = viewVW;
    this.worktypeBT = worktypeBT;
  }
}
