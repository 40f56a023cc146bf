/*
 * Exposes the activity_error_report layout's two ImageButtons, three TextViews and
 * ConstraintLayout root as typed fields, with the root also stored as main. inflate produces the
 * view tree and calls bind. bind checks the five child ids in order and throws
 * NullPointerException naming the first absent one, so no binding exists with a missing view.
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

public final class ActivityErrorReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton errorReportContinueImgBtn;

  @NonNull
  public final ImageButton errorReportImgBtn;

  @NonNull
  public final TextView errorReportLabelTv;

  @NonNull
  public final TextView errorReportStatus;

  @NonNull
  public final TextView errorReportWarningTv;

  /**
   * Refers to the same object as rootView and getRoot(), assigned from the root in bind, not found
   * by id.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityErrorReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton errorReportContinueImgBtn,
      @NonNull ImageButton errorReportImgBtn, @NonNull TextView errorReportLabelTv,
      @NonNull TextView errorReportStatus, @NonNull TextView errorReportWarningTv,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.errorReportContinueImgBtn = errorReportContinueImgBtn;
    this.errorReportImgBtn = errorReportImgBtn;
    this.errorReportLabelTv = errorReportLabelTv;
    this.errorReportStatus = errorReportStatus;
    this.errorReportWarningTv = errorReportWarningTv;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent while leaving
    // the attach to the step below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_error_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Buttons come before text views: if error_report_img_btn and error_report_status are both
      // missing, the message names error_report_img_btn.
      id = R.id.error_report_continue_img_btn;
      ImageButton errorReportContinueImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorReportContinueImgBtn == null) {
        break missingId;
      }

      id = R.id.error_report_img_btn;
      ImageButton errorReportImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (errorReportImgBtn == null) {
        break missingId;
      }

      id = R.id.error_report_label_tv;
      TextView errorReportLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (errorReportLabelTv == null) {
        break missingId;
      }

      id = R.id.error_report_status;
      TextView errorReportStatus = ViewBindings.findChildViewById(rootView, id);
      if (errorReportStatus == null) {
        break missingId;
      }

      id = R.id.error_report_warning_tv;
      TextView errorReportWarningTv = ViewBindings.findChildViewById(rootView, id);
      if (errorReportWarningTv == null) {
        break missingId;
      }

      // The root cannot be found by a child lookup, so it is cast; a root that is not a
      // ConstraintLayout throws ClassCastException here, after all five children were found, and
      // the cast just below then cannot fail.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityErrorReportBinding((ConstraintLayout) rootView, errorReportContinueImgBtn,
          errorReportImgBtn, errorReportLabelTv, errorReportStatus, errorReportWarningTv, main);
    }
    // Converts the int id to its package:type/entry name, so the message ends in, for example,
    // id/error_report_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
