/*
 * Click listener for one filter tag. It reports the tag with the inverse of the selected flag
 * captured at creation, so a selected tag asks to be deselected and an unselected one to be
 * selected.
 */
package app.ui.adapter;

import android.view.View;

import app.listener.FilterTagListener;

import com.galvitia.cgp.data.model.message.TagSerializable;

public final class FilterTagClickListener implements View.OnClickListener {
    public final FilterTagListener listener;
    public final TagSerializable tag;
    /**
     * The flag is fixed when the listener is built, so a new listener is needed after the
     * selection changes, or repeated clicks send the same value.
     */
    public final boolean selected;

    public FilterTagClickListener(FilterTagListener filterTagListener, TagSerializable tagSerializable, boolean selected) {
        this.listener = filterTagListener;
        this.tag = tagSerializable;
        this.selected = selected;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.listener.onSelectFilterTag(this.tag, !this.selected);
    }
}
