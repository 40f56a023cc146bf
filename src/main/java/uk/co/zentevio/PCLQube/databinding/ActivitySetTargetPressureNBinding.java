/*
 * Binds the target-pressure layout: a NumberPicker, three text views, two image buttons and the
 * root itself, exposed as setTargetPressure and through getRoot. inflate creates the views and
 * passes them to bind. bind looks up the six children in a fixed order; setTargetPressure is taken
 * from the root between two lookups and is never searched for. Any missing child stops
 * construction with a NullPointerException naming its id.
 */
package uk.co.zentevio.PCLQube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.zentevio.PCLQube.R;

public final class ActivitySetTargetPressureNBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inflateTitle;

  /**
   * The only NumberPicker among these bindings; its range and values are configured elsewhere,
   * since bind only locates it.
   */
  @NonNull
  public final NumberPicker pressurePickerN;

  @NonNull
  public final TextView reqPresLblTv;

  /**
   * Same object as rootView; bind assigns both from the passed view without an id check.
   */
  @NonNull
  public final ConstraintLayout setTargetPressure;

  @NonNull
  public final ImageButton setTargetPressureButton;

  @NonNull
  public final TextView targetPressurepromptTv;

  @NonNull
  public final ImageButton wheelImgBtn;

  private ActivitySetTargetPressureNBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inflateTitle, @NonNull NumberPicker pressurePickerN,
      @NonNull TextView reqPresLblTv, @NonNull ConstraintLayout setTargetPressure,
      @NonNull ImageButton setTargetPressureButton, @NonNull TextView targetPressurepromptTv,
      @NonNull ImageButton wheelImgBtn) {
    this.rootView = rootView;
    this.inflateTitle = inflateTitle;
    this.pressurePickerN = pressurePickerN;
    this.reqPresLblTv = reqPresLblTv;
    this.setTargetPressure = setTargetPressure;
    this.setTargetPressureButton = setTargetPressureButton;
    this.targetPressurepromptTv = targetPressurepromptTv;
    this.wheelImgBtn = wheelImgBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetTargetPressureNBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetTargetPressureNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent only provides layout params. With attachToParent
    // true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_set_target_pressure_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetTargetPressureNBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break out of this block leaves id pointing at the
    // missing view.
    missingId: {
      id = R.id.inflateTitle;
      TextView inflateTitle = ViewBindings.findChildViewById(rootView, id);
      if (inflateTitle == null) {
        break missingId;
      }

      id = R.id.pressure_picker_n;
      NumberPicker pressurePickerN = ViewBindings.findChildViewById(rootView, id);
      if (pressurePickerN == null) {
        break missingId;
      }

      id = R.id.req_pres_lbl_tv;
      TextView reqPresLblTv = ViewBindings.findChildViewById(rootView, id);
      if (reqPresLblTv == null) {
        break missingId;
      }

      // Taken from the root, not looked up, so an absent root id cannot fail here. A
      // non-ConstraintLayout root throws ClassCastException at this cast, after the first three
      // lookups have succeeded.
      ConstraintLayout setTargetPressure = (ConstraintLayout) rootView;

      id = R.id.set_target_pressure_button;
      ImageButton setTargetPressureButton = ViewBindings.findChildViewById(rootView, id);
      if (setTargetPressureButton == null) {
        break missingId;
      }

      id = R.id.target_pressureprompt_tv;
      TextView targetPressurepromptTv = ViewBindings.findChildViewById(rootView, id);
      if (targetPressurepromptTv == null) {
        break missingId;
      }

      // wheel_img_btn is checked last, so it is reported only when every earlier child was found.
      id = R.id.wheel_img_btn;
      ImageButton wheelImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (wheelImgBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The same root object fills both rootView and
      // setTargetPressure.
      return new ActivitySetTargetPressureNBinding((ConstraintLayout) rootView, inflateTitle,
          pressurePickerN, reqPresLblTv, setTargetPressure, setTargetPressureButton,
          targetPressurepromptTv, wheelImgBtn);
    }
    // Example: if target_pressureprompt_tv is absent, the sequence stops after
    // set_target_pressure_button, and this resolves target_pressureprompt_tv's resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
