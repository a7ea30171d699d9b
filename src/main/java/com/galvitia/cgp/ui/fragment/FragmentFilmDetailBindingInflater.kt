/*
 * Wraps FragmentFilmDetailBinding.inflate as a function object that can be passed wherever a
 * three-argument inflater function is accepted.
 */
package com.galvitia.cgp.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.galvitia.cgp.databinding.FragmentFilmDetailBinding

internal object FragmentFilmDetailBindingInflater : (
        LayoutInflater,
        ViewGroup?,
        Boolean
) -> FragmentFilmDetailBinding {
    override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
    ): FragmentFilmDetailBinding {
        // Arguments pass through unchanged and in order: the inflater, the optional parent and the
        // attach-to-parent flag.
        return FragmentFilmDetailBinding.inflate(p1, p2, p3)
    }
}
