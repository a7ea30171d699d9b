/*
 * Connects the mon_compte_bloc_nl layout to typed fields. inflate builds the view tree from
 * R.layout.mon_compte_bloc_nl and passes its root to bind. bind looks up each required child by
 * its R.id and keeps the references in public final fields, so callers that already hold an
 * inflated view get the same checks as inflate. A missing child stops binding with a
 * NullPointerException that names that id's resource. A root that is not a ConstraintLayout fails
 * on the cast instead. An instance holds view references and no other state.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class MonCompteBlocNlBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout so callers need no cast.
   */
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child, so this
   * field can never trigger the missing-view error.
   */
  public final ConstraintLayout containerMonCompte;

  /**
   * The Flow helper is found by id like the other children and must be present, or bind throws.
   */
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

  /**
   * Private, so instances come only from bind, which passes a reference for every field only after
   * each lookup has returned non-null.
   */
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
   * With a null parent, LayoutInflater does not turn the root element's layout_ attributes into
   * LayoutParams, so a caller that adds the returned root to a container must supply them.
   */
  public static MonCompteBlocNlBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to LayoutInflater so it can build LayoutParams even when nothing is attached.
   * Passing attachToParent as true with a null parent fails at addView.
   */
  public static MonCompteBlocNlBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is always false here and is done by addView below, because inflate with attach
    // set to true would return parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.mon_compte_bloc_nl, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs, so bind sees the same tree whichever way
      // attachment was chosen.
      parent.addView(root);
    }
    return bind(root);
  }

  public static MonCompteBlocNlBinding bind(View rootView) {
    // Holds the R.id of the lookup in progress. Each break follows an assignment, so the throw
    // below always has the id that failed.
    int id;
    // Any failed lookup breaks out of this labeled block, past the return, to the code that builds
    // the exception. A full pass returns from inside the block.
    missingId: {
      // This cast runs before any id is set. A root of the wrong type throws ClassCastException,
      // not the missing-view message.
      ConstraintLayout containerMonCompte = (ConstraintLayout) rootView;

      // Lookups run in field order and stop at the first null. If both flow and text1 are absent,
      // the message names only the resource of R.id.flow.
      id = R.id.flow;
      // A child that exists but has a different class throws ClassCastException at this cast, not
      // the missing-view error.
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, R.id.flow);
      if (flow == null) {
        break missingId;
      }

      id = R.id.frame_friends;
      FrameLayout frameFriends = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_friends);
      if (frameFriends == null) {
        break missingId;
      }

      id = R.id.frame_history;
      FrameLayout frameHistory = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_history);
      if (frameHistory == null) {
        break missingId;
      }

      id = R.id.frame_my_cinema;
      FrameLayout frameMyCinema = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_my_cinema);
      if (frameMyCinema == null) {
        break missingId;
      }

      id = R.id.frame_page_interest;
      FrameLayout framePageInterest = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_page_interest);
      if (framePageInterest == null) {
        break missingId;
      }

      id = R.id.frame_preference;
      FrameLayout framePreference = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame_preference);
      if (framePreference == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon1);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon2);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      ImageView icon3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon3);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon_page_interest;
      ImageView iconPageInterest = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_page_interest);
      if (iconPageInterest == null) {
        break missingId;
      }

      id = R.id.icon_preference;
      ImageView iconPreference = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icon_preference);
      if (iconPreference == null) {
        break missingId;
      }

      id = R.id.label_mon_compte;
      TextView labelMonCompte = (TextView) ViewBindings.findChildViewById(rootView, R.id.label_mon_compte);
      if (labelMonCompte == null) {
        break missingId;
      }

      id = R.id.preference_textView;
      TextView preferenceTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.preference_textView);
      if (preferenceTextView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.text1);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_friend;
      TextView textFriend = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_friend);
      if (textFriend == null) {
        break missingId;
      }

      id = R.id.text_history;
      TextView textHistory = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_history);
      if (textHistory == null) {
        break missingId;
      }

      id = R.id.text_page_interest;
      TextView textPageInterest = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_page_interest);
      if (textPageInterest == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as containerMonCompte, so both fields
      // refer to the same layout.
      return new MonCompteBlocNlBinding((ConstraintLayout) rootView, containerMonCompte, flow,
          frameFriends, frameHistory, frameMyCinema, framePageInterest, framePreference, icon1,
          icon2, icon3, iconPageInterest, iconPreference, labelMonCompte, preferenceTextView, text1,
          textFriend, textHistory, textPageInterest);
    }
    // id was assigned from R.id just before the failed lookup. Its resource name is what the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, in package:type/entry
    // form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
