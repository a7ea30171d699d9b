/*
 * Gives typed access to a layout whose constraint-layout root contains a LinearLayoutCompat
 * container, two images and two text views. The two inflate overloads inflate the layout detached,
 * optionally add it to a parent, and hand the root to bind. bind resolves all five children by ID
 * or throws, so any returned binding has every field set.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class ItemPatheHomeBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, which returns the same constraint
   * layout that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonDiscoverPatheHome;

  @NonNull
  public final TextView desPatheHomeTextView;

  @NonNull
  public final ImageView imageBackPatheHome;

  @NonNull
  public final ImageView logoPatheHome;

  @NonNull
  public final TextView titlePatheHomeTextView;

  private ItemPatheHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat buttonDiscoverPatheHome, @NonNull TextView desPatheHomeTextView,
      @NonNull ImageView imageBackPatheHome, @NonNull ImageView logoPatheHome,
      @NonNull TextView titlePatheHomeTextView) {
    this.rootView = rootView;
    this.buttonDiscoverPatheHome = buttonDiscoverPatheHome;
    this.desPatheHomeTextView = desPatheHomeTextView;
    this.imageBackPatheHome = imageBackPatheHome;
    this.logoPatheHome = logoPatheHome;
    this.titlePatheHomeTextView = titlePatheHomeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPatheHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPatheHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the returned view equal to the
    // inflated layout. With true, inflate would return the parent instead, and bind would then
    // cast and search the parent.
    View root = inflater.inflate(R.layout.item_pathe_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPatheHomeBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the constructor call to the error path, with id naming the
    // lookup that failed. The order is button, description, back image, logo, title. So if both
    // images are absent, only the back image's ID is reported, since the search stops at the first
    // failure.
    missingId: {
      id = R.id.button_discover_pathe_home;
      LinearLayoutCompat buttonDiscoverPatheHome = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (buttonDiscoverPatheHome == null) {
        break missingId;
      }

      id = R.id.des_pathe_home_textView;
      TextView desPatheHomeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desPatheHomeTextView == null) {
        break missingId;
      }

      id = R.id.image_back_pathe_home;
      ImageView imageBackPatheHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBackPatheHome == null) {
        break missingId;
      }

      id = R.id.logo_pathe_home;
      ImageView logoPatheHome = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoPatheHome == null) {
        break missingId;
      }

      id = R.id.title_pathe_home_textView;
      TextView titlePatheHomeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlePatheHomeTextView == null) {
        break missingId;
      }

      // The root is stored only once here, and no public field aliases it.
      return new ItemPatheHomeBinding((ConstraintLayout) rootView, buttonDiscoverPatheHome,
          desPatheHomeTextView, imageBackPatheHome, logoPatheHome, titlePatheHomeTextView);
    }
    // This line is reached only through a break, so id always holds a value set inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
