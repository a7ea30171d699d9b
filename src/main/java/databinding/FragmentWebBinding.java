package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/fragment_web; bindings.FragmentWebBindingImpl fills it.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
    public final android.webkit.WebView fragmentWebWebView;
    public final android.widget.RelativeLayout fragmentWebRelativeLayout;
    public final android.view.View fragmentWebLoadingContainer;
    public final androidx.appcompat.widget.Toolbar fragmentWebToolbar;
    public final androidx.appcompat.widget.Toolbar customToolbar;
    public final android.webkit.WebView webView;
    public final android.widget.RelativeLayout content;
    public final android.view.View webLoadingContainer;

    protected FragmentWebBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount, android.webkit.WebView fragmentWebWebView, android.widget.RelativeLayout fragmentWebRelativeLayout, android.view.View fragmentWebLoadingContainer, androidx.appcompat.widget.Toolbar fragmentWebToolbar, androidx.appcompat.widget.Toolbar customToolbar, android.webkit.WebView webView, android.widget.RelativeLayout content, android.view.View webLoadingContainer) {
        super(bindingComponent, rootView, localFieldCount);
        this.fragmentWebWebView = fragmentWebWebView;
        this.fragmentWebRelativeLayout = fragmentWebRelativeLayout;
        this.fragmentWebLoadingContainer = fragmentWebLoadingContainer;
        this.fragmentWebToolbar = fragmentWebToolbar;
        this.customToolbar = customToolbar;
        this.webView = webView;
        this.content = content;
        this.webLoadingContainer = webLoadingContainer;
    }
}
