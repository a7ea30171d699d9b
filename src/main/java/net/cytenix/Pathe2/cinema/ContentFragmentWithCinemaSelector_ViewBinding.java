/*
 * Binds the cinema selector's drawer, the two cinema lists, the count and selection labels, the
 * favourites header and the tutorial layout to the fragment, and routes four button clicks to its
 * handlers. The constructor calls super first so the inherited views are bound, then assigns this
 * class's views. unbind() reverses the work: it releases this class's fields and listeners, then
 * delegates to super. Each clickable view is kept in a field so unbind() detaches exactly the
 * listener attached here, and a binding may be unbound only once.
 */
package net.cytenix.Pathe2.cinema;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.home.ContentFragment_ViewBinding;

public class ContentFragmentWithCinemaSelector_ViewBinding extends ContentFragment_ViewBinding {
  /**
   * Non-null from construction until unbind(); null afterwards marks the binding as cleared.
   */
  private ContentFragmentWithCinemaSelector target;

  /**
   * Stays null when the layout has no theater button, which is the signal unbind() checks.
   */
  private View theaterButtonView;

  private View clearNonFavoriteCinemasButtonView;

  private View clearFavouriteCinemasButtonView;

  private View leftDrawerCloseButtonView;

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public ContentFragmentWithCinemaSelector_ViewBinding(final ContentFragmentWithCinemaSelector target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails when the id is missing, so construction stops instead of leaving
    // a required field null.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.nonFavoriteCinemasListView = Utils.findRequiredViewAsType(source, R.id.nonFavoriteCinemasListView, "field 'nonFavoriteCinemasListView'", ExpandableListView.class);
    target.favoriteTheaterListView = Utils.findRequiredViewAsType(source, R.id.favoriteCinemasListView, "field 'favoriteTheaterListView'", RecyclerView.class);
    target.selectedNonFavoriteCinemaCountTextView = Utils.findRequiredViewAsType(source, R.id.selectedNonFavoriteCinemaCountTextView, "field 'selectedNonFavoriteCinemaCountTextView'", TextView.class);
    target.selectedFavoriteCinemaCountTextView = Utils.findRequiredViewAsType(source, R.id.selectedFavoriteCinemaCountTextView, "field 'selectedFavoriteCinemaCountTextView'", TextView.class);
    target.leftDrawerSelectedCinemaTextView = Utils.findRequiredViewAsType(source, R.id.leftDrawerSelectedCinemaTextView, "field 'leftDrawerSelectedCinemaTextView'", TextView.class);
    target.favoriteListHeaderLayout = Utils.findRequiredViewAsType(source, R.id.favoriteListHeader, "field 'favoriteListHeaderLayout'", RelativeLayout.class);
    // The theater button may be absent from the layout
    view = source.findViewById(R.id.theaterButton);
    // castView on a null view yields null, so theaterButton is null when the button is absent and
    // the block below is skipped.
    target.theaterButton = Utils.castView(view, R.id.theaterButton, "field 'theaterButton'", Button.class);
    if (view != null) {
      // Remembered only when present. unbind() relies on this null to skip the optional button.
      theaterButtonView = view;
      // The debouncing listener drops a click that follows another too closely, so a quick double
      // tap calls the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onTheaterButtonClicked();
        }
      });
    }
    target.tutorialLayout = Utils.findRequiredViewAsType(source, R.id.tutorial, "field 'tutorialLayout'", RelativeLayout.class);
    // findRequiredView throws if the id is missing, so these three button views are never null
    // after construction. unbind() therefore clears them without null checks.
    view = Utils.findRequiredView(source, R.id.clearNonFavoriteCinemasButton, "method 'onClearNonFavoritesButtonClicked'");
    // Keeping the view lets unbind() reach it without looking it up again.
    clearNonFavoriteCinemasButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClearNonFavoritesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearFavouriteCinemasButton, "method 'onFavoriteDeleteButtonClicked'");
    clearFavouriteCinemasButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFavoriteDeleteButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftDrawerCloseButton, "method 'onLeftDrawerCloseButtonClicked'");
    leftDrawerCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeftDrawerCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ContentFragmentWithCinemaSelector target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a repeated call throws at the check above and never
    // works on views that are already released.
    this.target = null;

    target.drawerLayout = null;
    target.nonFavoriteCinemasListView = null;
    target.favoriteTheaterListView = null;
    target.selectedNonFavoriteCinemaCountTextView = null;
    target.selectedFavoriteCinemaCountTextView = null;
    target.leftDrawerSelectedCinemaTextView = null;
    target.favoriteListHeaderLayout = null;
    // Nulled unconditionally, since assigning null is harmless when the optional button was never
    // found.
    target.theaterButton = null;
    target.tutorialLayout = null;

    // Only the optional theater button needs a null check.
    if (theaterButtonView != null) {
      theaterButtonView.setOnClickListener(null);
      theaterButtonView = null;
    }
    // Removing each listener drops the reference its anonymous class holds to the fragment.
    clearNonFavoriteCinemasButtonView.setOnClickListener(null);
    clearNonFavoriteCinemasButtonView = null;
    clearFavouriteCinemasButtonView.setOnClickListener(null);
    clearFavouriteCinemasButtonView = null;
    leftDrawerCloseButtonView.setOnClickListener(null);
    leftDrawerCloseButtonView = null;

    // Called last, after this class's fields and listeners are released.
    super.unbind();
  }
}
