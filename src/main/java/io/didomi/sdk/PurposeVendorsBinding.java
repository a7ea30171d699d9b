package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.view.mobile.HeaderView;

/**
 * Binding for the purpose vendors fragment. It has a ConstraintLayout root and six required child
 * views.
 */
public final class PurposeVendorsBinding implements x4.a_2 {
  private final ConstraintLayout rootView;

  public final AppCompatImageButton closeButton;

  public final TextView iabCount;

  public final TextView nonIabCount;

  public final HeaderView header;

  public final RecyclerView list;

  public final TextView subtitle;

  private PurposeVendorsBinding(ConstraintLayout rootView,
      AppCompatImageButton closeButton, TextView iabCount,
      TextView nonIabCount, HeaderView header, RecyclerView list,
      TextView subtitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.iabCount = iabCount;
    this.nonIabCount = nonIabCount;
    this.header = header;
    this.list = list;
    this.subtitle = subtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PurposeVendorsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.didomi_fragment_purpose_vendors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurposeVendorsBinding bind(View rootView) {
    int id;
    // Labeled block. A failed lookup breaks out with id still set to that view, so the exception
    // names the first missing view in this order.
    missingId: {
      id = R.ResourceIds.button_purpose_vendors_close;
      AppCompatImageButton closeButton = (AppCompatImageButton) a.a_2.k(id, rootView);
      if (closeButton == null) {
        break missingId;
      }

      id = R.ResourceIds.button_purpose_vendors_iab_count;
      TextView iabCount = (TextView) a.a_2.k(id, rootView);
      if (iabCount == null) {
        break missingId;
      }

      id = R.ResourceIds.button_purpose_vendors_non_iab_count;
      TextView nonIabCount = (TextView) a.a_2.k(id, rootView);
      if (nonIabCount == null) {
        break missingId;
      }

      id = R.ResourceIds.header_purpose_vendors_list;
      HeaderView header = (HeaderView) a.a_2.k(id, rootView);
      if (header == null) {
        break missingId;
      }

      id = R.ResourceIds.list_purpose_vendors;
      RecyclerView list = (RecyclerView) a.a_2.k(id, rootView);
      if (list == null) {
        break missingId;
      }

      id = R.ResourceIds.text_purpose_vendors_subtitle;
      TextView subtitle = (TextView) a.a_2.k(id, rootView);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all six lookups are non-null. The root must be a ConstraintLayout or the
      // cast throws.
      return new PurposeVendorsBinding((ConstraintLayout) rootView, closeButton, iabCount,
          nonIabCount, header, list, subtitle);
    }
    // Turns the integer id into its resource name, of the form package:id/name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
