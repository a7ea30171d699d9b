/*
 * Binds the TV purpose detail consent holder: a FrameLayout root with one ViewStub child. The stub
 * is stored as found and inflating it is left to the caller. Once a ViewStub is inflated it
 * removes itself from the hierarchy, so this final field keeps pointing at the detached stub.
 */
package io.didomi.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View Binding class for the didomi_holder_tv_purpose_detail_consent.xml layout file.
 */
public final class TvPurposeDetailConsentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ViewStub consentStub;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static TvPurposeDetailConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the parent only supplies layout params. The add is done below only
        // when asked.
        View root = inflater.inflate(R.layout.didomi_holder_tv_purpose_detail_consent, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TvPurposeDetailConsentBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.include_ctv_purpose_detail_consent;
        ViewStub consentStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
        // Only the stub is required. Its absence is reported by resource name, for example
        // include_ctv_purpose_detail_consent.
        if (consentStub == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // The root is cast after the lookup, so a non-FrameLayout root throws ClassCastException
        // instead of the missing-view error.
        return new TvPurposeDetailConsentBinding((FrameLayout) rootView, consentStub);
    }

    private TvPurposeDetailConsentBinding(@NonNull FrameLayout rootView, @NonNull ViewStub consentStub) {
        this.root = rootView;
        this.consentStub = consentStub;
    }
}
