/*
 * Binds the PDF layout's finished image button and image view under a ConstraintLayout root.
 * inflate creates the views and hands them to bind. bind resolves both children or throws, naming
 * the missing one.
 */
package uk.co.zentevio.PCLQube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.zentevio.PCLQube.R;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnFinished;

  @NonNull
  public final ImageView pdfImage;

  private ActivityPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnFinished, @NonNull ImageView pdfImage) {
    this.rootView = rootView;
    this.imgBtnFinished = imgBtnFinished;
    this.pdfImage = pdfImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the root keeps only its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching is done by addView below, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break reports the right view: if only pdfImage is missing,
    // the first check passes and the message names pdfImage.
    missingId: {
      id = R.id.img_btn_finished;
      ImageButton imgBtnFinished = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFinished == null) {
        break missingId;
      }

      id = R.id.pdfImage;
      ImageView pdfImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      return new ActivityPdfBinding((ConstraintLayout) rootView, imgBtnFinished, pdfImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw integer, goes into the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
