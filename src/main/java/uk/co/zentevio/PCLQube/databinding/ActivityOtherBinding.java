/*
 * Binds the commercial layout: notes, registration and total-tyres inputs, a title label and a
 * start image button under a ConstraintLayout root. Callers either inflate, which creates the
 * views and then calls bind, or call bind directly on a view tree they already hold. bind looks up
 * the five children in order and either returns a fully populated instance or throws for the first
 * absent id. No instance ever holds a null view.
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

public final class ActivityOtherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText commercialNotes;

  @NonNull
  public final EditText commercialRegText;

  @NonNull
  public final TextView commercialTitle;

  @NonNull
  public final EditText editTotalTyres;

  @NonNull
  public final ImageButton imageButtonCommercialStart;

  private ActivityOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText commercialNotes, @NonNull EditText commercialRegText,
      @NonNull TextView commercialTitle, @NonNull EditText editTotalTyres,
      @NonNull ImageButton imageButtonCommercialStart) {
    this.rootView = rootView;
    this.commercialNotes = commercialNotes;
    this.commercialRegText = commercialRegText;
    this.commercialTitle = commercialTitle;
    this.editTotalTyres = editTotalTyres;
    this.imageButtonCommercialStart = imageButtonCommercialStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given. The parent only shapes layout
    // params, and addView below does the attaching, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtherBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for which id is reported: if both commercial_notes and editTotalTyres
    // were missing, the message names commercial_notes because it is checked first.
    missingId: {
      id = R.id.commercial_notes;
      EditText commercialNotes = ViewBindings.findChildViewById(rootView, id);
      if (commercialNotes == null) {
        break missingId;
      }

      id = R.id.commercial_reg_text;
      EditText commercialRegText = ViewBindings.findChildViewById(rootView, id);
      if (commercialRegText == null) {
        break missingId;
      }

      id = R.id.commercial_title;
      TextView commercialTitle = ViewBindings.findChildViewById(rootView, id);
      if (commercialTitle == null) {
        break missingId;
      }

      id = R.id.editTotalTyres;
      EditText editTotalTyres = ViewBindings.findChildViewById(rootView, id);
      if (editTotalTyres == null) {
        break missingId;
      }

      id = R.id.image_button_commercial_start;
      ImageButton imageButtonCommercialStart = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonCommercialStart == null) {
        break missingId;
      }

      // Reached after all five lookups; the root cast fails with ClassCastException for a
      // non-ConstraintLayout root.
      return new ActivityOtherBinding((ConstraintLayout) rootView, commercialNotes,
          commercialRegText, commercialTitle, editTotalTyres, imageButtonCommercialStart);
    }
    // id still holds the id of the failed lookup, so its resource name pinpoints the missing view
    // in the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
