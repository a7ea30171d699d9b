/*
 * Looks up one technology in the store by the id from the arguments and fills the header, texts,
 * images, trailer button and service list from it. If the store has no such technology, only the
 * close button is wired. The static onTechnoClick plays the trailer, choosing between a YouTube
 * player and a local one by its URL.
 */
package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.MultiTypeAdapter
import com.galvitia.cgp.data.model.db.VideoTechno
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.databinding.FragmentTechnoInfoBinding
import com.galvitia.cgp.utils.VideoPlayerUtils
import com.galvitia.cgp.viewmodel.TechnoDetailViewModel
import com.squareup.picasso.Picasso
import net.cytenix.Pathe2.R

/**
 * More about a technology ("plus d'infos" of its page): its backdrop, logo, texts, video and
 * services, from the store.
 */
class TechnoInfoFragment : BaseDialogFragment<FragmentTechnoInfoBinding>(FragmentTechnoInfoBinding::inflate) {

    /**
     * Used only for its store, to find the technology.
     */
    private val mTechnoDetailViewModel by lazy { ViewModelProvider(this, factory)[TechnoDetailViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageviewCloseTechno.setOnClickListener { dismiss() }
        // requireArguments throws when the fragment was built without newInstance.
        val technoId = requireArguments().getString(PARAM_ID_TECHNO, "")
        // Returning here leaves the close button as the only working control; every view below
        // keeps what the layout gives it.
        val techno = mTechnoDetailViewModel.realmDataSource.findTechnoById(technoId) ?: return

        binding.toolbarTextViewTitleTechno.text = techno.title
        binding.textviewLabelTechno.text = techno.label
        // The secondary description wins over the main one; with neither, the text is empty.
        binding.textviewTechnoDescription.text =
            Html.fromHtml(techno.secondaryDescription ?: techno.mainDescription ?: "", Html.FROM_HTML_MODE_LEGACY)
        // An image loads only when the backdrop or logo has an auto URL; the logo has no
        // placeholder, so it stays blank until it has loaded.
        techno.backdrop?.auto?.let { url ->
            Picasso.get().load(url)
                .placeholder(R.drawable.background_skeleton_poster)
                .error(R.drawable.background_skeleton_poster)
                .into(binding.imageviewBackgroundTechno)
        }
        techno.logo?.auto?.let { url -> Picasso.get().load(url).into(binding.imageviewLogoTechno) }

        val video = techno.video
        // Shown only when the video has a non-empty URL. The listener is set whenever the video
        // object exists, and onTechnoClick returns early when the URL is null.
        binding.imagebuttonTrailerTechno.isVisible = !video?.video.isNullOrEmpty()
        if (video != null) {
            binding.imagebuttonTrailerTechno.setOnClickListener { v -> onTechnoClick(video, this, v) }
        }

        // Both service headings hide together when there are no services; the list still gets an
        // adapter, over an empty list.
        binding.textviewServiceTechnoTitle.isVisible = techno.services.isNotEmpty()
        binding.textviewServiceTechnoDescription.isVisible = techno.services.isNotEmpty()
        binding.recylerviewTechnoInfo.layoutManager = LinearLayoutManager(currentContext)
        // toList copies the services into a plain list at this moment, so later changes to the
        // stored technology do not reach the adapter.
        binding.recylerviewTechnoInfo.adapter = MultiTypeAdapter(1).apply {
            context = currentContext
            items = techno.services.toList()
        }
    }

    companion object {
        val TAG: String = TechnoInfoFragment::class.java.simpleName

        private const val PARAM_ID_TECHNO = "param-id_techno"

        fun newInstance(technoId: String): TechnoInfoFragment = TechnoInfoFragment().apply {
            arguments = Bundle().apply { putString(PARAM_ID_TECHNO, technoId) }
        }

        /** A tap on the technology's video plays it. */
        @JvmStatic
        fun onTechnoClick(video: VideoTechno, fragment: TechnoInfoFragment, view: View?) {
            // A video with no URL opens nothing.
            val url = video.video ?: return
            // Any URL containing "youtu", even in its path, counts as YouTube, which covers both
            // the long and the short host names; everything else is played as local.
            val type = if (url.contains("youtu")) "youtube" else "local"
            VideoPlayerUtils.openVideoPlayer(fragment.requireContext(), url, type)
        }
    }
}
