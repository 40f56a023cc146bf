/*
 * Ties the activity_dual_nitro layout to typed fields: six ImageButtons, three TextViews, and the
 * ConstraintLayout root, which appears both as the root and as dualNitroLayout. inflate builds the
 * tree and calls bind. bind finds the nine children by id in a fixed order and takes
 * dualNitroLayout from the root itself. Only then does it construct the object; otherwise it
 * throws NullPointerException with the first missing id.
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

public final class ActivityDualNitroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton chooseDualNitroTyreContinueBtn;

  @NonNull
  public final ImageButton chooseDualNitroTyreDoneBtn;

  @NonNull
  public final TextView chooseDualNitroTyrePrompt;

  @NonNull
  public final TextView chooseDualNitroTyreTitle;

  @NonNull
  public final ImageButton chooseFlDualNitroButton;

  @NonNull
  public final ImageButton chooseFrDualNitroButton;

  @NonNull
  public final ImageButton chooseRlDualNitroButton;

  @NonNull
  public final ImageButton chooseRrDualNitroButton;

  @NonNull
  public final TextView connectDualNitroHosePrompt;

  /**
   * Same object as rootView and getRoot(); bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout dualNitroLayout;

  /**
   * Ten views follow the root argument, in field order; dualNitroLayout receives the same
   * reference as rootView.
   */
  private ActivityDualNitroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton chooseDualNitroTyreContinueBtn,
      @NonNull ImageButton chooseDualNitroTyreDoneBtn, @NonNull TextView chooseDualNitroTyrePrompt,
      @NonNull TextView chooseDualNitroTyreTitle, @NonNull ImageButton chooseFlDualNitroButton,
      @NonNull ImageButton chooseFrDualNitroButton, @NonNull ImageButton chooseRlDualNitroButton,
      @NonNull ImageButton chooseRrDualNitroButton, @NonNull TextView connectDualNitroHosePrompt,
      @NonNull ConstraintLayout dualNitroLayout) {
    this.rootView = rootView;
    this.chooseDualNitroTyreContinueBtn = chooseDualNitroTyreContinueBtn;
    this.chooseDualNitroTyreDoneBtn = chooseDualNitroTyreDoneBtn;
    this.chooseDualNitroTyrePrompt = chooseDualNitroTyrePrompt;
    this.chooseDualNitroTyreTitle = chooseDualNitroTyreTitle;
    this.chooseFlDualNitroButton = chooseFlDualNitroButton;
    this.chooseFrDualNitroButton = chooseFrDualNitroButton;
    this.chooseRlDualNitroButton = chooseRlDualNitroButton;
    this.chooseRrDualNitroButton = chooseRrDualNitroButton;
    this.connectDualNitroHosePrompt = connectDualNitroHosePrompt;
    this.dualNitroLayout = dualNitroLayout;
  }

  /**
   * Returns the same ConstraintLayout as dualNitroLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDualNitroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent LayoutParams and stays unattached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDualNitroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag, so the conditional add below is the only
    // attach and happens once.
    View root = inflater.inflate(R.layout.activity_dual_nitro, parent, false);
    // A true flag needs a non-null parent, as parent.addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDualNitroBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The continue and done buttons are checked first: with choose_dual_nitro_tyre_done_btn and
      // connect_dual_nitro_hose_prompt both absent, only the done button's id is reported.
      id = R.id.choose_dual_nitro_tyre_continue_btn;
      ImageButton chooseDualNitroTyreContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseDualNitroTyreContinueBtn == null) {
        break missingId;
      }

      id = R.id.choose_dual_nitro_tyre_done_btn;
      ImageButton chooseDualNitroTyreDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseDualNitroTyreDoneBtn == null) {
        break missingId;
      }

      id = R.id.choose_dual_nitro_tyre_prompt;
      TextView chooseDualNitroTyrePrompt = ViewBindings.findChildViewById(rootView, id);
      if (chooseDualNitroTyrePrompt == null) {
        break missingId;
      }

      id = R.id.choose_dual_nitro_tyre_title;
      TextView chooseDualNitroTyreTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseDualNitroTyreTitle == null) {
        break missingId;
      }

      // These four buttons are checked fl, fr, rl, rr, matching the constructor's parameter order.
      id = R.id.choose_fl_dual_nitro_button;
      ImageButton chooseFlDualNitroButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFlDualNitroButton == null) {
        break missingId;
      }

      id = R.id.choose_fr_dual_nitro_button;
      ImageButton chooseFrDualNitroButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFrDualNitroButton == null) {
        break missingId;
      }

      id = R.id.choose_rl_dual_nitro_button;
      ImageButton chooseRlDualNitroButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseRlDualNitroButton == null) {
        break missingId;
      }

      id = R.id.choose_rr_dual_nitro_button;
      ImageButton chooseRrDualNitroButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseRrDualNitroButton == null) {
        break missingId;
      }

      id = R.id.connect_dual_nitro_hose_prompt;
      TextView connectDualNitroHosePrompt = ViewBindings.findChildViewById(rootView, id);
      if (connectDualNitroHosePrompt == null) {
        break missingId;
      }

      // Child lookups search only below rootView, so the root is taken by cast; a root that is not
      // a ConstraintLayout throws ClassCastException here, after all nine children were found.
      ConstraintLayout dualNitroLayout = (ConstraintLayout) rootView;

      // rootView was already cast to this type successfully above, so this second cast of the same
      // object cannot fail.
      return new ActivityDualNitroBinding((ConstraintLayout) rootView,
          chooseDualNitroTyreContinueBtn, chooseDualNitroTyreDoneBtn, chooseDualNitroTyrePrompt,
          chooseDualNitroTyreTitle, chooseFlDualNitroButton, chooseFrDualNitroButton,
          chooseRlDualNitroButton, chooseRrDualNitroButton, connectDualNitroHosePrompt,
          dualNitroLayout);
    }
    // Names only the first gap, for example
    // "uk.co.zentevio.PCLQube:id/choose_fl_dual_nitro_button" when that button is absent and
    // all earlier ones exist.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception also escapes inflate; by then the root may already be a child of parent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
