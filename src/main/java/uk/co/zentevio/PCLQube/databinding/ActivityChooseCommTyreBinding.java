/*
 * Binds the activity_choose_comm_tyre layout to six required views, three image buttons and three
 * text views, exposed as public final fields. Both inflate overloads end in bind, which resolves
 * every view by id and throws on the first missing one. An instance therefore exists only with all
 * six found, and getRoot returns its top ConstraintLayout.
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

public final class ActivityChooseCommTyreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton chooseCommTyreContinueBtn;

  @NonNull
  public final ImageButton chooseCommTyreDoneBtn;

  @NonNull
  public final TextView chooseCommTyrePrompt;

  @NonNull
  public final TextView chooseCommTyreTitle;

  @NonNull
  public final TextView connectCommHosePrompt;

  @NonNull
  public final ImageButton prepareCommercialImage;

  /**
   * Private and fed only by bind, so every stored view has already passed a null check.
   */
  private ActivityChooseCommTyreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton chooseCommTyreContinueBtn, @NonNull ImageButton chooseCommTyreDoneBtn,
      @NonNull TextView chooseCommTyrePrompt, @NonNull TextView chooseCommTyreTitle,
      @NonNull TextView connectCommHosePrompt, @NonNull ImageButton prepareCommercialImage) {
    this.rootView = rootView;
    this.chooseCommTyreContinueBtn = chooseCommTyreContinueBtn;
    this.chooseCommTyreDoneBtn = chooseCommTyreDoneBtn;
    this.chooseCommTyrePrompt = chooseCommTyrePrompt;
    this.chooseCommTyreTitle = chooseCommTyreTitle;
    this.connectCommHosePrompt = connectCommHosePrompt;
    this.prepareCommercialImage = prepareCommercialImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCommTyreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCommTyreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters here. With attachToRoot false, inflate
    // returns the inflated view, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_choose_comm_tyre, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCommTyreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // prepare_commercial_image, an ImageButton, is checked last. If it alone is missing, five
    // lookups succeed first and the message names package:id/prepare_commercial_image.
    missingId: {
      id = R.id.choose_comm_tyre_continue_btn;
      ImageButton chooseCommTyreContinueBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseCommTyreContinueBtn == null) {
        break missingId;
      }

      id = R.id.choose_comm_tyre_done_btn;
      ImageButton chooseCommTyreDoneBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseCommTyreDoneBtn == null) {
        break missingId;
      }

      id = R.id.choose_comm_tyre_prompt;
      TextView chooseCommTyrePrompt = ViewBindings.findChildViewById(rootView, id);
      if (chooseCommTyrePrompt == null) {
        break missingId;
      }

      id = R.id.choose_comm_tyre_title;
      TextView chooseCommTyreTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseCommTyreTitle == null) {
        break missingId;
      }

      id = R.id.connect_comm_hose_prompt;
      TextView connectCommHosePrompt = ViewBindings.findChildViewById(rootView, id);
      if (connectCommHosePrompt == null) {
        break missingId;
      }

      id = R.id.prepare_commercial_image;
      ImageButton prepareCommercialImage = ViewBindings.findChildViewById(rootView, id);
      if (prepareCommercialImage == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout is the last check, reached only after all six views
      // are found.
      return new ActivityChooseCommTyreBinding((ConstraintLayout) rootView,
          chooseCommTyreContinueBtn, chooseCommTyreDoneBtn, chooseCommTyrePrompt,
          chooseCommTyreTitle, connectCommHosePrompt, prepareCommercialImage);
    }
    // Reached only through a break, with id naming the failed lookup; getResourceName turns it
    // into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
