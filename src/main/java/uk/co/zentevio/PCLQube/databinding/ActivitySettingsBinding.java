/*
 * Wraps the settings screen layout so callers get typed references to its three title labels, two
 * checkboxes, five radio buttons and two radio groups, instead of looking each one up by id. Both
 * inflate overloads load the layout and pass its root to bind. bind resolves every child in a
 * fixed order and either builds the holder or throws, naming the first id it could not find. All
 * fields are final, so one instance stays valid for the lifetime of the inflated view tree, and
 * getRoot returns the top of that tree for display.
 */
package uk.co.zentevio.PCLQube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.zentevio.PCLQube.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot; typed ConstraintLayout because bind
   * casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateStyleTitle;

  @NonNull
  public final TextView pressureUnitsTitle;

  @NonNull
  public final CheckBox produceCsv;

  @NonNull
  public final TextView produceDocsTitle;

  @NonNull
  public final CheckBox producePdf;

  @NonNull
  public final RadioButton radioBtnBar;

  @NonNull
  public final RadioButton radioBtnKpa;

  @NonNull
  public final RadioButton radioBtnPsi;

  @NonNull
  public final RadioButton radioBtnUK;

  @NonNull
  public final RadioButton radioBtnUS;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroup2;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found; the constructor only stores references.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateStyleTitle, @NonNull TextView pressureUnitsTitle,
      @NonNull CheckBox produceCsv, @NonNull TextView produceDocsTitle,
      @NonNull CheckBox producePdf, @NonNull RadioButton radioBtnBar,
      @NonNull RadioButton radioBtnKpa, @NonNull RadioButton radioBtnPsi,
      @NonNull RadioButton radioBtnUK, @NonNull RadioButton radioBtnUS,
      @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroup2) {
    this.rootView = rootView;
    this.dateStyleTitle = dateStyleTitle;
    this.pressureUnitsTitle = pressureUnitsTitle;
    this.produceCsv = produceCsv;
    this.produceDocsTitle = produceDocsTitle;
    this.producePdf = producePdf;
    this.radioBtnBar = radioBtnBar;
    this.radioBtnKpa = radioBtnKpa;
    this.radioBtnPsi = radioBtnPsi;
    this.radioBtnUK = radioBtnUK;
    this.radioBtnUS = radioBtnUS;
    this.radioGroup = radioGroup;
    this.radioGroup2 = radioGroup2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below, because inflating with
    // attach true returns the parent rather than the layout root, and bind needs the layout root;
    // the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent is only meaningful with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block past the return, leaving id set to the
    // missing view's id for the error path below.
    missingId: {
      id = R.id.dateStyleTitle;
      TextView dateStyleTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateStyleTitle == null) {
        break missingId;
      }

      id = R.id.pressureUnitsTitle;
      TextView pressureUnitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (pressureUnitsTitle == null) {
        break missingId;
      }

      id = R.id.produceCsv;
      CheckBox produceCsv = ViewBindings.findChildViewById(rootView, id);
      if (produceCsv == null) {
        break missingId;
      }

      id = R.id.produceDocsTitle;
      TextView produceDocsTitle = ViewBindings.findChildViewById(rootView, id);
      if (produceDocsTitle == null) {
        break missingId;
      }

      id = R.id.producePdf;
      CheckBox producePdf = ViewBindings.findChildViewById(rootView, id);
      if (producePdf == null) {
        break missingId;
      }

      id = R.id.radioBtnBar;
      RadioButton radioBtnBar = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnBar == null) {
        break missingId;
      }

      id = R.id.radioBtnKpa;
      RadioButton radioBtnKpa = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnKpa == null) {
        break missingId;
      }

      id = R.id.radioBtnPsi;
      RadioButton radioBtnPsi = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnPsi == null) {
        break missingId;
      }

      id = R.id.radioBtnUK;
      RadioButton radioBtnUK = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnUK == null) {
        break missingId;
      }

      id = R.id.radioBtnUS;
      RadioButton radioBtnUS = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnUS == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, dateStyleTitle,
          pressureUnitsTitle, produceCsv, produceDocsTitle, producePdf, radioBtnBar, radioBtnKpa,
          radioBtnPsi, radioBtnUK, radioBtnUS, radioGroup, radioGroup2);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
