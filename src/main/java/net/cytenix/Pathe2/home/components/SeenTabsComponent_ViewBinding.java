/*
 * Wires a SeenTabsComponent to its row. The constructor finds the tab layout, title, no-tickets
 * label and edit text views by id, checks each for presence and type, and stores them in the
 * component's fields. unbind sets them to null and refuses a second call.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;

import net.cytenix.Pathe2.R;

public class SeenTabsComponent_ViewBinding implements Unbinder {
  private SeenTabsComponent target;

  public SeenTabsComponent_ViewBinding(SeenTabsComponent target, View source) {
    this.target = target;

    target._tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field '_tabLayout'", TabLayout.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
    target._noTicketsLabel = Utils.findRequiredViewAsType(source, R.id.noTicketsLabel, "field '_noTicketsLabel'", TextView.class);
    target._edit = Utils.findRequiredViewAsType(source, R.id.edit, "field '_edit'", TextView.class);
  }

  @Override
  public void unbind() {
    SeenTabsComponent target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws here and leaves the
    // component untouched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._tabLayout = null;
    target._title = null;
    target._noTicketsLabel = null;
    target._edit = null;
  }
}
