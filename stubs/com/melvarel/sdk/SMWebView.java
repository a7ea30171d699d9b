package com.melvarel.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * A web view that can show one image, scaled to its width.
 */
public class SMWebView extends WebView {
    public SMWebView(Context context) {
        super(context);
    }

    public SMWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void loadImage(String url) {
        String html = "<html><body style=\"margin:0\"><img src=\"" + url + "\" style=\"width:100%\"/></body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
