/*
 * Wraps a vendor section layout whose root is a single TextView. No child lookups are needed, and
 * the root is the only view exposed.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TvVendorSectionBinding implements ViewBinding {
  private final TextView rootView;

  private TvVendorSectionBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static TvVendorSectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvVendorSectionBinding bind(View rootView) {
    // A null root is rejected with a NullPointerException carrying the text rootView. A non-null
    // root that is not a TextView fails the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvVendorSectionBinding((TextView) rootView);
  }
}
