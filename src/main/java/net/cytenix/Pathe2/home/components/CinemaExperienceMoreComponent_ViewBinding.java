/*
 * Binds a CinemaExperienceMoreComponent to its view tree by looking up the title and recycler view
 * by id into the component's fields. The component's constructor configures the recycler view
 * right after binding, so this lookup must succeed first. unbind nulls both fields once.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class CinemaExperienceMoreComponent_ViewBinding implements Unbinder {
  private CinemaExperienceMoreComponent target;

  public CinemaExperienceMoreComponent_ViewBinding(CinemaExperienceMoreComponent target,
      View source) {
    this.target = target;

    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CinemaExperienceMoreComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
    target._recyclerView = null;
  }
}
