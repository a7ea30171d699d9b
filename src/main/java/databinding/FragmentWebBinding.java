/*
 * Holds eleven views of the web screen as final fields. The protected constructor sets them once,
 * in field order, after the three values it forwards to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout/fragment_web; bindings.FragmentWebBindingImpl fills it.
 */
public abstract class FragmentWebBinding extends ViewDataBinding {
    /**
     * Two WebView fields (fragmentWebWebView and webView), two RelativeLayout fields and three
     * Toolbar fields exist side by side. Each is a separate reference, so code that loads a page
     * or sets a title must name the right one.
     */
    public final android.webkit.WebView fragmentWebWebView;
    public final android.widget.RelativeLayout fragmentWebRelativeLayout;
    public final android.view.View fragmentWebLoadingContainer;
    public final androidx.appcompat.widget.Toolbar fragmentWebToolbar;
    public final androidx.appcompat.widget.Toolbar customToolbar;
    public final android.webkit.WebView webView;
    public final android.widget.RelativeLayout content;
    public final android.view.View webLoadingContainer;
    public final android.widget.TextView titleText;
    public final android.view.View loadingView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Several parameters share a type: WebView twice, RelativeLayout twice, Toolbar three times
     * and View three times. A subclass that passes them out of order still compiles and stores the
     * wrong view.
     */
    protected FragmentWebBinding(DataBindingComponent bindingComponent, View rootView, int localFieldCount, android.webkit.WebView fragmentWebWebView, android.widget.RelativeLayout fragmentWebRelativeLayout, android.view.View fragmentWebLoadingContainer, androidx.appcompat.widget.Toolbar fragmentWebToolbar, androidx.appcompat.widget.Toolbar customToolbar, android.webkit.WebView webView, android.widget.RelativeLayout content, android.view.View webLoadingContainer, android.widget.TextView titleText, android.view.View loadingView, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, rootView, localFieldCount);
        this.fragmentWebWebView = fragmentWebWebView;
        this.fragmentWebRelativeLayout = fragmentWebRelativeLayout;
        this.fragmentWebLoadingContainer = fragmentWebLoadingContainer;
        this.fragmentWebToolbar = fragmentWebToolbar;
        this.customToolbar = customToolbar;
        this.webView = webView;
        this.content = content;
        this.webLoadingContainer = webLoadingContainer;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.toolbar = toolbar;
    }
}
