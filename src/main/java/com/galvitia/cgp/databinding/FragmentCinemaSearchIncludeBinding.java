/*
 * Holds typed references to the views of the fragment_cinema_search_include layout, whose root is
 * a NestedScrollView. It can be inflated on its own through inflate. It can also wrap an included
 * view, which FragmentCinemaSearchBinding.bind does by calling bind directly. bind looks up the
 * required children in a fixed order and constructs the holder only when every one is found. The
 * first absent id stops the search and is reported in a NullPointerException. Every field is final
 * and set once, so a binding keeps the view instances found at bind time.
 */
package com.galvitia.cgp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cytenix.Pathe2.R;

public final class FragmentCinemaSearchIncludeBinding implements ViewBinding {
  /**
   * Root of this sub-layout; unlike the other fields, it is not looked up but cast from the view
   * given to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView cinemasCompare;

  @NonNull
  public final TextView cinemasFavoris;

  @NonNull
  public final TextView cinemasSelected;

  /**
   * Found by lookup under this root, so it is a descendant of the scroll view. It is a different
   * view from the field of the same name in FragmentCinemaSearchBinding, which holds that outer
   * layout's root.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutCinemasearch;

  @NonNull
  public final EditText edittextTextsearchCinemasearch;

  @NonNull
  public final ImageView iconeImageCompare;

  @NonNull
  public final ImageView iconeImageSelected;

  @NonNull
  public final ImageView imageviewCloseCinemas;

  @NonNull
  public final ConstraintLayout layoutCompare;

  @NonNull
  public final LinearLayout layoutLocationCinema;

  @NonNull
  public final RecyclerView recyclerviewResultCinemasearch;

  @NonNull
  public final TextView textAllCinemas;

  @NonNull
  public final TextView textAroundMe;

  @NonNull
  public final TextView textFindCinema;

  /**
   * Only bind calls this, after checking that each child argument is non-null.
   */
  private FragmentCinemaSearchIncludeBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView cinemasCompare, @NonNull TextView cinemasFavoris,
      @NonNull TextView cinemasSelected,
      @NonNull ConstraintLayout constraintLayoutCinemasearch,
      @NonNull EditText edittextTextsearchCinemasearch, @NonNull ImageView iconeImageCompare,
      @NonNull ImageView iconeImageSelected, @NonNull ImageView imageviewCloseCinemas,
      @NonNull ConstraintLayout layoutCompare, @NonNull LinearLayout layoutLocationCinema,
      @NonNull RecyclerView recyclerviewResultCinemasearch, @NonNull TextView textAllCinemas,
      @NonNull TextView textAroundMe, @NonNull TextView textFindCinema) {
    this.rootView = rootView;
    this.cinemasCompare = cinemasCompare;
    this.cinemasFavoris = cinemasFavoris;
    this.cinemasSelected = cinemasSelected;
    this.constraintLayoutCinemasearch = constraintLayoutCinemasearch;
    this.edittextTextsearchCinemasearch = edittextTextsearchCinemasearch;
    this.iconeImageCompare = iconeImageCompare;
    this.iconeImageSelected = iconeImageSelected;
    this.imageviewCloseCinemas = imageviewCloseCinemas;
    this.layoutCompare = layoutCompare;
    this.layoutLocationCinema = layoutLocationCinema;
    this.recyclerviewResultCinemasearch = recyclerviewResultCinemasearch;
    this.textAllCinemas = textAllCinemas;
    this.textAroundMe = textAroundMe;
    this.textFindCinema = textFindCinema;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no container layout parameters and stays detached.
   */
  @NonNull
  public static FragmentCinemaSearchIncludeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used by the inflater only for layout parameters; when attachToParent is true it must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentCinemaSearchIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cinema_search_include, parent, false);
    // Attaching happens before bind, so the view stays in parent even if a lookup then fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Used both after inflation and on the include_item view of the outer search layout. The given
   * view must be a NestedScrollView, because the cast in the return would fail otherwise.
   */
  @NonNull
  public static FragmentCinemaSearchIncludeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can report which one was absent.
    int id;
    // A failed lookup jumps past the return to the error code. Because the checks run in the order
    // shown, the reported id is the earliest missing one: if both cinemas_selected and
    // text_around_me are absent, only cinemas_selected is named.
    missingId: {
      id = R.id.cinemas_compare;
      TextView cinemasCompare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cinemasCompare == null) {
        break missingId;
      }

      id = R.id.cinemas_favoris;
      TextView cinemasFavoris = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cinemasFavoris == null) {
        break missingId;
      }

      id = R.id.cinemas_selected;
      TextView cinemasSelected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cinemasSelected == null) {
        break missingId;
      }

      id = R.id.constraintLayout_cinemasearch;
      ConstraintLayout constraintLayoutCinemasearch = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCinemasearch == null) {
        break missingId;
      }

      id = R.id.edittext_textsearch_cinemasearch;
      EditText edittextTextsearchCinemasearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (edittextTextsearchCinemasearch == null) {
        break missingId;
      }

      id = R.id.icone_image_compare;
      ImageView iconeImageCompare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconeImageCompare == null) {
        break missingId;
      }

      id = R.id.icone_image_selected;
      ImageView iconeImageSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconeImageSelected == null) {
        break missingId;
      }

      id = R.id.imageview_close_cinemas;
      ImageView imageviewCloseCinemas = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageviewCloseCinemas == null) {
        break missingId;
      }

      id = R.id.layout_compare;
      ConstraintLayout layoutCompare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCompare == null) {
        break missingId;
      }

      id = R.id.layout_location_cinema;
      LinearLayout layoutLocationCinema = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationCinema == null) {
        break missingId;
      }

      id = R.id.recyclerview_result_cinemasearch;
      RecyclerView recyclerviewResultCinemasearch = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewResultCinemasearch == null) {
        break missingId;
      }

      id = R.id.text_all_cinemas;
      TextView textAllCinemas = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAllCinemas == null) {
        break missingId;
      }

      id = R.id.text_around_me;
      TextView textAroundMe = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAroundMe == null) {
        break missingId;
      }

      id = R.id.text_find_cinema;
      TextView textFindCinema = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFindCinema == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the root is cast here, after the
      // lookups.
      return new FragmentCinemaSearchIncludeBinding((NestedScrollView) rootView, cinemasCompare,
          cinemasFavoris, cinemasSelected, constraintLayoutCinemasearch,
          edittextTextsearchCinemasearch, iconeImageCompare, iconeImageSelected,
          imageviewCloseCinemas, layoutCompare, layoutLocationCinema, recyclerviewResultCinemasearch,
          textAllCinemas, textAroundMe, textFindCinema);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
