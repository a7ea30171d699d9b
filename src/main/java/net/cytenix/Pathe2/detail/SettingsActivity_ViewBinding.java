/*
 * Binds a SettingsActivity's root, notification checkbox, version text, toolbar and scroller views
 * by id when constructed, and nulls them again on unbind. Each lookup is required, so a layout
 * without any of these ids makes construction fail instead of leaving a field null.
 */
package net.cytenix.Pathe2.detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class SettingsActivity_ViewBinding implements Unbinder {
	/**
	 * Nulled on unbind, so a null target means the bindings were already cleared.
	 */
	private SettingsActivity target;

	public SettingsActivity_ViewBinding(SettingsActivity target, View source) {
		this.target = target;
		target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
		target.notificationCheckBox = Utils.findRequiredViewAsType(source, R.id.notifications, "field 'notificationCheckBox'", CheckBox.class);
		target.appVersionText = Utils.findRequiredViewAsType(source, R.id.app_version, "field 'appVersionText'", TextView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.scrollerView = Utils.findRequiredView(source, R.id.scroller, "field 'scrollerView'");
	}

	@Override
	public void unbind() {
		SettingsActivity target = this.target;
		// Calling unbind twice throws here rather than silently doing nothing.
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		} else {
			this.target = null;
			target.rootView = null;
			target.notificationCheckBox = null;
			target.appVersionText = null;
			target.toolbar = null;
			// With no base binding to release, as DetailActivity_ViewBinding has, clearing ends
			// with the last field.
			target.scrollerView = null;
		}
	}
}
