/*
 * Supplies the cinemas screen's view-binding inflation as a reusable function object that callers
 * can pass around as a value.
 */
package com.galvitia.cgp.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvitia.cgp.databinding.FragmentCinemasBinding

internal object CinemasFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCinemasBinding {
    /**
     * Passes all three arguments through unchanged to the generated binding's inflate.
     */
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentCinemasBinding {
        return FragmentCinemasBinding.inflate(inflater, container, attachToParent)
    }
}
