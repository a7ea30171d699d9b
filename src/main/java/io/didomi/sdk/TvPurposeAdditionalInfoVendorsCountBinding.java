/*
 * Binds the didomi_holder_tv_purpose_additional_info_vendors_count layout. inflate builds the
 * views, and bind finds a Button, a title TextView and a divider View under the root. bind returns
 * them together with the root, cast to LinearLayout. All three views are required. Only the
 * divider is held as a plain View, so any view type with that id is accepted there.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TvPurposeAdditionalInfoVendorsCountBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button button;

  public final TextView title;

  public final View divider;

  private TvPurposeAdditionalInfoVendorsCountBinding(LinearLayout rootView,
      Button button, TextView title, View divider) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
    this.divider = divider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TvPurposeAdditionalInfoVendorsCountBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing parent with false takes layout params from parent while the add happens explicitly
    // below. attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_additional_info_vendors_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvPurposeAdditionalInfoVendorsCountBinding bind(View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each one. For example, if the button
      // exists but the title does not, id ends as the title id and the exception names the title.
      id = R.id.button_ctv_purpose_additional_info_vendors_count;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text_ctv_purpose_additional_info_vendors_count_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_ctv_purpose_detail_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new TvPurposeAdditionalInfoVendorsCountBinding((LinearLayout) rootView, button, title,
          divider);
    }
    // Only the break path reaches here, so id is the id of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
