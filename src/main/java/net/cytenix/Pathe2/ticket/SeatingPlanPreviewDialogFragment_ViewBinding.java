/*
 * Connects a SeatingPlanPreviewDialogFragment to its inflated layout. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and attaches click listeners that
 * call the fragment's handlers. The fragment keeps this object as its Unbinder and calls unbind in
 * onDestroyView, which undoes both steps. The constructor needs the fully inflated layout, because
 * every lookup is required.
 */
package net.cytenix.Pathe2.ticket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

/**
 * Binds the fragment's views and click handlers. unbind clears the fields and listeners again.
 */
public class SeatingPlanPreviewDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. That null is what the second-call check in unbind
   * tests.
   */
  private SeatingPlanPreviewDialogFragment target;

  /**
   * The three view fields keep their own references. This lets unbind still remove the listeners
   * after the fragment's fields are nulled, including for the arrow views the fragment never
   * stores.
   */
  private View timesAndTicketsButtonView;

  private View arrowHolderView;

  private View arrowDownView;

  public SeatingPlanPreviewDialogFragment_ViewBinding(final SeatingPlanPreviewDialogFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source. The typed variant also throws
    // if the view is not a SeatPlanPreview.
    target._seatPlanView = Utils.findRequiredViewAsType(source, R.id.seatPlanView, "field '_seatPlanView'", SeatPlanPreview.class);
    View view;
    view = Utils.findRequiredView(source, R.id.timesAndTicketsButton, "field '_timesAndTicketsButton' and method 'onTimesAndTicketsButtonClicked'");
    target._timesAndTicketsButton = view;
    timesAndTicketsButtonView = view;
    // DebouncingOnClickListener ignores another click that arrives before the main thread has
    // handled the first, so a quick double tap opens the ticket flow or web page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTimesAndTicketsButtonClicked();
      }
    });
    target._movieHeader = Utils.findRequiredView(source, R.id.movieHeader, "field '_movieHeader'");
    target._screenTextView = Utils.findRequiredView(source, R.id.screenTextView, "field '_screenTextView'");
    target._previewNotAvailableLabel = Utils.findRequiredView(source, R.id.previewNotAvailableLabel, "field '_previewNotAvailableLabel'");
    target._loadProgressWheel = Utils.findRequiredView(source, R.id.loadProgressWheel, "field '_loadProgressWheel'");
    // arrowHolder and arrowDown are wired only for clicks and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.arrowHolder, "method 'onArrowHolderClicked'");
    arrowHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowHolderClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.arrowDown, "method 'onArrowDownClicked'");
    arrowDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onArrowDownClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SeatingPlanPreviewDialogFragment target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._seatPlanView = null;
    target._timesAndTicketsButton = null;
    target._movieHeader = null;
    target._screenTextView = null;
    target._previewNotAvailableLabel = null;
    target._loadProgressWheel = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    timesAndTicketsButtonView.setOnClickListener(null);
    timesAndTicketsButtonView = null;
    arrowHolderView.setOnClickListener(null);
    arrowHolderView = null;
    arrowDownView.setOnClickListener(null);
    arrowDownView = null;
  }
}
