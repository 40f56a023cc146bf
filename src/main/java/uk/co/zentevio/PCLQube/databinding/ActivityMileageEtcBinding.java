/*
 * Binds the mileage layout: three text inputs, a welcome label and an image button, all under one
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind resolves the
 * five children in declaration order and constructs the instance only if every one exists;
 * otherwise it throws, naming the first missing id. All fields are final and set once in the
 * private constructor.
 */
package uk.co.zentevio.PCLQube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.zentevio.PCLQube.R;

public final class ActivityMileageEtcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText generalNotes;

  @NonNull
  public final ImageButton imageButtonStart;

  @NonNull
  public final EditText mileageText;

  @NonNull
  public final EditText vehicleRegText;

  @NonNull
  public final TextView welcomeText;

  private ActivityMileageEtcBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText generalNotes, @NonNull ImageButton imageButtonStart,
      @NonNull EditText mileageText, @NonNull EditText vehicleRegText,
      @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.generalNotes = generalNotes;
    this.imageButtonStart = imageButtonStart;
    this.mileageText = mileageText;
    this.vehicleRegText = vehicleRegText;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageEtcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no parent layout params apply and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageEtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params because attachToRoot is false. A separate
    // addView attaches the view when asked, so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_mileage_etc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageEtcBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. id keeps
    // the value of the lookup that failed.
    missingId: {
      id = R.id.general_notes;
      EditText generalNotes = ViewBindings.findChildViewById(rootView, id);
      if (generalNotes == null) {
        break missingId;
      }

      id = R.id.imageButtonStart;
      ImageButton imageButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonStart == null) {
        break missingId;
      }

      id = R.id.mileageText;
      EditText mileageText = ViewBindings.findChildViewById(rootView, id);
      if (mileageText == null) {
        break missingId;
      }

      id = R.id.vehicleRegText;
      EditText vehicleRegText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleRegText == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityMileageEtcBinding((ConstraintLayout) rootView, generalNotes,
          imageButtonStart, mileageText, vehicleRegText, welcomeText);
    }
    // Turns the numeric id into its readable resource name, so the message names the view, for
    // example uk.co.zentevio.PCLQube:id/mileageText when that input is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
