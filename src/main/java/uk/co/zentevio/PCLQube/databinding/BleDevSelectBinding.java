/*
 * Gives typed, non-null access to the four views of the device selection layout: two text views,
 * an image view and an image button under a ConstraintLayout root. The inflate overloads inflate
 * that layout and pass its root to bind. bind finds each view by ID and either builds the binding
 * through the private constructor or throws, naming the first ID it could not find.
 */
package uk.co.zentevio.PCLQube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.zentevio.PCLQube.R;

public final class BleDevSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyname;

  @NonNull
  public final ImageView pclLogo;

  @NonNull
  public final ImageButton selDevButton;

  @NonNull
  public final TextView warningTv;

  private BleDevSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView companyname,
      @NonNull ImageView pclLogo, @NonNull ImageButton selDevButton,
      @NonNull TextView warningTv) {
    this.rootView = rootView;
    this.companyname = companyname;
    this.pclLogo = pclLogo;
    this.selDevButton = selDevButton;
    this.warningTv = warningTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleDevSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleDevSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root reaches bind; attaching, when asked
    // for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.ble_dev_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleDevSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing breaks out
    // of the block and its ID is reported.
    int id;
    missingId: {
      // Lookups follow this order, so if both pclLogo and warning_tv are missing the error names
      // pclLogo; the id variable keeps that value after the break.
      id = R.id.companyname;
      TextView companyname = ViewBindings.findChildViewById(rootView, id);
      if (companyname == null) {
        break missingId;
      }

      id = R.id.pclLogo;
      ImageView pclLogo = ViewBindings.findChildViewById(rootView, id);
      if (pclLogo == null) {
        break missingId;
      }

      id = R.id.selDevButton;
      ImageButton selDevButton = ViewBindings.findChildViewById(rootView, id);
      if (selDevButton == null) {
        break missingId;
      }

      id = R.id.warning_tv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ConstraintLayout.
      return new BleDevSelectBinding((ConstraintLayout) rootView, companyname, pclLogo,
          selDevButton, warningTv);
    }
    // Reached only after a failed lookup; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
