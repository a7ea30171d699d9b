/*
 * Binds a CategoriesTabsComponent to its view tree by looking up the flow layout and title by id
 * into the component's fields. unbind nulls them once and throws if called again.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

import org.apmem.tools.layouts.FlowLayout;

public class CategoriesTabsComponent_ViewBinding implements Unbinder {
  private CategoriesTabsComponent target;

  public CategoriesTabsComponent_ViewBinding(CategoriesTabsComponent target, View source) {
    this.target = target;

    target._categoriesLayout = Utils.findRequiredViewAsType(source, R.id.categoriesLayout, "field '_categoriesLayout'", FlowLayout.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoriesTabsComponent target = this.target;
    // A null target marks a binding that has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._categoriesLayout = null;
    target._title = null;
  }
}
