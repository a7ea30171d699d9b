/*
 * Exposes the notification settings layout as typed fields: a toolbar with a back icon and a
 * title, two spinners, several text views and several containers. inflate builds the tree from the
 * layout resource and passes the root to bind. bind resolves ten children by id in a fixed order
 * and hands them, with the root, to the private constructor. Because bind throws on the first
 * missing child, a binding object never holds a null view, and all its fields belong to the single
 * tree it was built from.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentSettingsNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout favoriteCinemaAndLanguageView;

  @NonNull
  public final ImageView imageViewBackToolbar;

  @NonNull
  public final LinearLayout layoutAuthorize;

  @NonNull
  public final FrameLayout preferenceLayout;

  /**
   * bind only finds this spinner; nothing in this class gives it items or a selection.
   */
  @NonNull
  public final Spinner spinnerCinemas;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final TextView textAlertNotif;

  @NonNull
  public final TextView textViewTitleToolbar;

  @NonNull
  public final TextView textviewAuthorizeNotification;

  @NonNull
  public final Toolbar toolbar2;

  /**
   * The arguments arrive in the same order as the lookups in bind. Since several share a type,
   * swapping two TextView or LinearLayout arguments would still compile but would store the wrong
   * views in the fields.
   */
  private FragmentSettingsNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout favoriteCinemaAndLanguageView, @NonNull ImageView imageViewBackToolbar,
      @NonNull LinearLayout layoutAuthorize, @NonNull FrameLayout preferenceLayout,
      @NonNull Spinner spinnerCinemas, @NonNull Spinner spinnerLanguage,
      @NonNull TextView textAlertNotif, @NonNull TextView textViewTitleToolbar,
      @NonNull TextView textviewAuthorizeNotification, @NonNull Toolbar toolbar2) {
    this.rootView = rootView;
    this.favoriteCinemaAndLanguageView = favoriteCinemaAndLanguageView;
    this.imageViewBackToolbar = imageViewBackToolbar;
    this.layoutAuthorize = layoutAuthorize;
    this.preferenceLayout = preferenceLayout;
    this.spinnerCinemas = spinnerCinemas;
    this.spinnerLanguage = spinnerLanguage;
    this.textAlertNotif = textAlertNotif;
    this.textViewTitleToolbar = textViewTitleToolbar;
    this.textviewAuthorizeNotification = textviewAuthorizeNotification;
    this.toolbar2 = toolbar2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and its layout parameters are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false; attaching is left to the explicit addView, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsNotificationBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the exception below can name the missing view.
    int id;
    // Leaving this block by break skips the constructor call and reaches the throw, with id
    // holding the resource id of the lookup that returned null. The return is reached only after
    // all ten checks pass, for example with every view present.
    missingId: {
      id = R.id.favorite_cinema_and_language_view;
      LinearLayout favoriteCinemaAndLanguageView =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (favoriteCinemaAndLanguageView == null) {
        break missingId;
      }

      // Some id names here also appear in FragmentSettingsBinding, but each lookup searches only
      // the root passed to this bind.
      id = R.id.imageView_back_toolbar;
      ImageView imageViewBackToolbar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackToolbar == null) {
        break missingId;
      }

      id = R.id.layout_authorize;
      LinearLayout layoutAuthorize = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAuthorize == null) {
        break missingId;
      }

      id = R.id.preference_layout;
      FrameLayout preferenceLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (preferenceLayout == null) {
        break missingId;
      }

      id = R.id.spinner_cinemas;
      // As with every lookup here, a view found under this id that is not a Spinner fails the cast
      // with a ClassCastException rather than the missing-view exception.
      Spinner spinnerCinemas = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerCinemas == null) {
        break missingId;
      }

      id = R.id.spinner_language;
      Spinner spinnerLanguage = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.text_alert_notif;
      TextView textAlertNotif = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAlertNotif == null) {
        break missingId;
      }

      id = R.id.textView_title_toolbar;
      TextView textViewTitleToolbar = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleToolbar == null) {
        break missingId;
      }

      id = R.id.textview_authorize_notification;
      TextView textviewAuthorizeNotification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewAuthorizeNotification == null) {
        break missingId;
      }

      id = R.id.toolbar2;
      Toolbar toolbar2 = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar2 == null) {
        break missingId;
      }

      // The root cast succeeds only for a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all ten children were found.
      return new FragmentSettingsNotificationBinding((ConstraintLayout) rootView,
          favoriteCinemaAndLanguageView, imageViewBackToolbar, layoutAuthorize, preferenceLayout,
          spinnerCinemas, spinnerLanguage, textAlertNotif, textViewTitleToolbar,
          textviewAuthorizeNotification, toolbar2);
    }
    // getResourceName gives the full name of the missing view's id for the message, so only the
    // first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
