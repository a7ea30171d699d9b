/*
 * Shows the first item of an Image category, either as an already decoded bitmap in an ImageView
 * or by loading its URL into the web view. When the user lifts a finger on it, the item's first
 * link is opened. It always requests a single item.
 */
package com.melvarel.sdk;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class SMInAppContentImageFragment extends SMInAppContentFragment implements View.OnTouchListener {
    public SMInAppContentImageFragment() {
    }

    /**
     * Initialize a new instance of SMInAppContentImageFragment.
     *
     * @param category the category of content
     * @return A new instance of fragment SMInAppContentImageFragment or null if the fragment
     * cannot be initialized properly.
     */
    public static SMInAppContentImageFragment newInstance(String category) {
        SMInAppContentImageFragment fragment = null;

        try {
            if (category != null) {
                fragment = new SMInAppContentImageFragment();

                // The count is fixed to 1, since only contentList.get(0) is ever displayed.
                initFragment(fragment, SMContentType.Image, category, 1);
            } else
                SMLog.d("SM_SDK", "Argument 'category' cannot be null");
        } catch (Exception e) {
            SMLog.e("SM_SDK", "An error occurred while initializing the fragment", e);
        }

        return fragment;
    }

    @Override
    View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The layout holds both a web view and an image view; the web view is hidden when a bitmap
        // is available.
        View layout = inflater.inflate(R.layout.fragment_sm_inappcontent_web_view, container, false);

        if (hasContent()) {
            SMInAppContent item = contentList.get(0);
            SMWebView webView = (SMWebView) layout.findViewById(R.id.sm_inappcontent_web_view);

            // A bitmap already in memory is shown directly; otherwise the image is loaded from the
            // item's URL.
            if (item.bitmap != null) {
                ImageView imageView = (ImageView) layout.findViewById(R.id.sm_inappcontent_image_view);
                webView.setVisibility(View.GONE);

                imageView.setImageBitmap(item.bitmap);
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnTouchListener(this);
            } else {
                webView.loadImage(item.url.toString());
                webView.setOnTouchListener(this);
            }

            onContentDisplayed(item);
        }

        return layout;
    }

    @Override
    void bindContentView(View view) {
        SMWebView webView = (SMWebView) view.findViewById(R.id.sm_inappcontent_web_view);

        if (hasContent()) {
            SMInAppContent item = contentList.get(0);

            if (item != null) {
                // After an asynchronous load the URL path is used, whatever the bitmap holds.
                webView.loadImage(item.url.toString());

                onContentDisplayed(item);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_UP opens a link, yet returning true consumes every touch event, so the
        // view's own touch handling never runs.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (hasContent()) {
                SMInAppContent item = contentList.get(0);

                // An item without links ignores the tap.
                if (item.links != null && item.links.length > 0)
                    createButtonFactory().onButtonClick(item.links[0], item);
            }
        }

        return true;
    }
}
