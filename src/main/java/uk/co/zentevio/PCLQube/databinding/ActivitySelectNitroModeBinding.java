/*
 * Binds the nitro-mode selection layout: two image buttons, four text views and the root itself,
 * exposed both as main and through getRoot. inflate builds the views and delegates to bind. bind
 * takes main straight from the root, then looks up the six children in order, returning a complete
 * instance or throwing for the first missing one.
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

public final class ActivitySelectNitroModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout object as rootView, because bind fills both from the
   * passed view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView nitroModePrompt;

  @NonNull
  public final TextView nitroModeTitle;

  @NonNull
  public final ImageButton selectPurgeButton;

  @NonNull
  public final ImageButton selectStandardButton;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  private ActivitySelectNitroModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main, @NonNull TextView nitroModePrompt,
      @NonNull TextView nitroModeTitle, @NonNull ImageButton selectPurgeButton,
      @NonNull ImageButton selectStandardButton, @NonNull TextView textView,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.main = main;
    this.nitroModePrompt = nitroModePrompt;
    this.nitroModeTitle = nitroModeTitle;
    this.selectPurgeButton = selectPurgeButton;
    this.selectStandardButton = selectStandardButton;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectNitroModeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectNitroModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; attaching happens only through addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_nitro_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectNitroModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly instead of looked up, so no id check applies to it. The cast
      // throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // From here each id is stored before its lookup, so a break leaves id naming the view that
      // was absent.
      id = R.id.nitro_mode_prompt;
      TextView nitroModePrompt = ViewBindings.findChildViewById(rootView, id);
      if (nitroModePrompt == null) {
        break missingId;
      }

      id = R.id.nitro_mode_title;
      TextView nitroModeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nitroModeTitle == null) {
        break missingId;
      }

      id = R.id.select_purge_button;
      ImageButton selectPurgeButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPurgeButton == null) {
        break missingId;
      }

      id = R.id.select_standard_button;
      ImageButton selectStandardButton = ViewBindings.findChildViewById(rootView, id);
      if (selectStandardButton == null) {
        break missingId;
      }

      // textView and textView2 are checked last; if both are missing, the message names textView
      // because the sequence stops at the first failure.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. rootView and main receive the same object.
      return new ActivitySelectNitroModeBinding((ConstraintLayout) rootView, main, nitroModePrompt,
          nitroModeTitle, selectPurgeButton, selectStandardButton, textView, textView2);
    }
    // The numeric id is converted to its resource name so the exception names the layout entry
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
