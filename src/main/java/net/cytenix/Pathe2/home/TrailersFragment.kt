/*
 * Fetches the latest videos once the view exists and shows them as three rows: trailers,
 * interviews and featurettes. Each row's Content type maps to a video row in ContentAdapter. The
 * repository is injected in onAttach, which Android calls before onViewCreated, so it is set by
 * the time the request is made.
 */
package net.cytenix.Pathe2.home

import android.content.Context
import android.os.Bundle
import android.view.View
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.LatestVideos
import net.cytenix.Pathe2.images.VideoDetailsRepository
import timber.log.Timber

/**
 * The latest videos, a row each for the trailers, the interviews and the featurettes.
 */
class TrailersFragment : ContentFragment() {

    @Inject
    lateinit var videoRepository: VideoDetailsRepository

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection has to happen here, before onViewCreated reads videoRepository; reading the
        // lateinit property before injection throws UninitializedPropertyAccessException.
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three rows are put before a single refreshAdapter call. A failed request is only
        // logged, so these rows never appear.
        disposables += videoRepository.getLatestVideos().subscribeBy(
            onError = { Timber.e(it, "The latest videos could not be fetched") },
            onSuccess = { videos: LatestVideos ->
                putContent(Content(Content.Type.TRAILERS_LATEST, videos.trailers))
                putContent(Content(Content.Type.TRAILERS_INTERVIEWS, videos.interviews))
                putContent(Content(Content.Type.TRAILERS_FEATURETTES, videos.featurettes))
                refreshAdapter()
            }
        )
    }

    companion object {
        fun newInstance(): TrailersFragment = TrailersFragment()
    }
}
