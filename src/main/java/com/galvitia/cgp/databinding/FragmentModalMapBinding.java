/*
 * Gives typed access to the views of the fragment_modal_map layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and hand its root to bind, which is
 * the only place instances are created. bind looks up each required child id in turn, and the
 * first missing one ends in a NullPointerException that names it.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

/** A view binding for the fragment_modal_map layout. */
public final class FragmentModalMapBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; it is the same object as constraintLayoutMapModalParent.
   */
  private final ConstraintLayout rootView;

  /**
   * Unlike constraintLayoutMapModalParent, this is a child found by id, not the root.
   */
  public final ConstraintLayout constraintLayoutMapModal;

  public final ConstraintLayout constraintLayoutMapModalParent;

  public final ImageView floatingActionButtonClosedialog;

  public final ImageButton imageButtonGotoDetailsCinema;

  public final LinearLayout linearLayout7;

  public final TextView textViewTextDialog;

  public final TextView textViewTitleDialog;

  /**
   * Private, so all fields are set together once by bind and are non-null.
   */
  private FragmentModalMapBinding(ConstraintLayout rootView,
      ConstraintLayout constraintLayoutMapModal,
      ConstraintLayout constraintLayoutMapModalParent,
      ImageView floatingActionButtonClosedialog,
      ImageButton imageButtonGotoDetailsCinema, LinearLayout linearLayout7,
      TextView textViewTextDialog, TextView textViewTitleDialog) {
    this.rootView = rootView;
    this.constraintLayoutMapModal = constraintLayoutMapModal;
    this.constraintLayoutMapModalParent = constraintLayoutMapModalParent;
    this.floatingActionButtonClosedialog = floatingActionButtonClosedialog;
    this.imageButtonGotoDetailsCinema = imageButtonGotoDetailsCinema;
    this.linearLayout7 = linearLayout7;
    this.textViewTextDialog = textViewTextDialog;
    this.textViewTitleDialog = textViewTitleDialog;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentModalMapBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentModalMapBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; the add is done below so the layout
    // root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_modal_map, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view stored under an id but of a different class than its field fails with
   * ClassCastException at its cast.
   */
  public static FragmentModalMapBinding bind(View rootView) {
    int id;
    // break leaves this block without reaching the return, and id then holds the id whose lookup
    // came back null.
    missingId: {
      id = R.id.constraint_layout_map_modal;
      ConstraintLayout constraintLayoutMapModal = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMapModal == null) {
        break missingId;
      }

      // Taken from the root by casting rather than by lookup, so it adds no missing-id case, but a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout constraintLayoutMapModalParent = (ConstraintLayout) rootView;

      // Typed as ImageView, so the lookup accepts any ImageView subclass registered under this id.
      id = R.id.floatingActionButton_closedialog;
      ImageView floatingActionButtonClosedialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonClosedialog == null) {
        break missingId;
      }

      id = R.id.image_button_goto_details_cinema;
      ImageButton imageButtonGotoDetailsCinema = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (imageButtonGotoDetailsCinema == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.textView_text_dialog;
      TextView textViewTextDialog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTextDialog == null) {
        break missingId;
      }

      id = R.id.textView_title_dialog;
      TextView textViewTitleDialog = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDialog == null) {
        break missingId;
      }

      return new FragmentModalMapBinding((ConstraintLayout) rootView, constraintLayoutMapModal,
          constraintLayoutMapModalParent, floatingActionButtonClosedialog,
          imageButtonGotoDetailsCinema, linearLayout7, textViewTextDialog, textViewTitleDialog);
    }
    // The id left by the failed check becomes its resource name, for example
    // "...:id/linearLayout7", which gives the message readable text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
