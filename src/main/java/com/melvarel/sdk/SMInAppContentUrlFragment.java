/*
 * Shows the first item of a Url category by loading its address into a web view with JavaScript
 * enabled, requests a single item, and reports the display through onContentDisplayed.
 */
package com.melvarel.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class SMInAppContentUrlFragment extends SMInAppContentFragment {
	public SMInAppContentUrlFragment() {
	}

	WebChromeClient createChromeClient() {
		WebChromeClient obj;
		obj = new WebChromeClient();
		return obj;
	}

	public static SMInAppContentUrlFragment newInstance(String category) {
		SMInAppContentUrlFragment fragment = null;

		try {
			if (category != null) {
				fragment = new SMInAppContentUrlFragment();

				// The count is fixed to 1 because only the first item is loaded.
				initFragment(fragment, SMContentType.Url, category, 1);
			} else
				SMLog.d("SM_SDK", "Argument 'category' cannot be null");
		} catch (Exception e) {
			SMLog.e("SM_SDK", "An error occurred while initializing the fragment", e);
		}

		return fragment;
	}

	@Override
	View createContentView(LayoutInflater inflater, ViewGroup container) {
		View layout = inflater.inflate(R.layout.fragment_sm_inappcontent_web_view, container, false);

		if (hasContent()) {
			SMInAppContent item = contentList.get(0);

			WebView webView = (SMWebView) layout.findViewById(R.id.sm_inappcontent_web_view);
			// The chrome client and JavaScript are set only here; bindContentView reuses the same
			// web view, so these settings still apply when it loads a URL.
			webView.setWebChromeClient(createChromeClient());
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl(item.url.toString());

			onContentDisplayed(item);
		}

		return layout;
	}

	@Override
	void bindContentView(View view) {
		WebView webView = (SMWebView) view.findViewById(R.id.sm_inappcontent_web_view);

		if (hasContent()) {
			SMInAppContent item = contentList.get(0);
			webView.loadUrl(item.url.toString());

			onContentDisplayed(item);
		}
	}

}
