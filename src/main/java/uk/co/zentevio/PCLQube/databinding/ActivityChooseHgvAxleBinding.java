/*
 * Collects the fourteen views of the activity_choose_hgv_axle layout, six ImageButtons and eight
 * TextViews under a ConstraintLayout root, into typed non-null fields so callers need no lookups
 * of their own. Both inflate overloads build the view tree and end in bind. bind is the only
 * caller of the private constructor, so every instance holds views found under one root. bind
 * fetches the ids one at a time in a fixed order and either passes all of them to the constructor
 * or throws, naming the first id that is absent.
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
 * All fields are final and set once, so they keep pointing at the views found at bind time even if
 * the tree changes later.
 */
public final class ActivityChooseHgvAxleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonAxelHgv10Off;

  @NonNull
  public final ImageButton buttonAxelHgv12Off;

  @NonNull
  public final ImageButton buttonAxelHgv4Off;

  @NonNull
  public final ImageButton buttonAxelHgv6aOff;

  @NonNull
  public final ImageButton buttonAxelHgv6bOff;

  @NonNull
  public final ImageButton buttonAxelHgv8Off;

  @NonNull
  public final TextView hgvAxlePrompt;

  @NonNull
  public final TextView hgvAxleTitle;

  @NonNull
  public final TextView labelSelect10wheels;

  @NonNull
  public final TextView labelSelect12wheels;

  @NonNull
  public final TextView labelSelect4wheels;

  @NonNull
  public final TextView labelSelect6awheels;

  @NonNull
  public final TextView labelSelect6bwheels;

  @NonNull
  public final TextView labelSelect8wheels;

  /**
   * Arguments are positional and several share a type, so swapping two ImageButtons or two
   * TextViews here or in the call from bind would still compile but wire the wrong views.
   */
  private ActivityChooseHgvAxleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonAxelHgv10Off, @NonNull ImageButton buttonAxelHgv12Off,
      @NonNull ImageButton buttonAxelHgv4Off, @NonNull ImageButton buttonAxelHgv6aOff,
      @NonNull ImageButton buttonAxelHgv6bOff, @NonNull ImageButton buttonAxelHgv8Off,
      @NonNull TextView hgvAxlePrompt, @NonNull TextView hgvAxleTitle,
      @NonNull TextView labelSelect10wheels, @NonNull TextView labelSelect12wheels,
      @NonNull TextView labelSelect4wheels, @NonNull TextView labelSelect6awheels,
      @NonNull TextView labelSelect6bwheels, @NonNull TextView labelSelect8wheels) {
    this.rootView = rootView;
    this.buttonAxelHgv10Off = buttonAxelHgv10Off;
    this.buttonAxelHgv12Off = buttonAxelHgv12Off;
    this.buttonAxelHgv4Off = buttonAxelHgv4Off;
    this.buttonAxelHgv6aOff = buttonAxelHgv6aOff;
    this.buttonAxelHgv6bOff = buttonAxelHgv6bOff;
    this.buttonAxelHgv8Off = buttonAxelHgv8Off;
    this.hgvAxlePrompt = hgvAxlePrompt;
    this.hgvAxleTitle = hgvAxleTitle;
    this.labelSelect10wheels = labelSelect10wheels;
    this.labelSelect12wheels = labelSelect12wheels;
    this.labelSelect4wheels = labelSelect4wheels;
    this.labelSelect6awheels = labelSelect6awheels;
    this.labelSelect6bwheels = labelSelect6bwheels;
    this.labelSelect8wheels = labelSelect8wheels;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_*
   * attributes are not applied and the caller must add the returned root to the UI itself.
   */
  @NonNull
  public static ActivityChooseHgvAxleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly in
   * parent.addView.
   */
  @NonNull
  public static ActivityChooseHgvAxleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply LayoutParams for the root, while
    // the add below stays under this method's control.
    View root = inflater.inflate(R.layout.activity_choose_hgv_axle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root is already a child of parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Each lookup searches the children of rootView and their descendants but not rootView itself; a
   * rootView that is not a ViewGroup finds nothing, so the first id is reported.
   */
  @NonNull
  public static ActivityChooseHgvAxleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Check order decides the reported id: with both button_axel_hgv_10_off and hgv_axle_title
      // absent, only button_axel_hgv_10_off is named.
      id = R.id.button_axel_hgv_10_off;
      // The result is cast to ImageButton on assignment, so a view with this id but another class
      // throws ClassCastException instead of taking the missing-view path.
      ImageButton buttonAxelHgv10Off = ViewBindings.findChildViewById(rootView, id);
      if (buttonAxelHgv10Off == null) {
        break missingId;
      }

      id = R.id.button_axel_hgv_12_off;
      ImageButton buttonAxelHgv12Off = ViewBindings.findChildViewById(rootView, id);
      if (buttonAxelHgv12Off == null) {
        break missingId;
      }

      id = R.id.button_axel_hgv_4_off;
      ImageButton buttonAxelHgv4Off = ViewBindings.findChildViewById(rootView, id);
      if (buttonAxelHgv4Off == null) {
        break missingId;
      }

      id = R.id.button_axel_hgv_6a_off;
      ImageButton buttonAxelHgv6aOff = ViewBindings.findChildViewById(rootView, id);
      if (buttonAxelHgv6aOff == null) {
        break missingId;
      }

      id = R.id.button_axel_hgv_6b_off;
      ImageButton buttonAxelHgv6bOff = ViewBindings.findChildViewById(rootView, id);
      if (buttonAxelHgv6bOff == null) {
        break missingId;
      }

      id = R.id.button_axel_hgv_8_off;
      ImageButton buttonAxelHgv8Off = ViewBindings.findChildViewById(rootView, id);
      if (buttonAxelHgv8Off == null) {
        break missingId;
      }

      id = R.id.hgv_axle_prompt;
      TextView hgvAxlePrompt = ViewBindings.findChildViewById(rootView, id);
      if (hgvAxlePrompt == null) {
        break missingId;
      }

      id = R.id.hgv_axle_title;
      TextView hgvAxleTitle = ViewBindings.findChildViewById(rootView, id);
      if (hgvAxleTitle == null) {
        break missingId;
      }

      id = R.id.label_select_10wheels;
      TextView labelSelect10wheels = ViewBindings.findChildViewById(rootView, id);
      if (labelSelect10wheels == null) {
        break missingId;
      }

      id = R.id.label_select_12wheels;
      TextView labelSelect12wheels = ViewBindings.findChildViewById(rootView, id);
      if (labelSelect12wheels == null) {
        break missingId;
      }

      id = R.id.label_select_4wheels;
      TextView labelSelect4wheels = ViewBindings.findChildViewById(rootView, id);
      if (labelSelect4wheels == null) {
        break missingId;
      }

      id = R.id.label_select_6awheels;
      TextView labelSelect6awheels = ViewBindings.findChildViewById(rootView, id);
      if (labelSelect6awheels == null) {
        break missingId;
      }

      id = R.id.label_select_6bwheels;
      TextView labelSelect6bwheels = ViewBindings.findChildViewById(rootView, id);
      if (labelSelect6bwheels == null) {
        break missingId;
      }

      id = R.id.label_select_8wheels;
      TextView labelSelect8wheels = ViewBindings.findChildViewById(rootView, id);
      if (labelSelect8wheels == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all fourteen lookups, so a root of another type
      // with every child present ends in ClassCastException rather than the missing-view message.
      return new ActivityChooseHgvAxleBinding((ConstraintLayout) rootView, buttonAxelHgv10Off,
          buttonAxelHgv12Off, buttonAxelHgv4Off, buttonAxelHgv6aOff, buttonAxelHgv6bOff,
          buttonAxelHgv8Off, hgvAxlePrompt, hgvAxleTitle, labelSelect10wheels, labelSelect12wheels,
          labelSelect4wheels, labelSelect6awheels, labelSelect6bwheels, labelSelect8wheels);
    }
    // Gives the full name, for example "uk.co.zentevio.PCLQube:id/hgv_axle_title" when the
    // title is absent. An id unknown to these resources would throw Resources.NotFoundException
    // here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads return bind's result, so this exception also leaves them, and a
    // layout lacking one of these ids fails at inflation, not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
