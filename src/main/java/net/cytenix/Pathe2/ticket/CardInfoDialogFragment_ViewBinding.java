/*
 * Binds the card info dialog's views onto its fragment's fields and wires the close button, then
 * undoes all of it in unbind. The constructor fills the target's fields and remembers the button,
 * and unbind clears them and may run only once.
 */
package net.cytenix.Pathe2.ticket;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import net.cytenix.Pathe2.R;

public final class CardInfoDialogFragment_ViewBinding implements Unbinder {
  private CardInfoDialogFragment cardInfoFragment;

  private View cardInfoCloseButton;

  public CardInfoDialogFragment_ViewBinding(final CardInfoDialogFragment target, View source) {
    this.cardInfoFragment = target;

    target.pageTitle = Utils.findRequiredViewAsType(source, R.id.page_title, "field 'pageTitle'", TextView.class);
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoTextView'", TextView.class);

    View view;
    // The description string only appears in the exception thrown when the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.close_button, "method 'onCloseButtonClicked'");
    cardInfoCloseButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CardInfoDialogFragment target = this.cardInfoFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.cardInfoFragment = null;

    target.pageTitle = null;
    target.infoTextView = null;

    // Removing the listener drops the anonymous class, which holds the fragment, so the button no
    // longer calls into it.
    cardInfoCloseButton.setOnClickListener(null);
    this.cardInfoCloseButton = null;
  }
}
