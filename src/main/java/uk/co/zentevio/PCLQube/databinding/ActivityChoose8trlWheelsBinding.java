/*
 * Maps the activity_choose8trl_wheels layout onto typed fields for twelve required views: ten
 * image buttons (eight numbered plus continue and done) and two text views. Both inflate overloads
 * funnel into bind, which can also be called directly on a tree inflated elsewhere. bind resolves
 * each view by id and stops at the first one missing. An instance exists only when every lookup
 * succeeded, so any public field can be used without a null check, and getRoot returns the top
 * ConstraintLayout.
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
 * Instances come only from bind, since the constructor is private and nothing else builds one.
 */
public final class ActivityChoose8trlWheelsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and getRoot returns this same
   * reference each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton choose8trl1Btn;

  @NonNull
  public final ImageButton choose8trl2Btn;

  @NonNull
  public final ImageButton choose8trl3Btn;

  @NonNull
  public final ImageButton choose8trl4Btn;

  @NonNull
  public final ImageButton choose8trl5Btn;

  @NonNull
  public final ImageButton choose8trl6Btn;

  @NonNull
  public final ImageButton choose8trl7Btn;

  @NonNull
  public final ImageButton choose8trl8Btn;

  @NonNull
  public final ImageButton choose8trlContinueBtn;

  @NonNull
  public final ImageButton choose8trlDoneBtn;

  @NonNull
  public final TextView choose8trlTyrePrompt;

  @NonNull
  public final TextView choose8trlTyreTitle;

  private ActivityChoose8trlWheelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton choose8trl1Btn, @NonNull ImageButton choose8trl2Btn,
      @NonNull ImageButton choose8trl3Btn, @NonNull ImageButton choose8trl4Btn,
      @NonNull ImageButton choose8trl5Btn, @NonNull ImageButton choose8trl6Btn,
      @NonNull ImageButton choose8trl7Btn, @NonNull ImageButton choose8trl8Btn,
      @NonNull ImageButton choose8trlContinueBtn, @NonNull ImageButton choose8trlDoneBtn,
      @NonNull TextView choose8trlTyrePrompt, @NonNull TextView choose8trlTyreTitle) {
    this.rootView = rootView;
    this.choose8trl1Btn = choose8trl1Btn;
    this.choose8trl2Btn = choose8trl2Btn;
    this.choose8trl3Btn = choose8trl3Btn;
    this.choose8trl4Btn = choose8trl4Btn;
    this.choose8trl5Btn = choose8trl5Btn;
    this.choose8trl6Btn = choose8trl6Btn;
    this.choose8trl7Btn = choose8trl7Btn;
    this.choose8trl8Btn = choose8trl8Btn;
    this.choose8trlContinueBtn = choose8trlContinueBtn;
    this.choose8trlDoneBtn = choose8trlDoneBtn;
    this.choose8trlTyrePrompt = choose8trlTyrePrompt;
    this.choose8trlTyreTitle = choose8trlTyreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoose8trlWheelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so no container supplies
    // layout parameters for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoose8trlWheelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout name has no underscore after choose, unlike the view ids. attachToRoot stays
    // false so inflate returns the inflated view, and parent only shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_choose8trl_wheels, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it receives the view here.
      parent.addView(root);
    }
    // Binding happens after any attaching, so a failing lookup throws with root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChoose8trlWheelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups follow the constructor's parameter order: the eight numbered buttons, continue,
    // done, then prompt and title. If every button resolves but both text views are absent, the
    // break comes at choose_8trl_tyre_prompt and only that id is reported; the title is never
    // searched.
    missingId: {
      id = R.id.choose_8trl1_btn;
      ImageButton choose8trl1Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8trl1Btn == null) {
        break missingId;
      }

      id = R.id.choose_8trl2_btn;
      ImageButton choose8trl2Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8trl2Btn == null) {
        break missingId;
      }

      id = R.id.choose_8trl3_btn;
      ImageButton choose8trl3Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8trl3Btn == null) {
        break missingId;
      }

      id = R.id.choose_8trl4_btn;
      ImageButton choose8trl4Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8trl4Btn == null) {
        break missingId;
      }

      id = R.id.choose_8trl5_btn;
      ImageButton choose8trl5Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8trl5Btn == null) {
        break missingId;
      }

      id = R.id.choose_8trl6_btn;
      ImageButton choose8trl6Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8trl6Btn == null) {
        break missingId;
      }

      id = R.id.choose_8trl7_btn;
      ImageButton choose8trl7Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8trl7Btn == null) {
        break missingId;
      }

      id = R.id.choose_8trl8_btn;
      ImageButton choose8trl8Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8trl8Btn == null) {
        break missingId;
      }

      id = R.id.choose_8trl_continue_btn;
      ImageButton choose8trlContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (choose8trlContinueBtn == null) {
        break missingId;
      }

      id = R.id.choose_8trl_done_btn;
      ImageButton choose8trlDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (choose8trlDoneBtn == null) {
        break missingId;
      }

      id = R.id.choose_8trl_tyre_prompt;
      TextView choose8trlTyrePrompt = ViewBindings.findChildViewById(rootView, id);
      if (choose8trlTyrePrompt == null) {
        break missingId;
      }

      id = R.id.choose_8trl_tyre_title;
      TextView choose8trlTyreTitle = ViewBindings.findChildViewById(rootView, id);
      if (choose8trlTyreTitle == null) {
        break missingId;
      }

      // The cast happens last, after all twelve lookups, so a root of the wrong type is detected
      // only once every child was found.
      return new ActivityChoose8trlWheelsBinding((ConstraintLayout) rootView, choose8trl1Btn,
          choose8trl2Btn, choose8trl3Btn, choose8trl4Btn, choose8trl5Btn, choose8trl6Btn,
          choose8trl7Btn, choose8trl8Btn, choose8trlContinueBtn, choose8trlDoneBtn,
          choose8trlTyrePrompt, choose8trlTyreTitle);
    }
    // Only reached via a break. id still holds the failing lookup's value, and getResourceName
    // expands it to package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
