package net.cytenix.Pathe2.images;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.entity.LatestVideos;
import net.cytenix.Pathe2.data.entity.VideoDetails;

/**
 * The videos of the line: the latest ones, and the details of one (the movie it belongs to and
 * its trailer).
 */
@Singleton
public class VideoDetailsRepository {
    private final PatheApi api;

    @Inject
    public VideoDetailsRepository(PatheApi api) {
        this.api = api;
    }

    /**
     * The latest trailers, interviews and featurettes.
     */
    public Single<LatestVideos> getLatestVideos() {
        return api.latestVideos()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<VideoDetails> getVideoDetails(int videoId) {
        return api.videoDetails(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
