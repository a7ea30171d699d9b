package net.cytenix.Pathe2.images;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.api.body.PostComplaintBody;
import net.cytenix.Pathe2.data.entity.ComplaintsFlow;
import net.cytenix.Pathe2.data.entity.UserBlacklistStatus;

/**
 * The SMS alerts of a show: the topics a complaint can be about, sending one, and whether the user
 * may send any.
 */
@Singleton
public class ComplaintsService {
    private final PatheApi api;

    @Inject
    public ComplaintsService(PatheApi api) {
        this.api = api;
    }

    public Single<UserBlacklistStatus> getUserBlacklistStatus() {
        return api.userBlacklistStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Single<ComplaintsFlow> getComplaintsFlow() {
        return api.complaintsFlow()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends a complaint about the topic, without further details.
     */
    public Completable postComplaint(ComplaintsFlow.Topic topic) {
        return api.postComplaint(new PostComplaintBody(topic.getFlowId(), null, topic.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
