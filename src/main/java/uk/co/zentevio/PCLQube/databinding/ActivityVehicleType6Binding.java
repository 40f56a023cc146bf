/*
 * Binds the vehicle type selection layout, giving callers typed references to six selection image
 * buttons and eight text views, one label per vehicle type plus a prompt and a title. The inflate
 * overloads load the layout and hand its root to bind. bind checks all fourteen children in
 * declaration order and returns a fully populated holder, or throws a NullPointerException naming
 * the first missing id. Because every field is final and non-null, a caller holding an instance
 * can attach click listeners or set text without null checks, and uses getRoot to display the
 * tree.
 */
package uk.co.zentevio.PCLQube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.zentevio.PCLQube.R;

public final class ActivityVehicleType6Binding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind casts it to ConstraintLayout, so the
   * layout's root must be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton selectCarButton;

  @NonNull
  public final ImageButton selectDualNitroButton;

  @NonNull
  public final ImageButton selectHgvButton;

  @NonNull
  public final ImageButton selectOtherButton;

  @NonNull
  public final ImageButton selectSingleNitroButton;

  @NonNull
  public final ImageButton selectTrailerButton;

  @NonNull
  public final TextView vehicleTypeCar;

  @NonNull
  public final TextView vehicleTypeHgv;

  @NonNull
  public final TextView vehicleTypeHighNitro;

  @NonNull
  public final TextView vehicleTypeLowNitro;

  @NonNull
  public final TextView vehicleTypeOther;

  @NonNull
  public final TextView vehicleTypePrompt;

  @NonNull
  public final TextView vehicleTypeTitle;

  @NonNull
  public final TextView vehicleTypeTrailer;

  /**
   * Private so that only bind, after verifying all fourteen views, can build an instance; the
   * constructor copies references and checks nothing.
   */
  private ActivityVehicleType6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton selectCarButton, @NonNull ImageButton selectDualNitroButton,
      @NonNull ImageButton selectHgvButton, @NonNull ImageButton selectOtherButton,
      @NonNull ImageButton selectSingleNitroButton, @NonNull ImageButton selectTrailerButton,
      @NonNull TextView vehicleTypeCar, @NonNull TextView vehicleTypeHgv,
      @NonNull TextView vehicleTypeHighNitro, @NonNull TextView vehicleTypeLowNitro,
      @NonNull TextView vehicleTypeOther, @NonNull TextView vehicleTypePrompt,
      @NonNull TextView vehicleTypeTitle, @NonNull TextView vehicleTypeTrailer) {
    this.rootView = rootView;
    this.selectCarButton = selectCarButton;
    this.selectDualNitroButton = selectDualNitroButton;
    this.selectHgvButton = selectHgvButton;
    this.selectOtherButton = selectOtherButton;
    this.selectSingleNitroButton = selectSingleNitroButton;
    this.selectTrailerButton = selectTrailerButton;
    this.vehicleTypeCar = vehicleTypeCar;
    this.vehicleTypeHgv = vehicleTypeHgv;
    this.vehicleTypeHighNitro = vehicleTypeHighNitro;
    this.vehicleTypeLowNitro = vehicleTypeLowNitro;
    this.vehicleTypeOther = vehicleTypeOther;
    this.vehicleTypePrompt = vehicleTypePrompt;
    this.vehicleTypeTitle = vehicleTypeTitle;
    this.vehicleTypeTrailer = vehicleTypeTrailer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleType6Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleType6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false even when the caller wants attachment, since inflating with attach true
    // returns the parent rather than the layout root that bind must receive; the parent is still
    // used for the root's layout params.
    View root = inflater.inflate(R.layout.activity_vehicle_type6, parent, false);
    if (attachToParent) {
      // The view is added manually only on request; attachToParent true with a null parent is
      // outside this method's contract.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleType6Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null result breaks out of this labeled block, skipping the return so that control falls
    // through to the exception with id still set.
    missingId: {
      id = R.id.select_car_button;
      ImageButton selectCarButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCarButton == null) {
        break missingId;
      }

      id = R.id.select_dual_nitro_button;
      ImageButton selectDualNitroButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDualNitroButton == null) {
        break missingId;
      }

      id = R.id.select_hgv_button;
      ImageButton selectHgvButton = ViewBindings.findChildViewById(rootView, id);
      if (selectHgvButton == null) {
        break missingId;
      }

      id = R.id.select_other_button;
      ImageButton selectOtherButton = ViewBindings.findChildViewById(rootView, id);
      if (selectOtherButton == null) {
        break missingId;
      }

      id = R.id.select_single_nitro_button;
      ImageButton selectSingleNitroButton = ViewBindings.findChildViewById(rootView, id);
      if (selectSingleNitroButton == null) {
        break missingId;
      }

      id = R.id.select_trailer_button;
      ImageButton selectTrailerButton = ViewBindings.findChildViewById(rootView, id);
      if (selectTrailerButton == null) {
        break missingId;
      }

      // Button lookups are finished; the remaining eight lookups fetch text views and fail in the
      // same way.
      id = R.id.vehicle_type_car;
      TextView vehicleTypeCar = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeCar == null) {
        break missingId;
      }

      id = R.id.vehicle_type_hgv;
      TextView vehicleTypeHgv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeHgv == null) {
        break missingId;
      }

      id = R.id.vehicle_type_high_nitro;
      TextView vehicleTypeHighNitro = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeHighNitro == null) {
        break missingId;
      }

      id = R.id.vehicle_type_low_nitro;
      TextView vehicleTypeLowNitro = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeLowNitro == null) {
        break missingId;
      }

      id = R.id.vehicle_type_other;
      TextView vehicleTypeOther = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeOther == null) {
        break missingId;
      }

      id = R.id.vehicle_type_prompt;
      TextView vehicleTypePrompt = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypePrompt == null) {
        break missingId;
      }

      id = R.id.vehicle_type_title;
      TextView vehicleTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTitle == null) {
        break missingId;
      }

      id = R.id.vehicle_type_trailer;
      TextView vehicleTypeTrailer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTrailer == null) {
        break missingId;
      }

      // Reached only when all fourteen views were found.
      return new ActivityVehicleType6Binding((ConstraintLayout) rootView, selectCarButton,
          selectDualNitroButton, selectHgvButton, selectOtherButton, selectSingleNitroButton,
          selectTrailerButton, vehicleTypeCar, vehicleTypeHgv, vehicleTypeHighNitro,
          vehicleTypeLowNitro, vehicleTypeOther, vehicleTypePrompt, vehicleTypeTitle,
          vehicleTypeTrailer);
    }
    // Turns the numeric id into a resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
