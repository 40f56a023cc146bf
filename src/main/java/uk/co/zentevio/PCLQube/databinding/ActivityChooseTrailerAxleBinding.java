/*
 * Groups the ten views of the activity_choose_trailer_axle layout, four ImageButtons and six
 * TextViews under a ConstraintLayout root, into final typed fields. inflate turns the layout into
 * a view tree and passes it to bind. bind looks up each child by id and stops at the first one
 * absent, throwing NullPointerException with its resource name. Otherwise it hands every view to
 * the private constructor.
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
 * Instances come only from bind, so a caller that holds one can read any field without a null
 * check.
 */
public final class ActivityChooseTrailerAxleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonAxelTrailer12Off;

  @NonNull
  public final ImageButton buttonAxelTrailer2Off;

  @NonNull
  public final ImageButton buttonAxelTrailer4Off;

  @NonNull
  public final ImageButton buttonAxelTrailer8Off;

  @NonNull
  public final TextView labelSelect12Twheels;

  @NonNull
  public final TextView labelSelect2Twheels;

  @NonNull
  public final TextView labelSelect4Twheels;

  @NonNull
  public final TextView labelSelect8Twheels;

  @NonNull
  public final TextView trailerAxlePrompt;

  @NonNull
  public final TextView trailerAxleTitle;

  /**
   * Parameter order matches the field order, which is also the order bind looks the views up in;
   * arguments are positional, so a mix-up between same-typed views would still compile.
   */
  private ActivityChooseTrailerAxleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonAxelTrailer12Off, @NonNull ImageButton buttonAxelTrailer2Off,
      @NonNull ImageButton buttonAxelTrailer4Off, @NonNull ImageButton buttonAxelTrailer8Off,
      @NonNull TextView labelSelect12Twheels, @NonNull TextView labelSelect2Twheels,
      @NonNull TextView labelSelect4Twheels, @NonNull TextView labelSelect8Twheels,
      @NonNull TextView trailerAxlePrompt, @NonNull TextView trailerAxleTitle) {
    this.rootView = rootView;
    this.buttonAxelTrailer12Off = buttonAxelTrailer12Off;
    this.buttonAxelTrailer2Off = buttonAxelTrailer2Off;
    this.buttonAxelTrailer4Off = buttonAxelTrailer4Off;
    this.buttonAxelTrailer8Off = buttonAxelTrailer8Off;
    this.labelSelect12Twheels = labelSelect12Twheels;
    this.labelSelect2Twheels = labelSelect2Twheels;
    this.labelSelect4Twheels = labelSelect4Twheels;
    this.labelSelect8Twheels = labelSelect8Twheels;
    this.trailerAxlePrompt = trailerAxlePrompt;
    this.trailerAxleTitle = trailerAxleTitle;
  }

  /**
   * Returns the ConstraintLayout passed to bind; the fields all refer to views inside its tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseTrailerAxleBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent LayoutParams; the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseTrailerAxleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent builds the root's LayoutParams from it without attaching, so the root is
    // added at most once, by the step below.
    View root = inflater.inflate(R.layout.activity_choose_trailer_axle, parent, false);
    // A true flag with a null parent makes parent.addView throw NullPointerException, so callers
    // must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseTrailerAxleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Buttons are checked in the order 12, 2, 4, 8, then the labels, prompt and title; with
      // button_axel_trailer_2_off and trailer_axle_prompt both absent, only
      // button_axel_trailer_2_off is reported.
      id = R.id.button_axel_trailer_12_off;
      ImageButton buttonAxelTrailer12Off = ViewBindings.findChildViewById(rootView, id);
      if (buttonAxelTrailer12Off == null) {
        break missingId;
      }

      id = R.id.button_axel_trailer_2_off;
      ImageButton buttonAxelTrailer2Off = ViewBindings.findChildViewById(rootView, id);
      if (buttonAxelTrailer2Off == null) {
        break missingId;
      }

      id = R.id.button_axel_trailer_4_off;
      ImageButton buttonAxelTrailer4Off = ViewBindings.findChildViewById(rootView, id);
      if (buttonAxelTrailer4Off == null) {
        break missingId;
      }

      id = R.id.button_axel_trailer_8_off;
      ImageButton buttonAxelTrailer8Off = ViewBindings.findChildViewById(rootView, id);
      if (buttonAxelTrailer8Off == null) {
        break missingId;
      }

      // The label ids carry an uppercase T, as in label_select_12Twheels; the layout's id must
      // match that spelling for the lookup to find the view.
      id = R.id.label_select_12Twheels;
      TextView labelSelect12Twheels = ViewBindings.findChildViewById(rootView, id);
      if (labelSelect12Twheels == null) {
        break missingId;
      }

      id = R.id.label_select_2Twheels;
      TextView labelSelect2Twheels = ViewBindings.findChildViewById(rootView, id);
      if (labelSelect2Twheels == null) {
        break missingId;
      }

      id = R.id.label_select_4Twheels;
      TextView labelSelect4Twheels = ViewBindings.findChildViewById(rootView, id);
      if (labelSelect4Twheels == null) {
        break missingId;
      }

      id = R.id.label_select_8Twheels;
      TextView labelSelect8Twheels = ViewBindings.findChildViewById(rootView, id);
      if (labelSelect8Twheels == null) {
        break missingId;
      }

      id = R.id.trailer_axle_prompt;
      TextView trailerAxlePrompt = ViewBindings.findChildViewById(rootView, id);
      if (trailerAxlePrompt == null) {
        break missingId;
      }

      id = R.id.trailer_axle_title;
      TextView trailerAxleTitle = ViewBindings.findChildViewById(rootView, id);
      if (trailerAxleTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten views are found, so a root that is not a
      // ConstraintLayout, with every child present, throws ClassCastException instead.
      return new ActivityChooseTrailerAxleBinding((ConstraintLayout) rootView,
          buttonAxelTrailer12Off, buttonAxelTrailer2Off, buttonAxelTrailer4Off,
          buttonAxelTrailer8Off, labelSelect12Twheels, labelSelect2Twheels, labelSelect4Twheels,
          labelSelect8Twheels, trailerAxlePrompt, trailerAxleTitle);
    }
    // The message carries the package, type and entry, for example
    // "uk.co.zentevio.PCLQube:id/trailer_axle_title".
    String missingId = rootView.getResources().getResourceName(id);
    // This escapes through inflate as well, after the root may already have been added to parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
