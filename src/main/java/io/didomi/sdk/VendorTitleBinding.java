/*
 * Binds the title text of a TV vendor title row under a ConstraintLayout root. inflate creates the
 * layout and calls bind. bind finds the title by id and throws a NullPointerException naming that
 * id when it is absent.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class VendorTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView title;

  private VendorTitleBinding(ConstraintLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VendorTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, while attachment happens only on request. A null
    // parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VendorTitleBinding bind(View rootView) {
    int id;
    // Leaving the block by break means the title lookup failed; id then still holds the title id
    // used in the message.
    missingId: {
      id = R.id.text_ctv_vendor_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after the title has been found.
      return new VendorTitleBinding((ConstraintLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
