/*
 * Binds MainActivity's view fields to views found under the given root, after the base activity
 * binding has set up its own fields through the super constructor. The lookups are required, so a
 * missing id makes construction throw. unbind clears these fields and then lets the base binding
 * release its own.
 */
package net.cytenix.Pathe2.main;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.base.BaseActivity_ViewBinding;

public final class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Used by unbind to reach the activity. It is null once unbound, so a second unbind throws.
   */
  private MainActivity activity;

  public MainActivity_ViewBinding(MainActivity activity, View view) {
    super(activity, view);

    this.activity = activity;

    activity.navViewPager = Utils.findRequiredViewAsType(view, R.id.navViewPager, "field 'navViewPager'", ViewPager.class);
    activity.toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.headerView = Utils.findRequiredView(view, R.id.header, "field 'headerView'");
    activity.rootView = Utils.findRequiredView(view, R.id.root, "field 'rootView'");
    activity.toolbarFader = Utils.findRequiredView(view, R.id.toolbar_fader, "field 'toolbarFader'");
  }

  @Override
  public void unbind() {
    MainActivity target = activity;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    activity = null;

    target.navViewPager = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.headerView = null;
    target.rootView = null;
    target.toolbarFader = null;

    super.unbind();
  }
}
