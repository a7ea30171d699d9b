/*
 * Connects a MovieInformationComponent to its layout. The constructor finds five required text
 * views and the more-info button in the source view, stores them in the component's fields, and
 * attaches a click listener that calls onMoreInfoButtonClicked. unbind reverses this by clearing
 * the fields and the listener, and it can run only once.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class MovieInformationComponent_ViewBinding implements Unbinder {
  private MovieInformationComponent target;

  /**
   * Kept so that unbind can still remove the click listener after the component's own
   * _moreInfoButton field has been nulled.
   */
  private View moreInfoButtonView;

  public MovieInformationComponent_ViewBinding(final MovieInformationComponent target,
      View source) {
    this.target = target;

    View view;
    target._intro = Utils.findRequiredViewAsType(source, R.id.intro, "field '_intro'", TextView.class);
    target._genresView = Utils.findRequiredViewAsType(source, R.id.genres, "field '_genresView'", TextView.class);
    target._genreLabel = Utils.findRequiredViewAsType(source, R.id.genreLabel, "field '_genreLabel'", TextView.class);
    target._versionsLabel = Utils.findRequiredViewAsType(source, R.id.versionsLabel, "field '_versionsLabel'", TextView.class);
    target._versions = Utils.findRequiredViewAsType(source, R.id.versions, "field '_versions'", TextView.class);
    // A single lookup serves both the field and the click handler, so the message names both; a
    // missing view then reports each binding that depends on it.
    view = Utils.findRequiredView(source, R.id.moreInfoButton, "field '_moreInfoButton' and method 'onMoreInfoButtonClicked'");
    target._moreInfoButton = Utils.castView(view, R.id.moreInfoButton, "field '_moreInfoButton'", TextView.class);
    moreInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreInfoButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MovieInformationComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._intro = null;
    target._genresView = null;
    target._genreLabel = null;
    target._versionsLabel = null;
    target._versions = null;
    target._moreInfoButton = null;

    // Uses the held view rather than target._moreInfoButton, because that field was cleared a few
    // lines earlier.
    moreInfoButtonView.setOnClickListener(null);
    moreInfoButtonView = null;
  }
}
