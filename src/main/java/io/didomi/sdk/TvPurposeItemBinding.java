/*
 * Binds the root, the status text and the title text of a TV purpose row. inflate builds the
 * layout and hands it to bind. bind checks status first and then title, throwing a
 * NullPointerException that names the first one missing, so every binding built here holds both
 * texts.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TvPurposeItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout layout;

  public final TextView status;

  public final TextView title;

  private TvPurposeItemBinding(LinearLayout rootView, LinearLayout layout,
      TextView status, TextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.status = status;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TvPurposeItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while attachment happens only on request. A null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvPurposeItemBinding bind(View rootView) {
    // The root cast also provides the layout field, and it runs before any lookup.
    LinearLayout _rootView = (LinearLayout) rootView;
    // Status is looked up before title, so if both are missing, only the status id appears in the
    // message.
    TextView status = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_ctv_purpose_item_status);
    if (status == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_ctv_purpose_item_status);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_ctv_purpose_item_title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.text_ctv_purpose_item_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and layout are the same object.
    return new TvPurposeItemBinding((LinearLayout) rootView, _rootView, status, title);
  }
}
