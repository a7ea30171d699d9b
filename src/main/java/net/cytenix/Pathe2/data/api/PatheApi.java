/*
 * Declares the backend's HTTP endpoints as a Retrofit interface, which Retrofit implements at
 * runtime so that each method call builds one request from its annotations. Calls that return data
 * give an RxJava Single that emits the converted body once or fails, and calls with no useful body
 * give a Completable that only completes or fails. Like any cold RxJava source, nothing is sent
 * until the caller subscribes. A purchase begins with startTransaction for a schedule id, and the
 * other transaction calls take that transaction's BigInteger id as a path segment. Most user and
 * transaction calls return the updated entity, so callers can replace their local copy without a
 * second request.
 */
package net.cytenix.Pathe2.data.api;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.math.BigInteger;
import java.util.List;
import java.util.Map;

import net.cytenix.Pathe2.data.api.body.FriendRequestBody;
import net.cytenix.Pathe2.data.api.body.PostComplaintBody;
import net.cytenix.Pathe2.data.api.body.SendTicketsToEmailsRequestBody;
import net.cytenix.Pathe2.data.api.body.PaymentBody;
import net.cytenix.Pathe2.data.api.body.AddCardSeatingCategoryIdToTransactionBody;
import net.cytenix.Pathe2.data.api.body.AddSeatingCategoryIdToTransactionBody;
import net.cytenix.Pathe2.data.api.body.UpdateTransactionTicketsBody;
import net.cytenix.Pathe2.data.entity.Article;
import net.cytenix.Pathe2.data.entity.Banner;
import net.cytenix.Pathe2.data.entity.LatestVideos;
import net.cytenix.Pathe2.data.entity.MoviesPage;
import net.cytenix.Pathe2.data.entity.ScheduleData;
import net.cytenix.Pathe2.data.entity.ScheduleDays;
import net.cytenix.Pathe2.data.entity.FriendRequest;
import net.cytenix.Pathe2.data.entity.Friend;
import net.cytenix.Pathe2.data.entity.ScheduleList;
import net.cytenix.Pathe2.data.entity.Cinema;
import net.cytenix.Pathe2.data.entity.RefundReason;
import net.cytenix.Pathe2.data.entity.TransactionOverview;
import net.cytenix.Pathe2.data.entity.BunqResponse;
import net.cytenix.Pathe2.data.entity.PaymentResponse;
import net.cytenix.Pathe2.data.entity.TransactionSeatPlan;
import net.cytenix.Pathe2.data.entity.ScheduleTickets;
import net.cytenix.Pathe2.data.entity.Transaction;
import net.cytenix.Pathe2.events.DeleteAccountInfo;
import net.cytenix.Pathe2.data.entity.TransactionOverviewResult;
import net.cytenix.Pathe2.data.entity.WatchedMovie;
import net.cytenix.Pathe2.data.entity.VoucherOverview;
import net.cytenix.Pathe2.data.entity.Voucher;
import net.cytenix.Pathe2.data.entity.User;
import net.cytenix.Pathe2.data.entity.Country;
import net.cytenix.Pathe2.data.entity.Card;
import net.cytenix.Pathe2.data.entity.ApiNotification;
import net.cytenix.Pathe2.data.entity.City;
import net.cytenix.Pathe2.data.entity.ComplaintsFlow;
import net.cytenix.Pathe2.data.entity.LoginTokenResponse;
import net.cytenix.Pathe2.data.entity.MenuItem;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.MovieLists;
import net.cytenix.Pathe2.data.entity.QueueItIntegrationConfig;
import net.cytenix.Pathe2.data.entity.QuickSearchResults;
import net.cytenix.Pathe2.data.entity.ScheduleOverview;
import net.cytenix.Pathe2.data.entity.SearchResponse;
import net.cytenix.Pathe2.data.entity.Trailer;
import net.cytenix.Pathe2.data.entity.UserBlacklistStatus;
import net.cytenix.Pathe2.data.entity.Version;
import net.cytenix.Pathe2.data.entity.VideoDetails;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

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

    /**
     * The search text goes out as the query parameter q and is URL-encoded by Retrofit. A null
     * query leaves the parameter out.
     */
    @GET("api/search/quick")
    Single<QuickSearchResults> quickSearch(@Query("q") String query);

    @GET("api/videos/latest")
    Single<LatestVideos> latestVideos();

    /**
     * The int id is written into the path as its decimal text, for example 42 gives api/videos/42.
     */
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

    @GET("api/movies/{id}")
    Single<Movie> movie(@Path("id") int movieId);

    /**
     * Unlike movie and relatedTrailers, this takes the movie id as text and puts it into the path
     * unchanged apart from URL encoding.
     */
    @GET("api/movies/{id}/schedules")
    Single<ScheduleOverview> movieSchedules(@Path("id") String movieId);

    @GET("api/movies/{id}/trailers")
    Single<List<Trailer>> relatedTrailers(@Path("id") int movieId);

    @GET("api/movies/nowplaying")
    Single<List<Movie>> nowPlaying();

    @GET("api/pages/movies")
    Single<MoviesPage> moviesPage();

    /**
     * A null cinemaId leaves the parameter out of the URL, so the request then carries no cinema
     * filter.
     */
    @GET("api/movielists")
    Single<MovieLists> movieLists(@Query("cinemaId") String cinemaId);

    @GET("api/articles")
    Single<List<Article>> articles();

    /**
     * The placement is one path segment, and Retrofit encodes characters such as a slash so that
     * they cannot add segments.
     */
    @GET("api/banners/{placement}")
    Single<List<Banner>> banners(@Path("placement") String placement);

    @GET("api/collections/{name}")
    Single<List<Movie>> collection(@Path("name") String name);

    @GET("api/specials")
    Single<List<Movie>> specialsAndEvents();

    /**
     * Each list parameter repeats its name once per element, so types a and b give
     * types=a&types=b. Every entry of filters is added as its own parameter, and a null rating is
     * left out. The offset pages through results.
     */
    @GET("api/movies/search")
    Single<SearchResponse> search(@Query("types") List<String> types, @Query("genres") List<String> genres,
                                  @Query("versions") List<String> versions, @Query("rating") String rating,
                                  @QueryMap Map<String, String> filters, @Query("offset") int offset);

    @GET("api/user/favorites/movies")
    Single<List<Movie>> favoriteMovies();

    /**
     * Adding and removing a favourite share one path and differ only in PUT versus DELETE, and
     * neither sends a body.
     */
    @PUT("api/user/favorites/movies/{id}")
    Completable addFavoriteMovie(@Path("id") int movieId);

    @DELETE("api/user/favorites/movies/{id}")
    Completable removeFavoriteMovie(@Path("id") int movieId);

    @GET("api/user/watchlist")
    Single<List<Movie>> watchlist();

    @PUT("api/user/watchlist/{id}")
    Completable addToWatchlist(@Path("id") int movieId);

    @DELETE("api/user/watchlist/{id}")
    Completable removeFromWatchlist(@Path("id") int movieId);

    /**
     * The rating travels as a query parameter on a PUT with no body.
     */
    @PUT("api/user/ratings/{id}")
    Completable rateMovie(@Path("id") int movieId, @Query("rating") int rating);

    @GET("api/user")
    Single<User> user();

    @GET("api/user/card")
    Single<Card> card();

    @GET("api/user/friend-card")
    Single<Card> friendCard();

    @GET("api/user/avatar")
    Single<String> avatar();

    @GET("api/countries")
    Single<List<Country>> countries();

    @POST("api/user/terms/accept")
    Completable acceptTerms();

    /**
     * The password is sent as a form-encoded body field rather than in the URL, which is why this
     * call carries the FormUrlEncoded marker.
     */
    @FormUrlEncoded
    @PUT("api/user/password")
    Completable changePassword(@Field("password") String password);

    /**
     * The card number is a path segment, while the old and new pincodes are both sent as query
     * parameters.
     */
    @PUT("api/cards/{number}/pin")
    Completable changePincode(@Path("number") String cardNumber, @Query("old") String oldPincode, @Query("new") String pincode);

    @GET("api/cards/{number}/pin")
    Single<String> pin(@Path("number") String cardNumber);

    @GET("api/user/delete-check")
    Single<DeleteAccountInfo> deleteAccountInfo();

    @DELETE("api/user")
    Completable deleteAccount();

    @GET("api/user/vouchers")
    Single<List<Voucher>> vouchers();

    /**
     * Adds a voucher code to the user and returns the stored voucher. It shares its name with the
     * transaction addVoucher further down, and Java tells the two apart by their parameter lists.
     */
    @POST("api/user/vouchers/{code}")
    Single<Voucher> addVoucher(@Path("code") String voucherCode);

    @DELETE("api/user/vouchers/{code}")
    Completable deleteVoucher(@Path("code") String voucherCode);

    @GET("api/vouchers/{code}")
    Single<VoucherOverview> voucherOverview(@Path("code") String voucherCode);

    @GET("api/user/notifications")
    Single<List<ApiNotification>> notifications();

    @GET("api/user/watched/last")
    Single<List<WatchedMovie>> lastWatchedMovies();

    @PUT("api/user/watched/{id}/dismissed")
    Completable dismissWatchedMovie(@Path("id") int movieId);

    @PUT("api/user/watched/{id}/rated")
    Completable rateWatchedMovie(@Path("id") int movieId);

    /**
     * The boolean goes out as upcoming=true or upcoming=false on the same path that
     * userTransactions uses.
     */
    @GET("api/user/transactions")
    Single<TransactionOverviewResult> transactions(@Query("upcoming") boolean upcoming);

    /**
     * Starts a purchase with a POST that carries only the scheduleId query parameter and no body.
     * The returned transaction supplies the id that later transaction calls put in their path.
     */
    @POST("api/transactions")
    Single<Transaction> startTransaction(@Query("scheduleId") int scheduleId);

    @GET("api/transactions/{id}")
    Single<Transaction> transaction(@Path("id") BigInteger transactionId);

    /**
     * Besides the transaction id, the cancel request needs a token, sent as a query parameter.
     */
    @DELETE("api/transactions/{id}")
    Completable cancelTransaction(@Path("id") BigInteger transactionId, @Query("token") String token);

    @GET("api/schedules/{id}/tickets")
    Single<ScheduleTickets> scheduleTickets(@Path("id") int scheduleId);

    /**
     * Ticket, category, card, extra and voucher changes from here on send one edit and get back
     * the whole transaction as it stands after that edit.
     */
    @PUT("api/transactions/{id}/tickets")
    Single<Transaction> updateTickets(@Path("id") BigInteger transactionId, @Body UpdateTransactionTicketsBody body);

    @PUT("api/transactions/{id}/category")
    Single<Transaction> updateCategory(@Path("id") BigInteger transactionId, @Body AddSeatingCategoryIdToTransactionBody body);

    @DELETE("api/transactions/{id}/tickets/{ref}")
    Single<Transaction> removeTicket(@Path("id") BigInteger transactionId, @Path("ref") String paymentRef);

    @GET("api/transactions/{id}/seatplan")
    Single<TransactionSeatPlan> seatPlan(@Path("id") BigInteger transactionId);

    @GET("api/schedules/{id}/seatplan")
    Single<TransactionSeatPlan> scheduleSeatPlan(@Path("id") int scheduleId);

    /**
     * Selecting a seat answers with the full seat plan rather than the transaction, so the seat
     * map can be redrawn from the reply alone.
     */
    @PUT("api/transactions/{id}/seats/{seat}")
    Single<TransactionSeatPlan> selectSeat(@Path("id") BigInteger transactionId, @Path("seat") int seatId);

    @POST("api/transactions/{id}/cards/{number}")
    Single<Transaction> addCard(@Path("id") BigInteger transactionId, @Path("number") String cardNumber, @Body AddCardSeatingCategoryIdToTransactionBody body);

    @POST("api/transactions/{id}/friends/{friendId}/card")
    Single<Transaction> addFriendCard(@Path("id") BigInteger transactionId, @Path("friendId") int friendId);

    @DELETE("api/transactions/{id}/cards/{number}")
    Single<Transaction> removeCard(@Path("id") BigInteger transactionId, @Path("number") String cardNumber);

    @POST("api/transactions/{id}/extras")
    Single<Transaction> addExtra(@Path("id") BigInteger transactionId, @Query("extraId") int extraId);

    @DELETE("api/transactions/{id}/extras/{extra}")
    Single<Transaction> removeExtra(@Path("id") BigInteger transactionId, @Path("extra") int extraId);

    @POST("api/transactions/{id}/vouchers/{code}")
    Single<Transaction> addVoucher(@Path("id") BigInteger transactionId, @Path("code") String voucherCode);

    @DELETE("api/transactions/{id}/vouchers/{code}")
    Single<Transaction> removeVoucher(@Path("id") BigInteger transactionId, @Path("code") String voucherCode);

    /**
     * Sends the payment body for the transaction and returns the server's payment response for the
     * caller to act on.
     */
    @POST("api/transactions/{id}/payment")
    Single<PaymentResponse> pay(@Path("id") BigInteger transactionId, @Body PaymentBody body);

    @GET("api/transactions/{id}/bunq")
    Single<BunqResponse> bunq(@Path("id") BigInteger transactionId);

    @GET("api/user/transactions/{id}")
    Single<TransactionOverview> userTransaction(@Path("id") BigInteger transactionId);

    @DELETE("api/user/transactions/{id}")
    Completable deleteUserTransaction(@Path("id") BigInteger transactionId);

    /**
     * Same path as transactions, but filtered by year. A null year leaves the parameter out, so
     * the request carries no filter.
     */
    @GET("api/user/transactions")
    Single<TransactionOverviewResult> userTransactions(@Query("year") Integer year);

    /**
     * The refund reason is passed as a code string in the reason query parameter. The call only
     * reports success or failure.
     */
    @POST("api/user/transactions/{id}/refund")
    Completable refund(@Path("id") BigInteger transactionId, @Query("reason") String reasonCode);

    /**
     * Cancels a single ticket, addressed by the detail id inside the user's transaction.
     */
    @DELETE("api/user/transactions/{id}/tickets/{detail}")
    Completable cancelTicket(@Path("id") BigInteger transactionId, @Path("detail") int detailId);

    @GET("api/refund-reasons")
    Single<List<RefundReason>> refundReasons();

    /**
     * Sends the tickets of a finished transaction to the addresses in the body. shareWithFriend
     * does the same for one friend id given in the path.
     */
    @POST("api/user/transactions/{id}/share")
    Completable shareWithEmail(@Path("id") BigInteger transactionId, @Body SendTicketsToEmailsRequestBody body);

    @POST("api/user/transactions/{id}/share/{friend}")
    Completable shareWithFriend(@Path("id") BigInteger transactionId, @Path("friend") int friendId);

    @GET("api/cinemas")
    Single<List<Cinema>> cinemas();

    @GET("api/cinemas/{id}")
    Single<Cinema> cinema(@Path("id") int cinemaId);

    @GET("api/user/favorites/cinemas")
    Single<List<Cinema>> favoriteCinemas();

    @PUT("api/user/favorites/cinemas/{id}")
    Completable addFavoriteCinema(@Path("id") int cinemaId);

    @DELETE("api/user/favorites/cinemas/{id}")
    Completable removeFavoriteCinema(@Path("id") int cinemaId);

    /**
     * Each cinema id becomes its own cinemaIds parameter, so ids 3 and 7 give
     * cinemaIds=3&cinemaIds=7. The date is sent as the given text.
     */
    @GET("api/schedules")
    Single<ScheduleList> schedule(@Query("cinemaIds") List<Integer> cinemaIds, @Query("date") String date);

    @GET("api/user/friends")
    Single<List<Friend>> friends();

    @GET("api/user/friends/requests")
    Single<List<FriendRequest>> friendRequests();

    @POST("api/user/friends/requests")
    Completable sendFriendRequest(@Body FriendRequestBody body);

    /**
     * Answers a friend request by its id, with the decision sent as the status query text.
     */
    @PUT("api/user/friends/requests/{id}")
    Completable respondToFriendRequest(@Path("id") int friendId, @Query("status") String status);

    @DELETE("api/user/friends/{id}")
    Completable removeFriend(@Path("id") int friendId);

    @GET("api/schedules/days")
    Single<ScheduleDays> scheduleDays();

    /**
     * Wrapping the body in Response means a non-2xx reply arrives as a value rather than an error.
     * The caller can then read the status code, and the body is null in that case.
     */
    @GET("api/schedules/{id}")
    Single<Response<ScheduleData>> scheduleData(@Path("id") int scheduleId);
}
