/*
 * Binds the root and one text view of a TV storage disclosure list item. The root view also serves
 * as the layout field, so only the text needs a lookup. bind throws a NullPointerException naming
 * the text's id if it is absent.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SdkStorageDisclosureItemBinding2 implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layout;

  public final TextView text;

  private SdkStorageDisclosureItemBinding2(LinearLayout rootView,
      LinearLayout layout, TextView text) {
    this.rootView = rootView;
    this.layout = layout;
    this.text = text;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SdkStorageDisclosureItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_sdk_storage_disclosure_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SdkStorageDisclosureItemBinding2 bind(View rootView) {
    // The root is cast here before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when the text exists.
    LinearLayout _rootView = (LinearLayout) rootView;
    TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_ctv_purpose_sdk_storage_disclosure_item);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_ctv_purpose_sdk_storage_disclosure_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and layout refer to the same object.
    return new SdkStorageDisclosureItemBinding2((LinearLayout) rootView, _rootView, text);
  }
}
