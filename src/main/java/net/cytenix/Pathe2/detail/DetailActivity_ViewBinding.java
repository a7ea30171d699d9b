/*
 * Wires a DetailActivity to its layout and resources. The constructor first lets
 * BaseActivity_ViewBinding bind its part, then finds the toolbar, header, title, root and content
 * views by id and stores them in the activity's fields. It also loads a color and three drawables
 * from the view's context. unbind nulls only the view fields and then unbinds the base class, so
 * the color and drawables stay set on the activity.
 */
package net.cytenix.Pathe2.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.base.BaseActivity_ViewBinding;

public class DetailActivity_ViewBinding extends BaseActivity_ViewBinding {
	/**
	 * Set only from construction until the first unbind; null marks this binding as already
	 * cleared.
	 */
	private DetailActivity target;

	public DetailActivity_ViewBinding(DetailActivity target, View view) {
		super(target, view);
		this.target = target;
		target._toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field '_toolbar'", Toolbar.class);
		target._headerView = Utils.findRequiredView(view, R.id.header, "field '_headerView'");
		target._toolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbarTitle, "field '_toolbarTitle'", TextView.class);
		target._rootView = Utils.findRequiredView(view, R.id.root, "field '_rootView'");
		target._contentView = Utils.findRequiredView(view, R.id.content, "field '_contentView'");
		// Resources are read through the inflated view's context rather than the activity
		// directly.
		Context context = view.getContext();
		target._orange = ContextCompat.getColor(context, R.color.orange);
		target._favDefaultIcon = ContextCompat.getDrawable(context, R.drawable.ic_favorite_default);
		target._favSelectedIcon = ContextCompat.getDrawable(context, R.drawable.ic_favorite_selected);
		target._toolbarShadowGradient = ContextCompat.getDrawable(context, R.drawable.toolbar_shadow_gradient);
	}

	@Override
	public void unbind() {
		DetailActivity target = this.target;
		// A second unbind finds null here and throws instead of clearing the fields again.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target._toolbar = null;
			target._headerView = null;
			target._toolbarTitle = null;
			target._rootView = null;
			target._contentView = null;
			// The base binding is cleared last, after this class's own fields.
			super.unbind();
		}
	}
}
