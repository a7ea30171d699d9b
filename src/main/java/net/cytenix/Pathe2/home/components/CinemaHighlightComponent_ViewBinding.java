/*
 * Connects a CinemaHighlightComponent to its layout. The constructor looks up each required view
 * by id and stores it in the component's fields. It also attaches debounced click listeners, so
 * both the poster image and the ticket button call onTicketButtonClicked. unbind reverses this
 * once, nulling the fields and removing both listeners.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class CinemaHighlightComponent_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to detect a second
   * call.
   */
  private CinemaHighlightComponent target;
  
  private View viewPosterImage;
  
  private View viewTicketButton;
  
  public CinemaHighlightComponent_ViewBinding(final CinemaHighlightComponent target, View source) {
    this.target = target;
    
    View view;
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    // The poster view is found once and used both for the field and for the click handler.
    // Required lookups throw when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.posterImage, "field '_posterImage' and method 'onTicketButtonClicked'");
    target._posterImage = Utils.findRequiredViewAsType(view, R.id.posterImage, "field '_posterImage'", ImageView.class);
    viewPosterImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTicketButtonClicked();
      }
    });
    target._mprsRatingView = Utils.findRequiredViewAsType(source, R.id.mprsRating, "field '_mprsRatingView'",
      ImageView.class);
    target._mprsClassificationsView = Utils.findRequiredViewAsType(source, R.id.mprsClassifications, "field '_mprsClassificationsView'", LinearLayout.class);
    target._descriptionTextView = Utils.findRequiredViewAsType(source, R.id.description, "field '_descriptionTextView'", TextView.class);
    // The ticket button is not stored in the component. Only this binding holds it, so that unbind
    // can detach its listener.
    view = Utils.findRequiredView(source, R.id.ticketbutton, "method 'onTicketButtonClicked'");
    viewTicketButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTicketButtonClicked();
      }
    });
  }
  
  @Override
  public void unbind() {
    CinemaHighlightComponent target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target._title = null;
    target._posterImage = null;
    target._mprsRatingView = null;
    target._mprsClassificationsView = null;
    target._descriptionTextView = null;
    
    viewPosterImage.setOnClickListener(null);
    viewPosterImage = null;
    viewTicketButton.setOnClickListener(null);
    viewTicketButton = null;
  }
}
