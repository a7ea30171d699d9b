/*
 * Holds typed references to the toggle and the label of the bulk purpose action row. inflate
 * builds the layout and calls bind, which looks up both children by id and throws if either is
 * absent. As a result, every constructed binding holds both views.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.didomi.sdk.view.mobile.DidomiToggle;

public final class PurposeBulkActionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DidomiToggle toggle;

  public final TextView label;

  private PurposeBulkActionBinding(LinearLayout rootView, DidomiToggle toggle,
      TextView label) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.label = label;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PurposeBulkActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the parent supply layout parameters
    // without attaching the view. Attachment is then done by hand only when requested; a null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.didomi_holder_purpose_bulk_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurposeBulkActionBinding bind(View rootView) {
    int id;
    // A break leaves this block with id still holding the lookup that failed. For example, if the
    // toggle is found but the label is not, id holds the label id, so the error names that view.
    missingId: {
      id = R.id.switch_holder_purpose_bulk;
      DidomiToggle toggle = (DidomiToggle) ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.text_holder_purpose_bulk_label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new PurposeBulkActionBinding((LinearLayout) rootView, toggle, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
