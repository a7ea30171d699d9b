/*
 * Binds the e-card screen layout: its root ConstraintLayout, a back image, a recycler view, a text
 * view and a toolbar. The inflate overloads create the layout and pass it to bind, which checks
 * each child in turn and throws a NullPointerException naming the first missing one. When all are
 * found it returns an instance whose fields never change.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentEcardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutEcardfragment;

  @NonNull
  public final ImageView imageViewBackEcard;

  @NonNull
  public final RecyclerView recyclerViewEcard;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final Toolbar toolbar3;

  private FragmentEcardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutEcardfragment,
      @NonNull ImageView imageViewBackEcard, @NonNull RecyclerView recyclerViewEcard,
      @NonNull TextView textView16, @NonNull Toolbar toolbar3) {
    this.rootView = rootView;
    this.constraintLayoutEcardfragment = constraintLayoutEcardfragment;
    this.imageViewBackEcard = imageViewBackEcard;
    this.recyclerViewEcard = recyclerViewEcard;
    this.textView16 = textView16;
    this.toolbar3 = toolbar3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so parent only provides layout parameters; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ecards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcardsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order back image, recycler, text, toolbar; if both textView16 and
    // toolbar3 are missing, only textView16 is reported.
    missingId: {
      // The root serves as constraintLayoutEcardfragment, so that field and getRoot() refer to one
      // object; this cast fails with a ClassCastException before any lookup if the root is another
      // type.
      ConstraintLayout constraintLayoutEcardfragment = (ConstraintLayout) rootView;

      id = R.id.imageView_back_ecard;
      ImageView imageViewBackEcard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackEcard == null) {
        break missingId;
      }

      id = R.id.recyclerView_ecard;
      RecyclerView recyclerViewEcard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEcard == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      return new FragmentEcardsBinding((ConstraintLayout) rootView, constraintLayoutEcardfragment,
          imageViewBackEcard, recyclerViewEcard, textView16, toolbar3);
    }
    // getResourceName gives the full resource name of the missing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
