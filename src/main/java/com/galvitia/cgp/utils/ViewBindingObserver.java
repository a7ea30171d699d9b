/*
 * Binds values delivered to an androidx Observer onto a single view, with kind choosing the
 * binding: an image URL loaded through Picasso, a visibility value, or text for a TextView.
 */
package com.galvitia.cgp.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.ui.adapter.PicassoSingleton;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import net.cytenix.Pathe2.R;

public final class ViewBindingObserver implements Observer {
    public final int kind;
    public final View view;

    public ViewBindingObserver(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 0:
                ImageView imageView = (ImageView) view;
                String url = (String) value;
                // A null or blank URL leaves the current image unchanged.
                if (url != null && !kotlin.text.StringsKt.isBlank(url)) {
                    // The pending-init flag is cleared before the singleton is fetched. If
                    // getInstance returns null, the load stops with IllegalStateException rather
                    // than skipping the image.
                    PicassoSingleton.INSTANCE.setPendingInit(false);
                    Picasso loader = PicassoSingleton.INSTANCE.getInstance();
                    if (loader != null) {
                        RequestCreator request = loader.load(url);
                        // The same black background serves as the placeholder while loading and as
                        // the fallback on failure, so a failed load shows black instead of the
                        // previous image.
                        request.placeholder(R.drawable.background_black);
                        request.error(R.drawable.background_black);
                        request.into(imageView, null);
                        return;
                    }
                    throw new IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.");
                }
                return;
            case 1:
                Integer visibility = (Integer) value;
                // A null value becomes 0, the value of View.VISIBLE, so a missing visibility shows
                // the view.
                view.setVisibility(visibility != null ? visibility.intValue() : 0);
                return;
            default:
                TextView textView = (TextView) view;
                String text = (String) value;
                // A null value is shown as empty text, which clears the TextView.
                if (text == null) {
                    text = "";
                }
                textView.setText(text);
                return;
        }
    }
}
