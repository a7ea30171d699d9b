/*
 * Wires the showtime fragment's day and schedule lists, header and sort drawer to the layout,
 * after the cinema-selector base binding has run. The fragment's fields receive the sort button,
 * both recycler views, the selected-sort text, both radio buttons and the header text. Clicks go
 * to four fragment handlers. The popular and time sort choices each take clicks from three views,
 * the radio button, its text and its description, so a tap anywhere on that row calls the same
 * handler. Each view given a listener is also kept in a private field so unbind can remove its
 * listener, and unbind calls the base unbind last.
 */
package net.cytenix.Pathe2.showtime;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.cinema.ContentFragmentWithCinemaSelector_ViewBinding;

public final class ShowtimeFragment_ViewBinding extends ContentFragmentWithCinemaSelector_ViewBinding {
  private ShowtimeFragment target;

  private View sortButtonView;

  private View radioPopularView;

  private View radioTimeView;

  private View rightDrawerCloseButtonView;

  private View descriptionPopularView;

  private View descriptionTimeView;

  private View textPopularView;

  private View textTimeView;

  public ShowtimeFragment_ViewBinding(final ShowtimeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is found once for the click listener, then looked up again from itself to check
    // that it is a Button. That second lookup succeeds because findViewById matches the view's own
    // id.
    view = Utils.findRequiredView(source, R.id.sortButton, "field 'sortButton' and method 'onSortButtonClicked'");
    target.sortButton = Utils.findRequiredViewAsType(view, R.id.sortButton, "field 'sortButton'", Button.class);
    sortButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortButtonClicked();
      }
    });
    // These views have no click handler, so only the fragment's fields are set and no private
    // reference is kept.
    target.daysRecyclerView = Utils.findRequiredViewAsType(source, R.id.daysRecyclerView, "field 'daysRecyclerView'", RecyclerView.class);
    target.scheduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.scheduleRecyclerView, "field 'scheduleRecyclerView'", RecyclerView.class);
    target.rightDrawerSelectedSortTextView = Utils.findRequiredViewAsType(source, R.id.rightDrawerSelectedSortTextView, "field 'rightDrawerSelectedSortTextView'", TextView.class);
    // The same two-step lookup as the sort button is used, first for the listener and then for the
    // RadioButton field.
    view = Utils.findRequiredView(source, R.id.radio_popular, "field 'radioPopular' and method 'onRadioPopularClicked'");
    target.radioPopular = Utils.findRequiredViewAsType(view, R.id.radio_popular, "field 'radioPopular'", RadioButton.class);
    radioPopularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioPopularClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_time, "field 'radioTime' and method 'onRadioTimeClicked'");
    target.radioTime = Utils.findRequiredViewAsType(view, R.id.radio_time, "field 'radioTime'", RadioButton.class);
    radioTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioTimeClicked();
      }
    });
    target.headerTextView = Utils.findRequiredViewAsType(source, R.id.headerTextView, "field 'headerTextView'", TextView.class);
    // The close button gets a handler but no fragment field, so the fragment only reacts to it and
    // never touches it directly.
    view = Utils.findRequiredView(source, R.id.rightDrawerCloseButton, "method 'onRightDrawerCloseButtonClicked'");
    rightDrawerCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightDrawerCloseButtonClicked();
      }
    });
    // The text and description views have no field of their own. They exist here only to widen the
    // tap target of each choice, so onRadioPopularClicked and onRadioTimeClicked can each be
    // reached from three views.
    view = Utils.findRequiredView(source, R.id.text_popular, "method 'onRadioPopularClicked'");
    textPopularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioPopularClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.description_popular, "method 'onRadioPopularClicked'");
    descriptionPopularView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioPopularClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_time, "method 'onRadioTimeClicked'");
    textTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioTimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.description_time, "method 'onRadioTimeClicked'");
    descriptionTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRadioTimeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ShowtimeFragment target = this.target;
    // A second unbind throws here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sortButton = null;
    target.daysRecyclerView = null;
    target.scheduleRecyclerView = null;
    target.rightDrawerSelectedSortTextView = null;
    target.radioPopular = null;
    target.radioTime = null;
    target.headerTextView = null;

    // Every anonymous listener refers to the fragment, so it is removed before the view references
    // are dropped. This keeps the views from holding the fragment after unbind.
    sortButtonView.setOnClickListener(null);
    sortButtonView = null;
    radioPopularView.setOnClickListener(null);
    radioPopularView = null;
    radioTimeView.setOnClickListener(null);
    radioTimeView = null;
    rightDrawerCloseButtonView.setOnClickListener(null);
    rightDrawerCloseButtonView = null;
    textPopularView.setOnClickListener(null);
    textPopularView = null;
    descriptionPopularView.setOnClickListener(null);
    descriptionPopularView = null;
    textTimeView.setOnClickListener(null);
    textTimeView = null;
    descriptionTimeView.setOnClickListener(null);
    descriptionTimeView = null;

    // The base class clears its own bindings after this class has cleared the fields it added.
    super.unbind();
  }
}
