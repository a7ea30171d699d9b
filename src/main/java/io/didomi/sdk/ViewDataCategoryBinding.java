/*
 * Binds the didomi_view_data_category layout. inflate builds the view tree, and bind finds a
 * description TextView and a title TextView under the root. bind returns both with the root, cast
 * to LinearLayout. Both views are required. bind checks them in that order and throws
 * NullPointerException naming the first missing id.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ViewDataCategoryBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView description;

  public final TextView title;

  private ViewDataCategoryBinding(LinearLayout rootView, TextView description,
      TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewDataCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to obtain layout params; the explicit addView does the attaching.
    // Attaching with a null parent fails there.
    View root = inflater.inflate(R.layout.didomi_view_data_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewDataCategoryBinding bind(View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // Description is checked first. If both views are missing, the error names the description
      // id, because the block is left before the title lookup.
      id = R.id.text_data_category_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_data_category_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new ViewDataCategoryBinding((LinearLayout) rootView, description, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
