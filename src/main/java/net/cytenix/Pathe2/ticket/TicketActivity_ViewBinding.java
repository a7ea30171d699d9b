/*
 * Wires a TicketActivity to its layout. The parent binding's constructor runs first, then this one
 * fills the toolbar, header, footer and timer fields and routes footerNextButton clicks to
 * onFooterNextClicked. unbind reverses this work and may be called only once.
 */
package net.cytenix.Pathe2.ticket;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.base.BaseActivity_ViewBinding;

/**
 * Binds TicketActivity's views on top of the base binding. unbind clears this class's fields
 * first, then the base's.
 */
public final class TicketActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Typed as TicketActivity so the subclass fields can be set. unbind nulls it, and that null is
   * what the second-call check tests.
   */
  private TicketActivity target;

  private View footerNextButtonView;

  public TicketActivity_ViewBinding(final TicketActivity target, View source) {
    // The parent constructor binds first, so its views are already in place before any field here
    // is set.
    super(target, source);

    this.target = target;

    // A missing id throws at once, naming the field in the message. A view of the wrong class
    // throws from the typed lookups.
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.headerView = Utils.findRequiredView(source, R.id.header, "field 'headerView'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.footer, "field 'footerView'", RelativeLayout.class);
    target.footerTitleTextView = Utils.findRequiredViewAsType(source, R.id.footerTitle, "field 'footerTitleTextView'", TextView.class);
    target.footerSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.footerSubtitle, "field 'footerSubtitleTextView'", TextView.class);
    target.footerProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'footerProgressBar'", ProgressBar.class);
    View view;
    // This untyped lookup feeds the listener, and a second typed lookup inside it feeds the field.
    // A view that is not a Button throws there.
    view = Utils.findRequiredView(source, R.id.footerNextButton, "method 'onFooterNextClicked'");
    // The field and the click listener come from the same footerNextButton view.
    target.footerNextButton = Utils.findRequiredViewAsType(view, R.id.footerNextButton, "field 'footerNextButton'", Button.class);
    footerNextButtonView = view;
    // Debounced, so several quick taps on the footer button call onFooterNextClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFooterNextClicked();
      }
    });
    target.timerView = Utils.findRequiredViewAsType(source, R.id.timerView, "field 'timerView'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.headerView = null;
    target.toolbarTitle = null;
    target.footerView = null;
    target.footerTitleTextView = null;
    target.footerSubtitleTextView = null;
    target.footerProgressBar = null;
    target.footerNextButton = null;
    target.timerView = null;

    // The listener is removed through the saved view, because target.footerNextButton was already
    // nulled above.
    footerNextButtonView.setOnClickListener(null);
    footerNextButtonView = null;

    // The base binding is released last, after this class's fields and listener.
    super.unbind();
  }
}
