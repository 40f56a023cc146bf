/*
 * Binds the pressure-check layout: two image buttons and three text views inside a
 * ConstraintLayout root. Both inflate overloads create the view tree and pass it to bind. bind
 * fetches the five children in declaration order and builds the instance only when all are
 * present. The first absent id stops the sequence and becomes the subject of a
 * NullPointerException.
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

public final class ActivityPressureCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton conf1ImgBtn;

  @NonNull
  public final TextView presChkLblTv;

  @NonNull
  public final TextView tvActionStatus;

  @NonNull
  public final ImageButton warn1ImgBtn;

  @NonNull
  public final TextView warningTv;

  private ActivityPressureCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton conf1ImgBtn, @NonNull TextView presChkLblTv,
      @NonNull TextView tvActionStatus, @NonNull ImageButton warn1ImgBtn,
      @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.conf1ImgBtn = conf1ImgBtn;
    this.presChkLblTv = presChkLblTv;
    this.tvActionStatus = tvActionStatus;
    this.warn1ImgBtn = warn1ImgBtn;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPressureCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPressureCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params without adding the
    // view. addView below attaches it only on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_pressure_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPressureCheckBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, bypassing the constructor call. Because id was
    // assigned just before that lookup, it identifies the missing view for the message below.
    missingId: {
      id = R.id.conf1_img_btn;
      ImageButton conf1ImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (conf1ImgBtn == null) {
        break missingId;
      }

      id = R.id.pres_chk_lbl_tv;
      TextView presChkLblTv = ViewBindings.findChildViewById(rootView, id);
      if (presChkLblTv == null) {
        break missingId;
      }

      id = R.id.tvActionStatus;
      TextView tvActionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvActionStatus == null) {
        break missingId;
      }

      id = R.id.warn1_img_btn;
      ImageButton warn1ImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (warn1ImgBtn == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // Runs only after all five lookups return non-null. The cast to ConstraintLayout throws
      // ClassCastException if the root is another type.
      return new ActivityPressureCheckBinding((ConstraintLayout) rootView, conf1ImgBtn,
          presChkLblTv, tvActionStatus, warn1ImgBtn, warningTv);
    }
    // Example: with warn1_img_btn missing, the first three lookups pass, the fourth breaks, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
