/*
 * Connects a LinkComponent to its title, subtitle and parent views and resolves its light
 * background colour when the binding is created. Unbind clears the view references but not the
 * colour.
 */
package net.cytenix.Pathe2.home.components;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public class LinkComponent_ViewBinding implements Unbinder {

    private LinkComponent target;

    public LinkComponent_ViewBinding(LinkComponent target, View source) {
        this.target = target;

        target._title = Utils.findRequiredViewAsType(
                source, R.id.title, "field '_title'", TextView.class);

        target._subTitle = Utils.findRequiredViewAsType(
                source, R.id.subTitle, "field '_subTitle'", TextView.class);

        // The parent view is only used as a plain View, so it is looked up without a type check.
        target._parentView = Utils.findRequiredView(source, R.id.parentView, "field '_parentView'");

        Context context = source.getContext();

        // The colour is resolved once from the row view's context and kept as an int for every
        // later bind.
        target._lightColor = ContextCompat.getColor(context, R.color.movie_row_light_background);
    }

    @Override
    public void unbind() {
        LinkComponent target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target._title = null;
        target._subTitle = null;
        target._parentView = null;
    }
}
