/*
 * Connects an AccountHeaderComponent to its view tree. The constructor looks up the tab layout,
 * name and avatar views by id into the component's fields, and routes clicks on the edit-profile
 * button to onEditProfile. unbind reverses this once, and a second call throws.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import net.cytenix.Pathe2.R;

public class AccountHeaderComponent_ViewBinding implements Unbinder {
  private AccountHeaderComponent target;

  private View editProfileButtonView;

  public AccountHeaderComponent_ViewBinding(final AccountHeaderComponent target, View source) {
    this.target = target;

    View view;
    target._tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field '_tabLayout'", TabLayout.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    target._avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field '_avatarView'", CircleImageView.class);
    // The button is kept in a field so that unbind can remove its click listener.
    view = Utils.findRequiredView(source, R.id.editProfileButton, "method 'onEditProfile'");
    editProfileButtonView = view;
    // The debouncing listener guards against rapid repeat clicks, so one tap posts a single edit
    // event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditProfile();
      }
    });
  }

  @Override
  public void unbind() {
    AccountHeaderComponent target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._tabLayout = null;
    target._name = null;
    target._avatarView = null;

    editProfileButtonView.setOnClickListener(null);
    editProfileButtonView = null;
  }
}
