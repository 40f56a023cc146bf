/*
 * Ties the activity_choose_8hgv_wheels layout to typed references for its twelve required views:
 * two text views and ten image buttons. Callers either inflate the layout through an inflate
 * overload or pass an already inflated tree to bind. Both routes end in bind, which looks up every
 * view by id and throws as soon as one is absent. Only a fully resolved set reaches the private
 * constructor, so each public field is non-null in any instance, and getRoot hands back the top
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

public final class ActivityChoose8hgvWheelsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type. A layout whose top element
   * is another kind of view passes every lookup and then fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView choose8hgvTyrePrompt;

  @NonNull
  public final TextView choose8hgvTyreTitle;

  @NonNull
  public final ImageButton choose8ht1Btn;

  @NonNull
  public final ImageButton choose8ht2Btn;

  @NonNull
  public final ImageButton choose8ht3Btn;

  @NonNull
  public final ImageButton choose8ht4Btn;

  @NonNull
  public final ImageButton choose8ht5Btn;

  @NonNull
  public final ImageButton choose8ht6Btn;

  @NonNull
  public final ImageButton choose8ht6ContinueBtn;

  @NonNull
  public final ImageButton choose8ht6DoneBtn;

  @NonNull
  public final ImageButton choose8ht7Btn;

  @NonNull
  public final ImageButton choose8ht8Btn;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is checked again here.
   */
  private ActivityChoose8hgvWheelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView choose8hgvTyrePrompt, @NonNull TextView choose8hgvTyreTitle,
      @NonNull ImageButton choose8ht1Btn, @NonNull ImageButton choose8ht2Btn,
      @NonNull ImageButton choose8ht3Btn, @NonNull ImageButton choose8ht4Btn,
      @NonNull ImageButton choose8ht5Btn, @NonNull ImageButton choose8ht6Btn,
      @NonNull ImageButton choose8ht6ContinueBtn, @NonNull ImageButton choose8ht6DoneBtn,
      @NonNull ImageButton choose8ht7Btn, @NonNull ImageButton choose8ht8Btn) {
    this.rootView = rootView;
    this.choose8hgvTyrePrompt = choose8hgvTyrePrompt;
    this.choose8hgvTyreTitle = choose8hgvTyreTitle;
    this.choose8ht1Btn = choose8ht1Btn;
    this.choose8ht2Btn = choose8ht2Btn;
    this.choose8ht3Btn = choose8ht3Btn;
    this.choose8ht4Btn = choose8ht4Btn;
    this.choose8ht5Btn = choose8ht5Btn;
    this.choose8ht6Btn = choose8ht6Btn;
    this.choose8ht6ContinueBtn = choose8ht6ContinueBtn;
    this.choose8ht6DoneBtn = choose8ht6DoneBtn;
    this.choose8ht7Btn = choose8ht7Btn;
    this.choose8ht8Btn = choose8ht8Btn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoose8hgvWheelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoose8hgvWheelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater give root layout parameters
    // suited to parent without adding it. Attaching separately below keeps root as the inflated
    // view itself, rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_choose_8hgv_wheels, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoose8hgvWheelsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Checks run in the constructor's order, so when several views are absent only the first is
    // named. If the prompt and title resolve but choose_8ht1_btn does not, id still holds
    // R.id.choose_8ht1_btn at the break, and the message ends in its full name,
    // package:id/choose_8ht1_btn.
    missingId: {
      id = R.id.choose_8hgv_tyre_prompt;
      TextView choose8hgvTyrePrompt = ViewBindings.findChildViewById(rootView, id);
      if (choose8hgvTyrePrompt == null) {
        break missingId;
      }

      id = R.id.choose_8hgv_tyre_title;
      TextView choose8hgvTyreTitle = ViewBindings.findChildViewById(rootView, id);
      if (choose8hgvTyreTitle == null) {
        break missingId;
      }

      id = R.id.choose_8ht1_btn;
      ImageButton choose8ht1Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8ht1Btn == null) {
        break missingId;
      }

      id = R.id.choose_8ht2_btn;
      ImageButton choose8ht2Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8ht2Btn == null) {
        break missingId;
      }

      id = R.id.choose_8ht3_btn;
      ImageButton choose8ht3Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8ht3Btn == null) {
        break missingId;
      }

      id = R.id.choose_8ht4_btn;
      ImageButton choose8ht4Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8ht4Btn == null) {
        break missingId;
      }

      id = R.id.choose_8ht5_btn;
      ImageButton choose8ht5Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8ht5Btn == null) {
        break missingId;
      }

      id = R.id.choose_8ht6_btn;
      ImageButton choose8ht6Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8ht6Btn == null) {
        break missingId;
      }

      id = R.id.choose_8ht6_continue_btn;
      ImageButton choose8ht6ContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (choose8ht6ContinueBtn == null) {
        break missingId;
      }

      id = R.id.choose_8ht6_done_btn;
      ImageButton choose8ht6DoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (choose8ht6DoneBtn == null) {
        break missingId;
      }

      id = R.id.choose_8ht7_btn;
      ImageButton choose8ht7Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8ht7Btn == null) {
        break missingId;
      }

      id = R.id.choose_8ht8_btn;
      ImageButton choose8ht8Btn = ViewBindings.findChildViewById(rootView, id);
      if (choose8ht8Btn == null) {
        break missingId;
      }

      return new ActivityChoose8hgvWheelsBinding((ConstraintLayout) rootView, choose8hgvTyrePrompt,
          choose8hgvTyreTitle, choose8ht1Btn, choose8ht2Btn, choose8ht3Btn, choose8ht4Btn,
          choose8ht5Btn, choose8ht6Btn, choose8ht6ContinueBtn, choose8ht6DoneBtn, choose8ht7Btn,
          choose8ht8Btn);
    }
    // Runs only after a break, never after the return inside the block. getResourceName turns the
    // numeric id into its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
