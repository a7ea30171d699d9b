/*
 * Wires the account detail fragment's add button and root view on top of the base content-fragment
 * binding. The add button is looked up once, cast to a floating action button, and given a
 * debounced click listener that calls onAddButtonClicked. The binding keeps its own reference so
 * unbind can remove that listener after clearing the fragment's fields, and before the base unbind
 * runs.
 */
package net.cytenix.Pathe2.account;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.home.ContentFragment_ViewBinding;

public class AccountDetailFragment_ViewBinding extends ContentFragment_ViewBinding {
	private net.cytenix.Pathe2.account.AccountDetailFragment target;

	/**
	 * Held apart from the fragment's field, which unbind nulls before it detaches the listener.
	 */
	private View view_addButton;

	public AccountDetailFragment_ViewBinding(net.cytenix.Pathe2.account.AccountDetailFragment target, View source) {
		super(target, source);

		this.target = target;

		View _addButton;
		_addButton = Utils.findRequiredView(source, R.id.addButton, "field '_addButton' and method 'onAddButtonClicked'");
		target._addButton = Utils.castView(_addButton, R.id.addButton, "field '_addButton'", FloatingActionButton.class);
		view_addButton = _addButton;
		_addButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onAddButtonClicked();
			}
		});
		target._rootView = Utils.findRequiredView(source, R.id.root, "field '_rootView'");
	}

	@Override
	public void unbind() {
		net.cytenix.Pathe2.account.AccountDetailFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		this.target = null;

		target._addButton = null;
		target._rootView = null;

		view_addButton.setOnClickListener(null);
		view_addButton = null;

		super.unbind();
	}
}
