package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import com.galvitia.cgp.databinding.FragmentDialogPosterBinding
import com.squareup.picasso.Picasso
import net.cytenix.Pathe2.R

/**
 * A film's poster full size (a tap on the poster of the film's more-infos page); the URL comes in
 * "param-poster-url". A tap anywhere closes it.
 */
class PosterDialogFragment : BaseDialogFragment<FragmentDialogPosterBinding>(FragmentDialogPosterBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val url = arguments?.getString("param-poster-url")
        if (!url.isNullOrEmpty()) {
            Picasso.get().load(url)
                .placeholder(R.drawable.bg_empty)
                .error(R.drawable.bg_empty)
                .into(binding.imageviewPosterFilm)
        }
        binding.constraintLayoutPosterDialog.setOnClickListener { dismiss() }
    }
}
