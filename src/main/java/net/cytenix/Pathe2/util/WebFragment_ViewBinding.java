/*
 * Binds a WebFragment's toolbar, web view, loading container and content layout by id, and nulls
 * those fields again on unbind.
 */
package net.cytenix.Pathe2.util;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class WebFragment_ViewBinding implements Unbinder {
    private WebFragment target;

    public WebFragment_ViewBinding(WebFragment target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.customToolbar, "field 'toolbar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        // loadingContainer is fetched as a plain View with no cast, so any widget type under this
        // id satisfies it, though the view must still exist.
        target.loadingContainer = Utils.findRequiredView(source, R.id.web_loading_container, "field 'loadingContainer'");
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WebFragment target = this.target;
        // A binding unbinds only once, because target is cleared before the fields are. Repeating
        // the call throws rather than touching a fragment whose views may have been rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.webView = null;
        target.loadingContainer = null;
        target.content = null;
    }
}
