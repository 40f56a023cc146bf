/*
 * Gives typed, non-null access to the views of the vehicle type screen layout: six image buttons
 * and eight text views under a ConstraintLayout root. A caller gets an instance from either
 * inflate overload, which inflates the layout and hands its root to bind, or by calling bind on a
 * view that is already inflated. bind finds every child by ID before the private constructor runs,
 * so a binding exists only when all fourteen views were found; otherwise it throws.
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

/**
 * Instances are immutable: every field is final and assigned once, so the references stay tied to
 * the one inflated hierarchy they were found in.
 */
public final class ActivityVehicleTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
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
   * Private, so bind is the only path that creates a binding, and every argument has already
   * passed its null check there.
   */
  private ActivityVehicleTypeBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityVehicleTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root stands alone and the caller must place
    // getRoot() into a window or view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, because with attachToRoot true LayoutInflater would return
    // the parent instead of the layout root that bind needs. When a parent is given, it still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_vehicle_type, parent, false);
    // Attaching is done by hand afterwards; attachToParent true with a null parent fails on this
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // of the block and its ID is reported.
    int id;
    missingId: {
      // id is declared outside the labelled block so that after a break it still holds the ID
      // whose lookup failed. The checks run in this fixed order, so if both select_hgv_button and
      // vehicle_type_car are absent, only select_hgv_button is reported.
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

      // The cast assumes the layout root is a ConstraintLayout; binding any other root view throws
      // ClassCastException here, after all fourteen lookups have succeeded.
      return new ActivityVehicleTypeBinding((ConstraintLayout) rootView, selectCarButton,
          selectDualNitroButton, selectHgvButton, selectOtherButton, selectSingleNitroButton,
          selectTrailerButton, vehicleTypeCar, vehicleTypeHgv, vehicleTypeHighNitro,
          vehicleTypeLowNitro, vehicleTypeOther, vehicleTypePrompt, vehicleTypeTitle,
          vehicleTypeTrailer);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form so the message names the view, for example ending in
    // id/vehicle_type_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
