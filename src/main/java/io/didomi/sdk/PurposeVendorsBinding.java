/*
 * Gives typed access to the six child views of the purpose vendors screen: a close button, two
 * count texts, a header, a list and a subtitle. inflate creates the layout under an optional
 * parent and passes the root to bind. bind resolves each child by id in a fixed order. The first
 * child not found aborts binding with a NullPointerException naming that id, so any instance that
 * exists holds all six views.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import io.didomi.sdk.view.mobile.HeaderView;

public final class PurposeVendorsBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view that bind received, not a child looked up by id.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageButton closeButton;

  public final TextView iabCount;

  public final TextView buttonPurposeVendorsNonIabCount;

  public final HeaderView headerPurposeVendorsList;

  public final RecyclerView list;

  public final TextView subtitle;

  private PurposeVendorsBinding(ConstraintLayout rootView,
      AppCompatImageButton closeButton, TextView iabCount,
      TextView buttonPurposeVendorsNonIabCount, HeaderView headerPurposeVendorsList, RecyclerView list,
      TextView subtitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.iabCount = iabCount;
    this.buttonPurposeVendorsNonIabCount = buttonPurposeVendorsNonIabCount;
    this.headerPurposeVendorsList = headerPurposeVendorsList;
    this.list = list;
    this.subtitle = subtitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PurposeVendorsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here, while attachment happens only when requested. A
    // null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.didomi_fragment_purpose_vendors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurposeVendorsBinding bind(View rootView) {
    int id;
    // Lookups run in field order. If the close button and both counts resolve but the header does
    // not, id still holds the header id when the block is exited. Only that name is reported, even
    // if later views are also missing.
    missingId: {
      id = R.id.button_purpose_vendors_close;
      AppCompatImageButton closeButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.button_purpose_vendors_iab_count;
      TextView iabCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (iabCount == null) {
        break missingId;
      }

      id = R.id.button_purpose_vendors_non_iab_count;
      TextView buttonPurposeVendorsNonIabCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPurposeVendorsNonIabCount == null) {
        break missingId;
      }

      id = R.id.header_purpose_vendors_list;
      HeaderView headerPurposeVendorsList = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerPurposeVendorsList == null) {
        break missingId;
      }

      id = R.id.list_purpose_vendors;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.text_purpose_vendors_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast fails, and it runs only after all
      // six lookups have succeeded.
      return new PurposeVendorsBinding((ConstraintLayout) rootView, closeButton, iabCount,
          buttonPurposeVendorsNonIabCount, headerPurposeVendorsList, list, subtitle);
    }
    // getResourceName turns the numeric id into its package:type/name form. It throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
