/*
 * Binds the three views of a crew row (the poster image and the name and role texts) into a
 * CrewAdapter.CastMemberViewHolder, and clears them on unbind. ButterKnife.bind in the holder's
 * constructor reaches this class through ButterKnife's naming convention.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class CrewAdapter$CastMemberViewHolder_ViewBinding implements Unbinder {
  private CrewAdapter.CastMemberViewHolder target;

  public CrewAdapter$CastMemberViewHolder_ViewBinding(CrewAdapter.CastMemberViewHolder target, View source) {
    this.target = target;

    target._castMemberPoster = Utils.findRequiredViewAsType(source, R.id.moviePoster, "field '_castMemberPoster'", ImageView.class);
    target._nameView = Utils.findRequiredViewAsType(source, R.id.name, "field '_nameView'", TextView.class);
    target._roleView = Utils.findRequiredViewAsType(source, R.id.role, "field '_roleView'", TextView.class);
  }

  @Override
  public void unbind() {
    CrewAdapter.CastMemberViewHolder target = this.target;
    // Guards against unbinding twice; the local variable shadows the field, so the field is nulled
    // before the holder's views are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._castMemberPoster = null;
    target._nameView = null;
    target._roleView = null;
  }
}
