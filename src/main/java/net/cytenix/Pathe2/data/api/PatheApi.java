package net.cytenix.Pathe2.data.api;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

import net.cytenix.Pathe2.data.api.body.PostComplaintBody;
import net.cytenix.Pathe2.data.entity.City;
import net.cytenix.Pathe2.data.entity.ComplaintsFlow;
import net.cytenix.Pathe2.data.entity.LoginTokenResponse;
import net.cytenix.Pathe2.data.entity.MenuItem;
import net.cytenix.Pathe2.data.entity.QueueItIntegrationConfig;
import net.cytenix.Pathe2.data.entity.QuickSearchResults;
import net.cytenix.Pathe2.data.entity.UserBlacklistStatus;
import net.cytenix.Pathe2.data.entity.Version;
import net.cytenix.Pathe2.data.entity.VideoDetails;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The line's backend, relative to the base URL that NetworkService gives.
 */
public interface PatheApi {

    @GET("api/client/version")
    Single<Version> latestVersion();

    @GET("api/menu")
    Single<List<MenuItem>> menu();

    @GET("api/cities")
    Single<List<City>> cities();

    @GET("api/search/quick")
    Single<QuickSearchResults> quickSearch(@Query("q") String query);

    @GET("api/videos/{id}")
    Single<VideoDetails> videoDetails(@Path("id") int videoId);

    @GET("api/account/login-token")
    Single<LoginTokenResponse> loginToken();

    @GET("api/complaints/blacklist-status")
    Single<UserBlacklistStatus> userBlacklistStatus();

    @GET("api/complaints/flow")
    Single<ComplaintsFlow> complaintsFlow();

    @POST("api/complaints")
    Completable postComplaint(@Body PostComplaintBody body);

    @GET("api/queue-it/config")
    Single<QueueItIntegrationConfig> queueItConfig();
}
