/*
 * Binds a projection row's checkbox and title into its holder and clears them again. The
 * constructor looks up both views by id in the source view. unbind nulls them and throws on a
 * second call, since target is cleared on the first.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

@UiThread
public class ProjectionAdapter$ProjectionViewHolder_ViewBinding implements Unbinder {
  private ProjectionAdapter.ProjectionViewHolder target;

  @UiThread
  public ProjectionAdapter$ProjectionViewHolder_ViewBinding(ProjectionAdapter.ProjectionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or of the wrong type, so list_item must contain a
    // CheckBox and a TextView with these ids.
    target._checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field '_checkbox'", CheckBox.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field '_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectionAdapter.ProjectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._checkbox = null;
    target._title = null;
  }
}
