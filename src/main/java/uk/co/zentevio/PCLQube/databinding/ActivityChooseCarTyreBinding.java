/*
 * Binds the activity_choose_car_tyre layout to nine required views, six image buttons and three
 * text views, held in public final fields. inflate builds the tree and passes it to bind. bind
 * also accepts a tree inflated elsewhere, finds each view by id, and throws naming the first one
 * absent. Since the constructor is private and called only from bind with every lookup satisfied,
 * no field of an instance is null.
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

public final class ActivityChooseCarTyreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton chooseCarTyreContinueBtn;

  @NonNull
  public final ImageButton chooseCarTyreDoneBtn;

  @NonNull
  public final TextView chooseCarTyrePrompt;

  @NonNull
  public final TextView chooseCarTyreTitle;

  @NonNull
  public final ImageButton chooseFlBtn;

  @NonNull
  public final ImageButton chooseFrButton;

  @NonNull
  public final ImageButton chooseRlButton;

  @NonNull
  public final ImageButton chooseRrButton;

  @NonNull
  public final TextView connectCarHosePrompt;

  /**
   * Receives the nine views in the same order bind looked them up and stores them unchanged.
   */
  private ActivityChooseCarTyreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton chooseCarTyreContinueBtn, @NonNull ImageButton chooseCarTyreDoneBtn,
      @NonNull TextView chooseCarTyrePrompt, @NonNull TextView chooseCarTyreTitle,
      @NonNull ImageButton chooseFlBtn, @NonNull ImageButton chooseFrButton,
      @NonNull ImageButton chooseRlButton, @NonNull ImageButton chooseRrButton,
      @NonNull TextView connectCarHosePrompt) {
    this.rootView = rootView;
    this.chooseCarTyreContinueBtn = chooseCarTyreContinueBtn;
    this.chooseCarTyreDoneBtn = chooseCarTyreDoneBtn;
    this.chooseCarTyrePrompt = chooseCarTyrePrompt;
    this.chooseCarTyreTitle = chooseCarTyreTitle;
    this.chooseFlBtn = chooseFlBtn;
    this.chooseFrButton = chooseFrButton;
    this.chooseRlButton = chooseRlButton;
    this.chooseRrButton = chooseRrButton;
    this.connectCarHosePrompt = connectCarHosePrompt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCarTyreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCarTyreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the inflated view and
    // parent only supplies its layout parameters. Attaching is left to the next lines.
    View root = inflater.inflate(R.layout.activity_choose_car_tyre, parent, false);
    if (attachToParent) {
      // Called only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing the root has already been attached before
    // the exception.
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCarTyreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The order decides which id is reported: the continue and done buttons, the prompt and title,
    // the four choose buttons, then connect_car_hose_prompt. If only connect_car_hose_prompt is
    // absent, all eight earlier lookups succeed before the break names it.
    missingId: {
      id = R.id.choose_car_tyre_continue_btn;
      ImageButton chooseCarTyreContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseCarTyreContinueBtn == null) {
        break missingId;
      }

      id = R.id.choose_car_tyre_done_btn;
      ImageButton chooseCarTyreDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseCarTyreDoneBtn == null) {
        break missingId;
      }

      id = R.id.choose_car_tyre_prompt;
      TextView chooseCarTyrePrompt = ViewBindings.findChildViewById(rootView, id);
      if (chooseCarTyrePrompt == null) {
        break missingId;
      }

      id = R.id.choose_car_tyre_title;
      TextView chooseCarTyreTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseCarTyreTitle == null) {
        break missingId;
      }

      id = R.id.choose_fl_btn;
      ImageButton chooseFlBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseFlBtn == null) {
        break missingId;
      }

      id = R.id.choose_fr_button;
      ImageButton chooseFrButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseFrButton == null) {
        break missingId;
      }

      id = R.id.choose_rl_button;
      ImageButton chooseRlButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseRlButton == null) {
        break missingId;
      }

      id = R.id.choose_rr_button;
      ImageButton chooseRrButton = ViewBindings.findChildViewById(rootView, id);
      if (chooseRrButton == null) {
        break missingId;
      }

      id = R.id.connect_car_hose_prompt;
      TextView connectCarHosePrompt = ViewBindings.findChildViewById(rootView, id);
      if (connectCarHosePrompt == null) {
        break missingId;
      }

      // Only reachable when all nine lookups returned views; the root must also be a
      // ConstraintLayout for this cast to succeed.
      return new ActivityChooseCarTyreBinding((ConstraintLayout) rootView, chooseCarTyreContinueBtn,
          chooseCarTyreDoneBtn, chooseCarTyrePrompt, chooseCarTyreTitle, chooseFlBtn, chooseFrButton,
          chooseRlButton, chooseRrButton, connectCarHosePrompt);
    }
    // getResourceName gives the package:type/entry form of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
