/*
 * Inflates the e-card/cinepass row and binds its two text buttons, two images and two text views,
 * along with the root, to final fields. inflate creates the layout and passes the root to bind.
 * bind resolves the six ids in a fixed order and returns a fully populated object only when all of
 * them are found. Otherwise it throws a NullPointerException that carries the resource name of the
 * first absent id.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.cytenix.Pathe2.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AdapterEcardCinepassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonBonEcardadapter;

  @NonNull
  public final TextView buttonBuyEcardadapter;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView17;

  /**
   * The constructor is private, so instances come only from bind, and each field is set once from
   * a lookup that was checked for null.
   */
  private AdapterEcardCinepassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonBonEcardadapter, @NonNull TextView buttonBuyEcardadapter,
      @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull TextView textView15,
      @NonNull TextView textView17) {
    this.rootView = rootView;
    this.buttonBonEcardadapter = buttonBonEcardadapter;
    this.buttonBuyEcardadapter = buttonBuyEcardadapter;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.textView15 = textView15;
    this.textView17 = textView17;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEcardCinepassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEcardCinepassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params. The addView below
    // attaches when asked and throws NullPointerException if parent is null and attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_ecard_cinepass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEcardCinepassBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides which id is reported. Because id is assigned before each
    // lookup and kept when the break leaves the block, a layout missing both imageView7 and
    // textView17 reports imageView7.
    missingId: {
      id = R.id.button_bon_ecardadapter;
      TextView buttonBonEcardadapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBonEcardadapter == null) {
        break missingId;
      }

      id = R.id.button_buy_ecardadapter;
      TextView buttonBuyEcardadapter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonBuyEcardadapter == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six children have been found. A root
      // of another type throws ClassCastException here.
      return new AdapterEcardCinepassBinding((ConstraintLayout) rootView, buttonBonEcardadapter,
          buttonBuyEcardadapter, imageView6, imageView7, textView15, textView17);
    }
    // This is reached only via a break, and id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
