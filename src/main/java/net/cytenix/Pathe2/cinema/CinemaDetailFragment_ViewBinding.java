/*
 * Extends the content-fragment binding for CinemaDetailFragment by binding a drawer layout and a
 * progress view, both required. The parent constructor runs first and binds the inherited fields.
 * unbind clears this class's two fields before delegating to the parent's unbind, and each class
 * keeps its own target and guard.
 */
package net.cytenix.Pathe2.cinema;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.home.ContentFragment_ViewBinding;

public final class CinemaDetailFragment_ViewBinding extends ContentFragment_ViewBinding {
  private CinemaDetailFragment target;

  public CinemaDetailFragment_ViewBinding(CinemaDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target._drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field '_drawerLayout'", DrawerLayout.class);
    // This uses the untyped lookup, so the progress view is bound as a plain View without a cast.
    target._loadProgressWheel = Utils.findRequiredView(source, R.id.loadProgressWheel, "field '_loadProgressWheel'");
  }

  @Override
  public void unbind() {
    CinemaDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._drawerLayout = null;
    target._loadProgressWheel = null;

    // Runs after this subclass's cleanup, so the inherited bindings are released last.
    super.unbind();
  }
}
