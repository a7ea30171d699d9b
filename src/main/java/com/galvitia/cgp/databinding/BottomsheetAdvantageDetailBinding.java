/*
 * Binds the advantage-detail bottom-sheet layout. inflate builds it from its resource and passes
 * the root to bind, which resolves five required children, wraps the three included layouts in
 * their own binding types, and builds the immutable holder. A missing child stops bind with a
 * NullPointerException naming the first absent id.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class BottomsheetAdvantageDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Included QR-code layout. bind wraps the include's root in that layout's binding, whose own
   * bind may fail on the include's children.
   */
  @NonNull
  public final BottomsheetAdvantagesCommonViewQrcodeBinding accountPatheLayout;

  /**
   * Same sections binding type as textviewHelpTitle but a separate include, so the two hold
   * distinct child views.
   */
  @NonNull
  public final BottomsheetAdvantagesCommonViewSectionsBinding textviewDetailsTitle;

  @NonNull
  public final TextView textviewExpirationDate;

  @NonNull
  public final BottomsheetAdvantagesCommonViewSectionsBinding textviewHelpTitle;

  @NonNull
  public final TextView textviewTitleAdvantage;

  private BottomsheetAdvantageDetailBinding(@NonNull ScrollView rootView,
      @NonNull BottomsheetAdvantagesCommonViewQrcodeBinding accountPatheLayout,
      @NonNull BottomsheetAdvantagesCommonViewSectionsBinding textviewDetailsTitle,
      @NonNull TextView textviewExpirationDate,
      @NonNull BottomsheetAdvantagesCommonViewSectionsBinding textviewHelpTitle,
      @NonNull TextView textviewTitleAdvantage) {
    this.rootView = rootView;
    this.accountPatheLayout = accountPatheLayout;
    this.textviewDetailsTitle = textviewDetailsTitle;
    this.textviewExpirationDate = textviewExpirationDate;
    this.textviewHelpTitle = textviewHelpTitle;
    this.textviewTitleAdvantage = textviewTitleAdvantage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAdvantageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAdvantageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.bottomsheet_advantage_detail, parent, false);
    if (attachToParent) {
      // NullPointerException if attachToParent is true and parent is null; the view is attached
      // before bind can fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAdvantageDetailBinding bind(@NonNull View rootView) {
    int id;
    // id records the lookup in progress, so a break leaves the failing id available for the
    // message.
    missingId: {
      id = R.id.account_pathe_layout;
      View accountPatheLayout = ViewBindings.findChildViewById(rootView, R.id.account_pathe_layout);
      if (accountPatheLayout == null) {
        break missingId;
      }
      BottomsheetAdvantagesCommonViewQrcodeBinding binding_accountPatheLayout = BottomsheetAdvantagesCommonViewQrcodeBinding.bind(accountPatheLayout);

      id = R.id.textview_details_title;
      View textviewDetailsTitle = ViewBindings.findChildViewById(rootView, R.id.textview_details_title);
      if (textviewDetailsTitle == null) {
        break missingId;
      }
      BottomsheetAdvantagesCommonViewSectionsBinding binding_textviewDetailsTitle = BottomsheetAdvantagesCommonViewSectionsBinding.bind(textviewDetailsTitle);

      id = R.id.textview_expiration_date;
      TextView textviewExpirationDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_expiration_date);
      if (textviewExpirationDate == null) {
        break missingId;
      }

      id = R.id.textview_help_title;
      View textviewHelpTitle = ViewBindings.findChildViewById(rootView, R.id.textview_help_title);
      if (textviewHelpTitle == null) {
        break missingId;
      }
      BottomsheetAdvantagesCommonViewSectionsBinding binding_textviewHelpTitle = BottomsheetAdvantagesCommonViewSectionsBinding.bind(textviewHelpTitle);

      id = R.id.textview_title_advantage;
      TextView textviewTitleAdvantage = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_title_advantage);
      if (textviewTitleAdvantage == null) {
        break missingId;
      }

      // rootView must be a ScrollView; any other root type makes this cast throw
      // ClassCastException even though every child was found.
      return new BottomsheetAdvantageDetailBinding((ScrollView) rootView,
          binding_accountPatheLayout, binding_textviewDetailsTitle, textviewExpirationDate,
          binding_textviewHelpTitle, textviewTitleAdvantage);
    }
    // Reached only through a break; the resource name of the failing id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
