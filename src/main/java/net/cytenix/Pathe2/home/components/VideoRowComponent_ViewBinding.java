/*
 * Assigns the title and recycler view of a VideoRowComponent from its layout by id, throwing if
 * either is absent or of the wrong type; unbind() clears both fields and throws if called a second
 * time.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class VideoRowComponent_ViewBinding implements Unbinder {
  private VideoRowComponent target;

  public VideoRowComponent_ViewBinding(VideoRowComponent target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoRowComponent target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
