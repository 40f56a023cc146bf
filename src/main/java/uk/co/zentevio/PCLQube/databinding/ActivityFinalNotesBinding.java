/*
 * Holds direct references to the final-notes layout's text input, heading and image button, so
 * callers avoid repeated view lookups. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. bind checks each required child in a fixed order and throws
 * with the resource name of the first one it cannot find. getRoot returns the root
 * ConstraintLayout.
 */
package uk.co.zentevio.PCLQube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.zentevio.PCLQube.R;

public final class ActivityFinalNotesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText finalNotesEt;

  @NonNull
  public final TextView finalNotesHeading;

  @NonNull
  public final ImageButton imageButtonStart;

  private ActivityFinalNotesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText finalNotesEt, @NonNull TextView finalNotesHeading,
      @NonNull ImageButton imageButtonStart) {
    this.rootView = rootView;
    this.finalNotesEt = finalNotesEt;
    this.finalNotesHeading = finalNotesHeading;
    this.imageButtonStart = imageButtonStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinalNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinalNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params. Attaching happens
    // separately below, which means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_final_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinalNotesBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.final_notes_et;
      EditText finalNotesEt = ViewBindings.findChildViewById(rootView, id);
      if (finalNotesEt == null) {
        break missingId;
      }

      id = R.id.final_notes_heading;
      TextView finalNotesHeading = ViewBindings.findChildViewById(rootView, id);
      if (finalNotesHeading == null) {
        break missingId;
      }

      id = R.id.imageButtonStart;
      ImageButton imageButtonStart = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonStart == null) {
        break missingId;
      }

      return new ActivityFinalNotesBinding((ConstraintLayout) rootView, finalNotesEt,
          finalNotesHeading, imageButtonStart);
    }
    // Example: if final_notes_heading is absent, id still holds it, and getResourceName yields a
    // package:type/entry name such as uk.co.zentevio.PCLQube:id/final_notes_heading, which ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
