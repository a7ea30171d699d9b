/*
 * Binds the didomi_holder_tv_vendor_additional_info_title layout. inflate builds the views, and
 * bind looks up three TextViews under the root: a tag, a subtitle and a title. bind returns them
 * with the root, cast to ConstraintLayout. All three are required. bind checks them in that order
 * and throws NullPointerException naming the first one absent.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class TvVendorAdditionalInfoTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView textCtvVendorAdditionalInfoIabtcfTag;

  public final TextView subtitle;

  public final TextView title;

  private TvVendorAdditionalInfoTitleBinding(ConstraintLayout rootView,
      TextView textCtvVendorAdditionalInfoIabtcfTag, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.textCtvVendorAdditionalInfoIabtcfTag = textCtvVendorAdditionalInfoIabtcfTag;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static TvVendorAdditionalInfoTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding explicitly keeps parent's layout params on the root.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.didomi_holder_tv_vendor_additional_info_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TvVendorAdditionalInfoTitleBinding bind(View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      // Each lookup first records its id. For example, if the tag and subtitle are found but the
      // title is not, id holds the title id when the block is left.
      id = R.id.text_ctv_vendor_additional_info_iabtcf_tag;
      TextView textCtvVendorAdditionalInfoIabtcfTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCtvVendorAdditionalInfoIabtcfTag == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_additional_info_subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text_ctv_vendor_additional_info_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new TvVendorAdditionalInfoTitleBinding((ConstraintLayout) rootView, textCtvVendorAdditionalInfoIabtcfTag,
          subtitle, title);
    }
    // Reached only through a break; getResourceName turns the stored id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
