/*
 * Connects PendingFriendRequestComponent to its layout. The parent view, avatar and name are
 * required fields. The allow and refuse views are also required and get listeners that call
 * onAllowClicked and onRefuseClicked. unbind clears the three fields, removes both listeners and
 * releases the held views, throwing IllegalStateException if run again.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class PendingFriendRequestComponent_ViewBinding implements Unbinder {
  private PendingFriendRequestComponent target;

  /**
   * allowView and refuseView are held only so that unbind can detach their listeners, since the
   * component has no fields for them.
   */
  private View allowView;

  private View refuseView;

  public PendingFriendRequestComponent_ViewBinding(final PendingFriendRequestComponent target,
      View source) {
    this.target = target;

    View view;
    target._parentView = Utils.findRequiredView(source, R.id.parentView, "field '_parentView'");
    target._avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field '_avatar'", ImageView.class);
    target._name = Utils.findRequiredViewAsType(source, R.id.name, "field '_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.allow, "method 'onAllowClicked'");
    allowView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap does not
    // call onAllowClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllowClicked();
      }
    });
    // The local view is reused for the second lookup; allowView already keeps the first one.
    view = Utils.findRequiredView(source, R.id.refuse, "method 'onRefuseClicked'");
    refuseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRefuseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PendingFriendRequestComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._parentView = null;
    target._avatar = null;
    target._name = null;

    allowView.setOnClickListener(null);
    allowView = null;
    refuseView.setOnClickListener(null);
    refuseView = null;
  }
}
