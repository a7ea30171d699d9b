package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import net.cytenix.Pathe2.R;

import x4.a_2;

/**
 * Binding for the mon_compte_bloc_nl layout. Every public field is non-null once built, because
 * bind throws rather than leave any view unset.
 */
public final class MonCompteBlocNlBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final ConstraintLayout containerMonCompte;

  public final Flow flow;

  public final FrameLayout frameFriends;

  public final FrameLayout frameHistory;

  public final FrameLayout frameMyCinema;

  public final FrameLayout framePageInterest;

  public final FrameLayout framePreference;

  public final ImageView icon1;

  public final ImageView icon2;

  public final ImageView icon3;

  public final ImageView iconPageInterest;

  public final ImageView iconPreference;

  public final TextView labelMonCompte;

  public final TextView preferenceTextView;

  public final TextView text1;

  public final TextView textFriend;

  public final TextView textHistory;

  public final TextView textPageInterest;

  private MonCompteBlocNlBinding(ConstraintLayout rootView, ConstraintLayout containerMonCompte,
      Flow flow, FrameLayout frameFriends, FrameLayout frameHistory, FrameLayout frameMyCinema,
      FrameLayout framePageInterest, FrameLayout framePreference, ImageView icon1, ImageView icon2,
      ImageView icon3, ImageView iconPageInterest, ImageView iconPreference, TextView labelMonCompte,
      TextView preferenceTextView, TextView text1, TextView textFriend, TextView textHistory,
      TextView textPageInterest) {
    this.rootView = rootView;
    this.containerMonCompte = containerMonCompte;
    this.flow = flow;
    this.frameFriends = frameFriends;
    this.frameHistory = frameHistory;
    this.frameMyCinema = frameMyCinema;
    this.framePageInterest = framePageInterest;
    this.framePreference = framePreference;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.iconPageInterest = iconPageInterest;
    this.iconPreference = iconPreference;
    this.labelMonCompte = labelMonCompte;
    this.preferenceTextView = preferenceTextView;
    this.text1 = text1;
    this.textFriend = textFriend;
    this.textHistory = textHistory;
    this.textPageInterest = textPageInterest;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root have nothing to resolve against
   * and are not applied.
   */
  public static MonCompteBlocNlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. Attaching happens here through addView, so parent
   * must be non-null whenever attachToParent is true.
   */
  public static MonCompteBlocNlBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.mon_compte_bloc_nl, parent, false);
    // bind runs after addView, so if a required view is missing, the root is already in parent
    // when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root itself serves as containerMonCompte. It must be a ConstraintLayout, or the cast
   * throws ClassCastException before any child is looked up.
   */
  public static MonCompteBlocNlBinding bind(View rootView) {
    int id;
    // Leaving this block early means a required child was not found, and id then holds that
    // child's ID.
    missingId: {
      ConstraintLayout containerMonCompte = (ConstraintLayout) rootView;

      // id is set before each lookup, so the error names the first missing view in this order,
      // even when several are missing.
      id = R.ViewIds.flow;
      Flow flow = (Flow) a.a_2.k(R.ViewIds.flow, rootView);
      if (flow == null) {
        break missingId;
      }

      id = R.ViewIds.frame_friends;
      FrameLayout frameFriends = (FrameLayout) a.a_2.k(R.ViewIds.frame_friends, rootView);
      if (frameFriends == null) {
        break missingId;
      }

      id = R.ViewIds.frame_history;
      FrameLayout frameHistory = (FrameLayout) a.a_2.k(R.ViewIds.frame_history, rootView);
      if (frameHistory == null) {
        break missingId;
      }

      id = R.ViewIds.frame_my_cinema;
      FrameLayout frameMyCinema = (FrameLayout) a.a_2.k(R.ViewIds.frame_my_cinema, rootView);
      if (frameMyCinema == null) {
        break missingId;
      }

      id = R.ViewIds.frame_page_interest;
      FrameLayout framePageInterest = (FrameLayout) a.a_2.k(R.ViewIds.frame_page_interest, rootView);
      if (framePageInterest == null) {
        break missingId;
      }

      id = R.ViewIds.frame_preference;
      FrameLayout framePreference = (FrameLayout) a.a_2.k(R.ViewIds.frame_preference, rootView);
      if (framePreference == null) {
        break missingId;
      }

      id = R.ViewIds.icon1;
      ImageView icon1 = (ImageView) a.a_2.k(R.ViewIds.icon1, rootView);
      if (icon1 == null) {
        break missingId;
      }

      id = R.ViewIds.icon2;
      ImageView icon2 = (ImageView) a.a_2.k(R.ViewIds.icon2, rootView);
      if (icon2 == null) {
        break missingId;
      }

      id = R.ViewIds.icon3;
      ImageView icon3 = (ImageView) a.a_2.k(R.ViewIds.icon3, rootView);
      if (icon3 == null) {
        break missingId;
      }

      id = R.ViewIds.icon_page_interest;
      ImageView iconPageInterest = (ImageView) a.a_2.k(R.ViewIds.icon_page_interest, rootView);
      if (iconPageInterest == null) {
        break missingId;
      }

      id = R.ViewIds.icon_preference;
      ImageView iconPreference = (ImageView) a.a_2.k(R.ViewIds.icon_preference, rootView);
      if (iconPreference == null) {
        break missingId;
      }

      id = R.ViewIds.label_mon_compte;
      TextView labelMonCompte = (TextView) a.a_2.k(R.ViewIds.label_mon_compte, rootView);
      if (labelMonCompte == null) {
        break missingId;
      }

      id = R.ViewIds.preference_textView;
      TextView preferenceTextView = (TextView) a.a_2.k(R.ViewIds.preference_textView, rootView);
      if (preferenceTextView == null) {
        break missingId;
      }

      id = R.ViewIds.text1;
      TextView text1 = (TextView) a.a_2.k(R.ViewIds.text1, rootView);
      if (text1 == null) {
        break missingId;
      }

      id = R.ViewIds.text_friend;
      TextView textFriend = (TextView) a.a_2.k(R.ViewIds.text_friend, rootView);
      if (textFriend == null) {
        break missingId;
      }

      id = R.ViewIds.text_history;
      TextView textHistory = (TextView) a.a_2.k(R.ViewIds.text_history, rootView);
      if (textHistory == null) {
        break missingId;
      }

      id = R.ViewIds.text_page_interest;
      TextView textPageInterest = (TextView) a.a_2.k(R.ViewIds.text_page_interest, rootView);
      if (textPageInterest == null) {
        break missingId;
      }

      // Only reached when all seventeen lookups returned non-null views.
      return new MonCompteBlocNlBinding((ConstraintLayout) rootView, containerMonCompte, flow,
          frameFriends, frameHistory, frameMyCinema, framePageInterest, framePreference, icon1,
          icon2, icon3, iconPageInterest, iconPreference, labelMonCompte, preferenceTextView, text1,
          textFriend, textHistory, textPageInterest);
    }
    // id was assigned from R.ViewIds just before the failed lookup. Its resource name is what the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
