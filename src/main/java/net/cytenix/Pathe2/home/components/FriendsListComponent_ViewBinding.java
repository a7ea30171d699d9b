/*
 * Binds the friends list component's recycler view and title text from its item view, and nulls
 * both on unbind. The component's constructor sets up the recycler view right after this binding,
 * and its bind writes the title on every call.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class FriendsListComponent_ViewBinding implements Unbinder {
  private FriendsListComponent target;
  
  public FriendsListComponent_ViewBinding(FriendsListComponent target, View source) {
    this.target = target;
    
    // Both views are required, and the lookup checks their type.
    target._recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field '_recyclerView'", RecyclerView.class);
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }
  
  @Override
  public void unbind() {
    FriendsListComponent target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binder is spent after one
    // unbind.
    this.target = null;
    
    target._recyclerView = null;
    target._title = null;
  }
}
