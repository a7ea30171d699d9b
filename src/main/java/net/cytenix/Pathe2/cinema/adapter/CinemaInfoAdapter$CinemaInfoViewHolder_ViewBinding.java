/*
 * Binds the title and value text views of one cinema-info row onto its view holder. Both are
 * required, so a layout lacking either id fails when the holder is created. unbind nulls both
 * fields and throws if it is called a second time.
 */
package net.cytenix.Pathe2.cinema.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class CinemaInfoAdapter$CinemaInfoViewHolder_ViewBinding implements Unbinder {
  private CinemaInfoAdapter.CinemaInfoViewHolder target;

  public CinemaInfoAdapter$CinemaInfoViewHolder_ViewBinding(CinemaInfoAdapter.CinemaInfoViewHolder target,
      View source) {
    this.target = target;

    target._titleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field '_titleTextView'", TextView.class);
    target._valueTextView = Utils.findRequiredViewAsType(source, R.id.value, "field '_valueTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CinemaInfoAdapter.CinemaInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a second unbind throw at the guard above.
    this.target = null;

    target._titleTextView = null;
    target._valueTextView = null;
  }
}
