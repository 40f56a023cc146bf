/*
 * Binds the layout for choosing a single tyre in the single-nitro flow, giving callers typed
 * references to four position buttons, continue and done buttons, and three text views. Either
 * inflate overload loads the layout and hands its root to bind. bind checks all nine children in a
 * fixed order and returns a holder only if every one is present; otherwise it throws a
 * NullPointerException carrying the first missing id's resource name. The holder's fields are
 * final, so it is created once per inflated tree and read from then on, with getRoot supplying the
 * tree to display.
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

public final class ActivitySingleNitroBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts to ConstraintLayout, so a layout
   * with a different root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton chooseFlSingleNitroButton;

  @NonNull
  public final ImageButton chooseFrSingleNitroButton;

  @NonNull
  public final ImageButton chooseRlSingleNitroButton;

  @NonNull
  public final ImageButton chooseRrSingleNitroButton;

  @NonNull
  public final ImageButton chooseSingleNitroTyreContinueBtn;

  @NonNull
  public final ImageButton chooseSingleNitroTyreDoneBtn;

  @NonNull
  public final TextView chooseSingleNitroTyrePrompt;

  @NonNull
  public final TextView chooseSingleNitroTyreTitle;

  @NonNull
  public final TextView connectSingleNitroHosePrompt;

  /**
   * Reachable only from bind, after every view has been confirmed non-null; it stores the
   * references and does no checking of its own.
   */
  private ActivitySingleNitroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton chooseFlSingleNitroButton,
      @NonNull ImageButton chooseFrSingleNitroButton,
      @NonNull ImageButton chooseRlSingleNitroButton,
      @NonNull ImageButton chooseRrSingleNitroButton,
      @NonNull ImageButton chooseSingleNitroTyreContinueBtn,
      @NonNull ImageButton chooseSingleNitroTyreDoneBtn,
      @NonNull TextView chooseSingleNitroTyrePrompt, @NonNull TextView chooseSingleNitroTyreTitle,
      @NonNull TextView connectSingleNitroHosePrompt) {
    this.rootView = rootView;
    this.chooseFlSingleNitroButton = chooseFlSingleNitroButton;
    this.chooseFrSingleNitroButton = chooseFrSingleNitroButton;
    this.chooseRlSingleNitroButton = chooseRlSingleNitroButton;
    this.chooseRrSingleNitroButton = chooseRrSingleNitroButton;
    this.chooseSingleNitroTyreContinueBtn = chooseSingleNitroTyreContinueBtn;
    this.chooseSingleNitroTyreDoneBtn = chooseSingleNitroTyreDoneBtn;
    this.chooseSingleNitroTyrePrompt = chooseSingleNitroTyrePrompt;
    this.chooseSingleNitroTyreTitle = chooseSingleNitroTyreTitle;
    this.connectSingleNitroHosePrompt = connectSingleNitroHosePrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleNitroBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent, so the root view gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleNitroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses attach false even when attaching is requested, because attaching here would
    // make inflate return the parent rather than the layout root that bind must receive.
    View root = inflater.inflate(R.layout.activity_single_nitro, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and only when the caller asked for it; a null
      // parent is only usable with attachToParent false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleNitroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup jumps to the end of this labeled block, skipping the constructor call, while
    // id still holds the value that was not found.
    missingId: {
      id = R.id.choose_fl_single_nitro_button;
      ImageButton chooseFlSingleNitroButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFlSingleNitroButton == null) {
        break missingId;
      }

      id = R.id.choose_fr_single_nitro_button;
      ImageButton chooseFrSingleNitroButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFrSingleNitroButton == null) {
        break missingId;
      }

      id = R.id.choose_rl_single_nitro_button;
      ImageButton chooseRlSingleNitroButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseRlSingleNitroButton == null) {
        break missingId;
      }

      id = R.id.choose_rr_single_nitro_button;
      ImageButton chooseRrSingleNitroButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseRrSingleNitroButton == null) {
        break missingId;
      }

      id = R.id.choose_single_nitro_tyre_continue_btn;
      ImageButton chooseSingleNitroTyreContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseSingleNitroTyreContinueBtn == null) {
        break missingId;
      }

      id = R.id.choose_single_nitro_tyre_done_btn;
      ImageButton chooseSingleNitroTyreDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseSingleNitroTyreDoneBtn == null) {
        break missingId;
      }

      id = R.id.choose_single_nitro_tyre_prompt;
      TextView chooseSingleNitroTyrePrompt = ViewBindings.findChildViewById(rootView, id);
      if (chooseSingleNitroTyrePrompt == null) {
        break missingId;
      }

      id = R.id.choose_single_nitro_tyre_title;
      TextView chooseSingleNitroTyreTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseSingleNitroTyreTitle == null) {
        break missingId;
      }

      id = R.id.connect_single_nitro_hose_prompt;
      TextView connectSingleNitroHosePrompt = ViewBindings.findChildViewById(rootView, id);
      if (connectSingleNitroHosePrompt == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySingleNitroBinding((ConstraintLayout) rootView, chooseFlSingleNitroButton,
          chooseFrSingleNitroButton, chooseRlSingleNitroButton, chooseRrSingleNitroButton,
          chooseSingleNitroTyreContinueBtn, chooseSingleNitroTyreDoneBtn,
          chooseSingleNitroTyrePrompt, chooseSingleNitroTyreTitle, connectSingleNitroHosePrompt);
    }
    // Converts the id to its package-qualified resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
