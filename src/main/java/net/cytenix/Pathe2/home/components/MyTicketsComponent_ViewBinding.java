/*
 * Gives a MyTicketsComponent its required title text view and recycler view, plus its showAll
 * view. showAll comes from a plain findViewById and is null when the layout lacks it. unbind nulls
 * all three fields, and a second call throws IllegalStateException because the target was cleared
 * the first time.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class MyTicketsComponent_ViewBinding implements Unbinder {
  private MyTicketsComponent target;

  public MyTicketsComponent_ViewBinding(MyTicketsComponent target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.showAll = source.findViewById(R.id.showAll);
  }

  @Override
  public void unbind() {
    MyTicketsComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.showAll = null;
  }
}
