// Stand-in for io.didomi.sdk.VendorsBinding, the consent SDK's view binding of the layout didomi_fragment_vendors (vendor SDK, not
// served by any registry): the views of the layout that the SDK's code reads, by id.
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import io.didomi.sdk.view.mobile.HeaderView;

/**
 * Binds the vendors screen's layout: bind looks up each required child view by id, throws
 * NullPointerException naming the first one missing, and binds the included footer through
 * VendorsFooterBinding.bind; inflate never lets the inflater attach the root.
 */
public final class VendorsBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final AppCompatImageButton buttonVendorsClose;
    @NonNull public final HeaderView vendorsHeader;
    @NonNull public final View viewVendorsBottomDivider;
    @NonNull public final RecyclerView recyclerVendors;
    @NonNull public final VendorsFooterBinding vendorsFooter;

    private VendorsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton buttonVendorsClose, @NonNull HeaderView vendorsHeader, @NonNull View viewVendorsBottomDivider, @NonNull RecyclerView recyclerVendors, @NonNull VendorsFooterBinding vendorsFooter) {
        this.rootView = rootView;
        this.buttonVendorsClose = buttonVendorsClose;
        this.vendorsHeader = vendorsHeader;
        this.viewVendorsBottomDivider = viewVendorsBottomDivider;
        this.recyclerVendors = recyclerVendors;
        this.vendorsFooter = vendorsFooter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VendorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VendorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.didomi_fragment_vendors, parent, false);
        // Asking to attach with a null parent is ignored in this stub, whereas generated view
        // binding code calls addView on the parent unchecked and so throws.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VendorsBinding bind(@NonNull View rootView) {
        AppCompatImageButton buttonVendorsClose = ViewBindings.findChildViewById(rootView, R.id.button_vendors_header_close);
        if (buttonVendorsClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.button_vendors_header_close));
        }
        HeaderView vendorsHeader = ViewBindings.findChildViewById(rootView, R.id.vendors_header);
        if (vendorsHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendors_header));
        }
        View viewVendorsBottomDivider = ViewBindings.findChildViewById(rootView, R.id.view_vendors_bottom_divider);
        if (viewVendorsBottomDivider == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.view_vendors_bottom_divider));
        }
        RecyclerView recyclerVendors = ViewBindings.findChildViewById(rootView, R.id.vendors_recycler_view);
        if (recyclerVendors == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendors_recycler_view));
        }
        View vendorsFooterView = ViewBindings.findChildViewById(rootView, R.id.vendors_footer);
        if (vendorsFooterView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.vendors_footer));
        }
        VendorsFooterBinding vendorsFooter = VendorsFooterBinding.bind(vendorsFooterView);
        return new VendorsBinding((ConstraintLayout) rootView, buttonVendorsClose, vendorsHeader, viewVendorsBottomDivider, recyclerVendors, vendorsFooter);
    }
}
