/*
 * Extends the parent content-fragment binding with one floating add button for
 * UnlimitedBuddiesFragment. The parent constructor binds the inherited fields first. unbind clears
 * this class's button and listener before handing over to the parent.
 */
package net.cytenix.Pathe2.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.home.ContentFragment_ViewBinding;

public final class UnlimitedBuddiesFragment_ViewBinding extends ContentFragment_ViewBinding {
  private UnlimitedBuddiesFragment target;

  private View addButtonView;

  public UnlimitedBuddiesFragment_ViewBinding(final UnlimitedBuddiesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the addButton field and the click handler; castView then checks that
    // the view is a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'onAddButtonClicked'");
    target.addButton = Utils.castView(view, R.id.addButton, "field 'addButton'", FloatingActionButton.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UnlimitedBuddiesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addButton = null;

    addButtonView.setOnClickListener(null);
    addButtonView = null;

    // Runs last, so the parent's cleanup follows this binding's own.
    super.unbind();
  }
}
