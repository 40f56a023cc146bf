/*
 * Binds the activity_dev_list layout, a LinearLayout root with one ListView and two TextViews, to
 * typed fields; inflate builds the tree and calls bind, which requires all three ids before
 * constructing the object.
 */
package uk.co.zentevio.PCLQube.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import uk.co.zentevio.PCLQube.R;

public final class ActivityDevListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView devlistView;

  @NonNull
  public final TextView listDeviceAddress;

  @NonNull
  public final TextView listDeviceName;

  private ActivityDevListBinding(@NonNull LinearLayout rootView, @NonNull ListView devlistView,
      @NonNull TextView listDeviceAddress, @NonNull TextView listDeviceName) {
    this.rootView = rootView;
    this.devlistView = devlistView;
    this.listDeviceAddress = listDeviceAddress;
    this.listDeviceName = listDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDevListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDevListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the add below, taken only when attachToParent is true, is the
    // single attach; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dev_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDevListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run ListView first, then address, then name; if list_device_address and
      // list_device_name are both absent, only list_device_address is reported.
      id = R.id.devlistView;
      ListView devlistView = ViewBindings.findChildViewById(rootView, id);
      if (devlistView == null) {
        break missingId;
      }

      id = R.id.list_device_address;
      TextView listDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (listDeviceAddress == null) {
        break missingId;
      }

      id = R.id.list_device_name;
      TextView listDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (listDeviceName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after all
      // three children were found.
      return new ActivityDevListBinding((LinearLayout) rootView, devlistView, listDeviceAddress,
          listDeviceName);
    }
    // Turns the integer id into its package:type/entry name, ending for example in
    // id/list_device_name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
