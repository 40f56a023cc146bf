/*
 * Binds the splash layout, exposing two text views, an image view and a warning text view as typed
 * fields. inflate loads the layout and passes its root to bind, which finds each of the four
 * children in order and builds the holder, or throws a NullPointerException naming the first id
 * that is absent.
 */
package uk.co.zentevio.PCLQube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.zentevio.PCLQube.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companyname;

  @NonNull
  public final ImageView pclLogo;

  @NonNull
  public final TextView warningTv;

  @NonNull
  public final TextView welcomeText;

  /**
   * Only bind calls this, after confirming all four views exist.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView companyname,
      @NonNull ImageView pclLogo, @NonNull TextView warningTv, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.companyname = companyname;
    this.pclLogo = pclLogo;
    this.warningTv = warningTv;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind needs;
    // attaching, when requested, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.warning_tv;
      TextView warningTv = ViewBindings.findChildViewById(rootView, id);
      if (warningTv == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed.
      return new ActivitySplashBinding((ConstraintLayout) rootView, companyname, pclLogo,
          warningTv, welcomeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
