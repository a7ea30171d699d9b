/*
 * Binds the CTV preferences screen to typed fields by finding its seven required children under a
 * root ConstraintLayout. The bind method looks up each child by resource id in a fixed order and
 * builds the binding only when every lookup succeeds. Otherwise it throws a NullPointerException
 * that names the first id it could not find. There is no inflate helper, so callers must inflate
 * the layout themselves and pass its root to bind.
 */
package io.didomi.sdk;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DidomiFragmentCtvPreferencesBinding implements ViewBinding {
    public final Button agreeButton;
    public final Button disagreeButton;
    public final View divider;
    public final ImageView logoImage;
    public final Button saveButton;
    public final Button tabPurposeButton;
    public final Button tabVendorButton;
    private final ConstraintLayout rootView;

    /**
     * The parameters are in lookup order, not in field order. Button3 becomes saveButton and
     * button4 and button5 become the purpose and vendor tabs, so keep bind's argument order in
     * step with this signature.
     */
    private DidomiFragmentCtvPreferencesBinding(ConstraintLayout constraintLayout, Button button, Button button2, Button button3, Button button4, Button button5, ImageView imageView, View view) {
        this.rootView = constraintLayout;
        this.agreeButton = button;
        this.disagreeButton = button2;
        this.saveButton = button3;
        this.tabPurposeButton = button4;
        this.tabVendorButton = button5;
        this.logoImage = imageView;
        this.divider = view;
    }

    public static DidomiFragmentCtvPreferencesBinding bind(View view) {
        // The variable i always holds the id currently being looked up. When a lookup fails and
        // control falls out of the nested ifs, i still names that id for the error message. For
        // example, if agree and disagree are found but save is missing, the message names
        // button_ctv_preferences_save.
        int i = R.id.button_ctv_preferences_agree;
        Button button = (Button) ViewBindings.findChildViewById(view, i);
        if (button != null) {
            i = R.id.button_ctv_preferences_disagree;
            Button button2 = (Button) ViewBindings.findChildViewById(view, i);
            if (button2 != null) {
                i = R.id.button_ctv_preferences_save;
                Button button3 = (Button) ViewBindings.findChildViewById(view, i);
                if (button3 != null) {
                    i = R.id.button_ctv_preferences_tab_purpose;
                    Button button4 = (Button) ViewBindings.findChildViewById(view, i);
                    if (button4 != null) {
                        i = R.id.button_ctv_preferences_tab_vendor;
                        Button button5 = (Button) ViewBindings.findChildViewById(view, i);
                        if (button5 != null) {
                            i = R.id.image_ctv_preferences_logo;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                            if (imageView != null) {
                                i = R.id.view_ctv_preferences_divider;
                                View k = ViewBindings.findChildViewById(view, i);
                                if (k != null) {
                                    // The root is cast only after all seven children are found. A
                                    // root that is not a ConstraintLayout therefore fails with a
                                    // ClassCastException, not with the missing-view error.
                                    return new DidomiFragmentCtvPreferencesBinding((ConstraintLayout) view, button, button2, button3, button4, button5, imageView, k);
                                }
                            }
                        }
                    }
                }
            }
        }
        // This throw is reached only through a failed lookup, because a full match returns inside
        // the innermost if.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
