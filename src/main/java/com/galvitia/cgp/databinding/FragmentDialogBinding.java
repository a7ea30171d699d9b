/*
 * Binds a dialog layout's close icon, title text and body text to typed fields. The inflate
 * overloads create the layout and hand it to bind, which looks up the three children in order and
 * throws a NullPointerException naming the first one it cannot find. A complete set becomes an
 * instance with fixed fields whose getRoot returns the top-level ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView floatingActionButtonClosedialog;

  @NonNull
  public final TextView textViewTextDialog;

  @NonNull
  public final TextView textViewTitleDialog;

  private FragmentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView floatingActionButtonClosedialog, @NonNull TextView textViewTextDialog,
      @NonNull TextView textViewTitleDialog) {
    this.rootView = rootView;
    this.floatingActionButtonClosedialog = floatingActionButtonClosedialog;
    this.textViewTextDialog = textViewTextDialog;
    this.textViewTitleDialog = textViewTitleDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters from it without attaching;
    // attachment is done by addView afterwards, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A break skips the remaining lookups, so if both text views are missing only
    // textView_text_dialog is reported.
    missingId: {
      id = R.id.floatingActionButton_closedialog;
      ImageView floatingActionButtonClosedialog = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButtonClosedialog == null) {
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

      // The root is cast to ConstraintLayout only here, so a root of another type fails with a
      // ClassCastException after all three children were found.
      return new FragmentDialogBinding((ConstraintLayout) rootView, floatingActionButtonClosedialog,
          textViewTextDialog, textViewTitleDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
