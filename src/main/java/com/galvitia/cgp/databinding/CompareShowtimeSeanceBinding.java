/*
 * Holds typed references to the views of the compare_showtime_seance layout, so callers can reach
 * them without repeated id lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes an already inflated view straight to
 * bind. bind finds every required child by id, casts each to its expected widget type and hands
 * them all to the private constructor. If any child is absent it throws rather than return a
 * partly filled binding. The instance then only stores references and has no other state or
 * behavior.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import net.cytenix.Pathe2.R;

/**
 * Every public field is final and non-null once built, because the private constructor is reached
 * only through bind, which refuses to build when a view is missing.
 */
public final class CompareShowtimeSeanceBinding implements ViewBinding {
  /**
   * The card the layout inflates to; getRoot returns it, and it is the same object as
   * showtimeCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Group groupSoldout;

  @NonNull
  public final ImageView imageviewTagAudioDescription;

  @NonNull
  public final ImageView imageviewTagDeaf;

  @NonNull
  public final ImageView imageviewTagPmr;

  @NonNull
  public final ImageView imageviewTagRelax;

  @NonNull
  public final RecyclerView recyclerTags;

  @NonNull
  public final RecyclerView recyclerTagsImages;

  @NonNull
  public final RecyclerView recyclerTagsText;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot refer to one
   * view.
   */
  @NonNull
  public final MaterialCardView showtimeCardView;

  @NonNull
  public final ConstraintLayout showtimeSeance;

  @NonNull
  public final View soldoutShadow;

  @NonNull
  public final TextView soldoutText;

  @NonNull
  public final TextView specialTitleTextView;

  @NonNull
  public final TextView textviewEndHourFilm;

  @NonNull
  public final TextView textviewHourFilm;

  @NonNull
  public final TextView textviewTag1Film;

  @NonNull
  public final TextView textviewVersionFilm;

  /**
   * Instances come only from bind, which has already checked every argument for null; the
   * arguments are stored as given.
   */
  private CompareShowtimeSeanceBinding(@NonNull MaterialCardView rootView,
      @NonNull Group groupSoldout, @NonNull ImageView imageviewTagAudioDescription,
      @NonNull ImageView imageviewTagDeaf, @NonNull ImageView imageviewTagPmr,
      @NonNull ImageView imageviewTagRelax, @NonNull RecyclerView recyclerTags,
      @NonNull RecyclerView recyclerTagsImages, @NonNull RecyclerView recyclerTagsText,
      @NonNull MaterialCardView showtimeCardView, @NonNull ConstraintLayout showtimeSeance,
      @NonNull View soldoutShadow, @NonNull TextView soldoutText,
      @NonNull TextView specialTitleTextView, @NonNull TextView textviewEndHourFilm,
      @NonNull TextView textviewHourFilm, @NonNull TextView textviewTag1Film,
      @NonNull TextView textviewVersionFilm) {
    this.rootView = rootView;
    this.groupSoldout = groupSoldout;
    this.imageviewTagAudioDescription = imageviewTagAudioDescription;
    this.imageviewTagDeaf = imageviewTagDeaf;
    this.imageviewTagPmr = imageviewTagPmr;
    this.imageviewTagRelax = imageviewTagRelax;
    this.recyclerTags = recyclerTags;
    this.recyclerTagsImages = recyclerTagsImages;
    this.recyclerTagsText = recyclerTagsText;
    this.showtimeCardView = showtimeCardView;
    this.showtimeSeance = showtimeSeance;
    this.soldoutShadow = soldoutShadow;
    this.soldoutText = soldoutText;
    this.specialTitleTextView = specialTitleTextView;
    this.textviewEndHourFilm = textviewEndHourFilm;
    this.textviewHourFilm = textviewHourFilm;
    this.textviewTag1Film = textviewTag1Film;
    this.textviewVersionFilm = textviewVersionFilm;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompareShowtimeSeanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompareShowtimeSeanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; passing parent still lets it build layout params
    // for the root from that parent's type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.compare_showtime_seance, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but a true attachToParent with a null parent throws
      // NullPointerException here, so callers must supply a parent whenever they ask to attach.
      parent.addView(root);
    }
    // Binding runs after addView, so if a required view is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static CompareShowtimeSeanceBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, while full success returns
    // from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.group_soldout;
      // findChildViewById searches the root's descendants but not the root itself; the cast throws
      // ClassCastException if the view with this id has another type.
      Group groupSoldout = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupSoldout == null) {
        break missingId;
      }

      id = R.id.imageview_tag_audio_description;
      ImageView imageviewTagAudioDescription = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewTagAudioDescription == null) {
        break missingId;
      }

      id = R.id.imageview_tag_deaf;
      ImageView imageviewTagDeaf = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewTagDeaf == null) {
        break missingId;
      }

      id = R.id.imageview_tag_pmr;
      ImageView imageviewTagPmr = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewTagPmr == null) {
        break missingId;
      }

      id = R.id.imageview_tag_relax;
      ImageView imageviewTagRelax = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewTagRelax == null) {
        break missingId;
      }

      id = R.id.recycler_tags;
      RecyclerView recyclerTags = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTags == null) {
        break missingId;
      }

      id = R.id.recycler_tags_images;
      RecyclerView recyclerTagsImages = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTagsImages == null) {
        break missingId;
      }

      id = R.id.recycler_tags_text;
      RecyclerView recyclerTagsText = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerTagsText == null) {
        break missingId;
      }

      // The card is the root itself, which findChildViewById skips, so it is cast rather than
      // looked up; a root that is not a MaterialCardView throws ClassCastException here, only
      // after the first eight lookups succeeded.
      MaterialCardView showtimeCardView = (MaterialCardView) rootView;

      id = R.id.showtime_seance;
      ConstraintLayout showtimeSeance = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (showtimeSeance == null) {
        break missingId;
      }

      id = R.id.soldout_shadow;
      // No cast: the field is typed as a plain View, so any widget carrying this id is accepted.
      View soldoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (soldoutShadow == null) {
        break missingId;
      }

      id = R.id.soldout_text;
      TextView soldoutText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldoutText == null) {
        break missingId;
      }

      id = R.id.special_title_textView;
      TextView specialTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (specialTitleTextView == null) {
        break missingId;
      }

      id = R.id.textview_end_hour_film;
      TextView textviewEndHourFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewEndHourFilm == null) {
        break missingId;
      }

      id = R.id.textview_hour_film;
      TextView textviewHourFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewHourFilm == null) {
        break missingId;
      }

      id = R.id.textview_tag1_film;
      TextView textviewTag1Film = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTag1Film == null) {
        break missingId;
      }

      id = R.id.textview_version_film;
      TextView textviewVersionFilm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewVersionFilm == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the root is cast again here and
      // is the same object as showtimeCardView.
      return new CompareShowtimeSeanceBinding((MaterialCardView) rootView, groupSoldout,
          imageviewTagAudioDescription, imageviewTagDeaf, imageviewTagPmr, imageviewTagRelax,
          recyclerTags, recyclerTagsImages, recyclerTagsText, showtimeCardView, showtimeSeance, soldoutShadow, soldoutText,
          specialTitleTextView, textviewEndHourFilm, textviewHourFilm, textviewTag1Film,
          textviewVersionFilm);
    }
    // id still holds the lookup that failed, so the message names only the first missing view in
    // the order above; if both soldout_text and textview_hour_film are absent, only soldout_text
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
