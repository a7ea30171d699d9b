package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * The end icon of a drop-down text field: a tap on the icon or the field opens or closes the
 * field's drop-down list. The touch listeners keep the time of the last toggle and whether the
 * list was toggled since, so that one tap is not counted twice.
 */
public final class DropdownIconDelegate {
    public AutoCompleteTextView textView;
    public View iconView;
    public long popupActivatedAt = Long.MAX_VALUE;
    public boolean popupDirty;

    public DropdownIconDelegate(AutoCompleteTextView textView, View iconView) {
        this.textView = textView;
        this.iconView = iconView;
    }

    /**
     * Opens the drop-down list, or closes it when it is showing. A toggle right after another
     * one (the list marked dirty) is the same tap seen twice and is skipped.
     */
    public void togglePopup() {
        if (textView == null || popupDirty) {
            return;
        }
        if (textView.isPopupShowing()) {
            textView.dismissDropDown();
        } else {
            textView.requestFocus();
            textView.showDropDown();
        }
    }
}
