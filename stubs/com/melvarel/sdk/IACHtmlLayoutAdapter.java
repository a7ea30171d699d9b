package com.melvarel.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Stand-in for the Melvarel push SDK (com.melvarel.sdk), which no registry serves: only the members the
 * SDK files of the tree call, written from those calls.
 * One web view per HTML in-app content; a content counts as seen once it is shown.
 */
class IACHtmlLayoutAdapter extends RecyclerView.Adapter<IACHtmlLayoutAdapter.ViewHolder> {
    private final Activity activity;
    private final SMInAppContentHtmlFragment fragment;
    private final ArrayList<SMInAppContent> contents;

    IACHtmlLayoutAdapter(Activity activity, SMInAppContentHtmlFragment fragment, ArrayList<SMInAppContent> contents) {
        this.activity = activity;
        this.fragment = fragment;
        this.contents = contents == null ? new ArrayList<SMInAppContent>() : contents;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final WebView webView;

        ViewHolder(WebView webView) {
            super(webView);
            this.webView = webView;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WebView webView = new WebView(activity);
        webView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(webView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SMInAppContent content = contents.get(position);
        String html = content.data.get("html");
        holder.webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
        fragment.onContentDisplayed(content);
    }

    @Override
    public int getItemCount() {
        return contents.size();
    }
}
