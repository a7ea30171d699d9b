/*
 * Wires a MovieCollectionFragment's views and click handlers from an inflated layout, and undoes
 * that wiring on unbind. The constructor looks up each required view by id in the source view and
 * assigns it into the fragment's fields. It also attaches debounced click listeners to three
 * delete controls, each of which calls back into the fragment. Those three controls are kept in
 * this object so unbind can detach their listeners. unbind may run only once: it clears the
 * target, nulls every field the constructor set and removes the listeners.
 */
package net.cytenix.Pathe2.home;

import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ksoichiro.android.observablescrollview.ObservableRecyclerView;

import net.cytenix.Pathe2.R;

public class MovieCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared, so a second unbind throws.
   */
  private MovieCollectionFragment target;

  /**
   * Held only so unbind can remove the click listener; this control is not stored in any fragment
   * field.
   */
  private View deleteProjectionsView;

  private View deleteGenresView;

  private View deleteRatingView;

  public MovieCollectionFragment_ViewBinding(final MovieCollectionFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    fragment._rvSectionView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_rvSectionView'", ObservableRecyclerView.class);
    fragment._projectionVersionsLabel = Utils.findRequiredViewAsType(source, R.id.projectionVersionsLabel, "field '_projectionVersionsLabel'", TextView.class);
    fragment._projectionRecyclerView = Utils.findRequiredViewAsType(source, R.id.projectionRecyclerView, "field '_projectionRecyclerView'", RecyclerView.class);
    fragment._genresLabel = Utils.findRequiredViewAsType(source, R.id.genresLabel, "field '_genresLabel'", TextView.class);
    fragment._genresRecyclerView = Utils.findRequiredViewAsType(source, R.id.genresRecyclerView, "field '_genresRecyclerView'", RecyclerView.class);
    fragment._ratingLabel = Utils.findRequiredViewAsType(source, R.id.ratingLabel, "field '_ratingLabel'", TextView.class);
    fragment._ratingRecyclerView = Utils.findRequiredViewAsType(source, R.id.ratingRecyclerView, "field '_ratingRecyclerView'", RecyclerView.class);
    fragment._drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field '_drawerLayout'",
        DrawerLayout.class);
    // Stored as a plain View, so no class check is made for the drawer content.
    fragment._leftDrawer = Utils.findRequiredView(source, R.id.leftDrawer, "field '_leftDrawer'");
    view = Utils.findRequiredView(source, R.id.deleteProjections, "method 'onDeleteProjectionsClicked'");
    deleteProjectionsView = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until a re-enable posted
    // to the main thread runs, so a quick double tap calls the fragment method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onDeleteProjectionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteGenres, "method 'onDeleteGenresClicked'");
    deleteGenresView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onDeleteGenresClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteRating, "method 'onDeleteRatingsClicked'");
    deleteRatingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onDeleteRatingsClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MovieCollectionFragment fragment = this.target;
    // Guards against unbinding twice.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    fragment._rvSectionView = null;
    fragment._projectionVersionsLabel = null;
    fragment._projectionRecyclerView = null;
    fragment._genresLabel = null;
    fragment._genresRecyclerView = null;
    fragment._ratingLabel = null;
    fragment._ratingRecyclerView = null;
    fragment._drawerLayout = null;
    fragment._leftDrawer = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment along with
    // the views.
    deleteProjectionsView.setOnClickListener(null);
    deleteProjectionsView = null;
    deleteGenresView.setOnClickListener(null);
    deleteGenresView = null;
    deleteRatingView.setOnClickListener(null);
    deleteRatingView = null;
  }
}
