/*
 * Host activity that shows one of many detail screens, chosen from the extras of the intent that
 * started it. The static start methods build those intents and either start them through launch,
 * gated on network availability, or through activity-result launchers so refund, SMS-alert and
 * ticket results flow back to the caller. On first creation handleIntent picks the fragment and
 * sets displayMode and hideMenu, which then drive the up icon, the app bar background and the
 * options menu, and are saved and restored across recreation. Movie and cinema details arrive as
 * sticky EventBus events while the activity is resumed, and the favorite menu item toggles the
 * matching favorite through the injected services.
 */
package net.cytenix.Pathe2.detail;

import net.cytenix.Pathe2.images.SessionService;
import net.cytenix.Pathe2.images.CinemaService;
import net.cytenix.Pathe2.images.MovieService;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import net.cytenix.Pathe2.home.FriendRequestsFragment;
import net.cytenix.Pathe2.account.UnlimitedBuddiesFragment;

import net.cytenix.Pathe2.ticket.TicketRefundFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import net.cytenix.Pathe2.cinema.CinemaDetailFragment;
import net.cytenix.Pathe2.cinema.CinemaOverviewFragment;

import net.cytenix.Pathe2.ticket.smsalert.SmsAlertsFragment;

import net.cytenix.Pathe2.util.NetworkUtils;
import net.cytenix.Pathe2.util.WebFragment;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.account.AccountActivity;
import net.cytenix.Pathe2.base.BaseActivity2;
import net.cytenix.Pathe2.data.entity.Cinema;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.TransactionOverview;
import net.cytenix.Pathe2.data.entity.WatchedMovie;
import net.cytenix.Pathe2.main.MainActivity;

import databinding.DetailBinding;

import net.cytenix.Pathe2.detail.DetailLayoutMode;

import org.greenrobot.eventbus.ThreadMode;

import net.cytenix.Pathe2.events.CinemaDetailsEvent;
import net.cytenix.Pathe2.events.MovieDetailsEvent;

import net.cytenix.Pathe2.events.errors.AddToFavoritesErrorEvent;

import net.cytenix.Pathe2.home.MovieCollectionFragment;
import net.cytenix.Pathe2.home.MovieDetailFragment;
import net.cytenix.Pathe2.home.MoviePageFragment;
import net.cytenix.Pathe2.home.TicketDetailFragment;

import timber.log.Timber;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import net.cytenix.Pathe2.home.TrailersFragment;
import net.cytenix.Pathe2.movie.MovieRatingFragment;

public class DetailActivity extends BaseActivity2<DetailBinding> {

    /**
     * Injected in onCreate after super.onCreate, so these are null before that call; the bus is
     * registered in onResumeFragments and unregistered in onPause.
     */
    @Inject protected EventBus tracker;
    @Inject protected SessionService session;
    @Inject protected MovieService movieFavorites;
    @Inject protected CinemaService cinemaFavorites;

    /**
     * Filled by the sticky detail events; when both are set, the favorite item acts on the movie.
     */
    private Movie movie;
    private Cinema cinema;
    /**
     * Cached in onPrepareOptionsMenu so the favorites error event can refresh the icon; it is null
     * while the menu has no item with that id.
     */
    private MenuItem favoriteMenuItem;
    /**
     * NONE selects the white back icon, the gradient app bar and menu_movie; any other mode keeps
     * the orange bar and menu_movie_collection.
     */
    private DetailLayoutMode displayMode = DetailLayoutMode.SINGLE;
    /**
     * When true, onCreateOptionsMenu inflates nothing, so no favorite item exists.
     */
    private boolean hideMenu = false;

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started; startRefund launches through it so the result
     * reaches onRefundResult.
     */
    ActivityResultLauncher<Intent> refundLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onRefundResult);

    /**
     * startSmsAlert launches through this so the alert screen's result reaches onSmsAlertResult.
     */
    ActivityResultLauncher<Intent> smsAlertLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onSmsAlertResult);


    /**
     * Must run after displayMode is settled in onCreate, since the up icon is picked from it. Taps
     * on the navigation icon go to onBackPressed.
     */
    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayShowHomeEnabled(true);

            int icon = displayMode == DetailLayoutMode.NONE ? R.drawable.back_button_white : R.drawable.ic_back;
            actionBar.setHomeAsUpIndicator(icon);

            binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        }
    }

    /**
     * Branches are tested in order and the first present key wins: an intent from startRefund
     * carries both transaction_refund and movie, and takes the refund branch because it is checked
     * before movie. If no key matches, or the WebView branch shows its dialog, no fragment is
     * added.
     */
    private void handleIntent(Intent intent) {
        Fragment fragment = null;
        if (intent.hasExtra("contentTypes")) {
            // type.get(0) below needs at least one content type whenever no overrideTitle is
            // given.
            List<Content.Type> type = Parcels.unwrap(intent.getParcelableExtra("contentTypes"));
            HashMap<String, String> filter = intent.hasExtra("filter") ? (HashMap<String, String>) intent.getSerializableExtra("filter") : null;
            fragment = MovieCollectionFragment.newInstance(type, filter);
            if (getIntent() != null && getIntent().hasExtra("overrideTitle")) {
                binding.title.setText(getIntent().getStringExtra("overrideTitle"));
            } else {
                binding.title.setText(NetworkUtils.getTitle(type.get(0), this));
            }
        } else if (intent.hasExtra("transaction_refund")) {
            // The refund, SMS-alert, transaction and rating screens all hide the menu and use the
            // NONE layout.
            hideMenu = true;
            displayMode = DetailLayoutMode.NONE;
            TransactionOverview transactionOverview = Parcels.unwrap(getIntent().getParcelableExtra("transaction_refund"));
            Movie movie = Parcels.unwrap(getIntent().getParcelableExtra("movie"));
            fragment = TicketRefundFragment.Factory.newInstance(transactionOverview, movie);

        } else if (intent.hasExtra("transaction_sms_alert")) {
            hideMenu = true;
            displayMode = DetailLayoutMode.NONE;
            TransactionOverview transactionOverview = Parcels.unwrap(getIntent().getParcelableExtra("transaction_sms_alert"));
            Movie movie = Parcels.unwrap(getIntent().getParcelableExtra("movie"));
            fragment = SmsAlertsFragment.Companion.newInstance(transactionOverview, movie);

        } else if (intent.hasExtra("movie")) {
            displayMode = DetailLayoutMode.NONE;
            fragment = MovieDetailFragment.Companion.createForMovie(Parcels.unwrap(intent.getParcelableExtra("movie")));
        } else if (intent.hasExtra("movieId")) {
            displayMode = DetailLayoutMode.NONE;
            fragment = MovieDetailFragment.Companion.createForMovieId(intent.getIntExtra("movieId", 0));
        } else if (intent.hasExtra("cinemaId")) {
            fragment = CinemaDetailFragment.Companion.newInstance(intent.getIntExtra("cinemaId", 0));
            displayMode = DetailLayoutMode.NONE;
        } else if (intent.hasExtra("url")) {
            binding.title.setText(R.string.back);
            // Without a WebView no fragment is added, and the dialog's button finishes the
            // activity.
            if (WebFragment.FACTORY.isWebViewAvailable()) {
                fragment = WebFragment.FACTORY.newInstance(intent.getStringExtra("url"));
            } else {
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle(R.string.error_no_webview_title)
                        .setMessage(R.string.error_no_webview_message)
                        .setPositiveButton(R.string.error_no_webview_positive_button, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }).show();
            }
        } else if (intent.hasExtra("cinemaLanding")) {
            fragment = CinemaOverviewFragment.Companion.newInstance();
            binding.title.setText(R.string.cinemas);
        } else if (intent.hasExtra("trailersOverview")) {
            fragment = TrailersFragment.Companion.newInstance();
            binding.title.setText(R.string.trailers);
        } else if (intent.hasExtra("friendRequests")) {
            fragment = FriendRequestsFragment.newInstance();
            binding.title.setText(R.string.buddy_requests);
        } else if (intent.hasExtra("unlimitedBuddies")) {
            int affiliationId = getIntent().getIntExtra("unlimitedBuddies", -1);
            fragment = UnlimitedBuddiesFragment.Companion.newInstance(affiliationId);
            binding.title.setText(R.string.unlimited_buddies);
        } else if (intent.hasExtra("transaction")) {
            hideMenu = true;
            displayMode = DetailLayoutMode.NONE;
            TransactionOverview transactionOverview = Parcels.unwrap(getIntent().getParcelableExtra("transaction"));
            fragment = TicketDetailFragment.Factory.newInstance(transactionOverview, false);
        } else if (intent.hasExtra("moviePage")) {
            // displayMode stays at its default SINGLE here, so the orange bar and the collection
            // menu apply.
            fragment = MoviePageFragment.newInstance(DetailLayoutMode.SINGLE);
        } else if (intent.hasExtra("transactionRating")) {
            TransactionOverview transactionOverview = Parcels.unwrap(intent.getParcelableExtra("transactionRating"));
            fragment = MovieRatingFragment.Companion.createForTransaction(transactionOverview);
            displayMode = DetailLayoutMode.NONE;
            hideMenu = true;
        } else if (intent.hasExtra("watchedMovie")) {
            WatchedMovie watchedMovie = Parcels.unwrap(intent.getParcelableExtra("watchedMovie"));
            fragment = MovieRatingFragment.Companion.createForWatchedMovie(watchedMovie);
            displayMode = DetailLayoutMode.NONE;
            hideMenu = true;
        }

        // On recreation handleIntent is skipped and the fragment manager restores the fragment, so
        // this replace runs only on a fresh start.
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content, fragment);
            transaction.commit();
        }
    }

    /**
     * Every public start method other than startSmsAlert, startTransaction and startRefund comes
     * through here, always with the network check on.
     */
    private static void launch(Context context, Intent intent) {
        launchWithLoginCheck(context, intent, false);
    }

    /**
     * Casts to BaseActivity2 before the check, so every caller's context must be a BaseActivity2,
     * even when launching is allowed. skipLoginCheck forces the launch regardless of canLaunch.
     */
    private static void launchWithLoginCheck(Context context, Intent intent, boolean skipLoginCheck) {
        BaseActivity2<?> activity = (BaseActivity2<?>) context;
        // With network the activity starts with a slide-in from the right. Otherwise the caller's
        // choice dialog is shown; its first action retries the whole check through launch and its
        // second tries to return to the main screen.
        if (NetworkUtils.isNetworkAvailable(context) || skipLoginCheck) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        } else {
            activity.showChoiceDialog(
                    (MaterialDialog dialog, DialogAction which) -> launchAfterLogin(context, intent, dialog, which),
                    (MaterialDialog dialog, DialogAction which) -> returnToMain(context, dialog, which));
        }
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    /**
     * Retries through launch, so a device that is still offline gets the dialog again.
     */
    private static void launchAfterLogin(Context context, Intent intent, MaterialDialog dialog, DialogAction which) {
        launch(context, intent);
    }

    /**
     * Does nothing unless the context is a MainActivity, which then handles a plain intent aimed
     * at itself.
     */
    private static void returnToMain(Context context, MaterialDialog dialog, DialogAction which) {
        if (context instanceof MainActivity) {
            ((MainActivity) context).handleIntent(new Intent(context, MainActivity.class));
        }
    }

    /**
     * RESULT_OK or 1000 closes this screen, and only 1000 is passed on to the caller through
     * setResult. Any other code, such as a cancel, leaves the activity open.
     */
    private void onRefundResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK
                || result.getResultCode() == 1000) {
            if (result.getResultCode() == 1000) {
                setResult(1000);
            }
            finish();
        }
    }

    /**
     * Only a TicketDetailFragment can reload, and only after RESULT_OK. Any other content is logged
     * and left as is.
     */
    private void onSmsAlertResult(ActivityResult result) {
        Fragment content = getSupportFragmentManager().findFragmentById(R.id.content);
        if (content instanceof TicketDetailFragment) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                ((TicketDetailFragment) content).reload();
            }
        } else {
            Timber.e("Unexpected fragment type!");
        }
    }

    /**
     * Pads the app bar by the status bar height and the content view by the status bar plus action
     * bar height, keeping left, right and bottom padding. With a 24 px status bar and a 56 px
     * action bar, the content gets 80 px of top padding.
     */
    private WindowInsetsCompat onApplyInsets(View target, WindowInsetsCompat windowInsets) {
        int statusBarHeight = windowInsets.getSystemWindowInsetTop();

        // Get ActionBar height
        int actionBarHeight = 0;
        TypedValue typedValue = new TypedValue();
        // If the theme does not resolve actionBarSize, the height stays 0 and the content is
        // padded by the status bar alone.
        if (getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarHeight = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
        }

        binding.appBar.setPadding(
                binding.appBar.getPaddingLeft(),
                statusBarHeight,
                binding.appBar.getPaddingRight(),
                binding.appBar.getPaddingBottom());

        View content = getContentView();
        if (content != null) {
            content.setPadding(
                    content.getPaddingLeft(),
                    statusBarHeight + actionBarHeight,
                    content.getPaddingRight(),
                    content.getPaddingBottom());
        }

        // Screens started with detailPadContent also pad the container, by the status bar height
        // only.
        if (getIntent().getBooleanExtra("detailPadContent", false)) {
            binding.container.setPadding(binding.container.getPaddingLeft(),
                    statusBarHeight,
                    binding.container.getPaddingRight(),
                    binding.container.getPaddingBottom());
        }

        return windowInsets;
    }

    /**
     * Any emission or error from the cinema favorites stream just invalidates the menu, which
     * re-runs onPrepareOptionsMenu and so updateFavoriteIcon.
     */
    private void onFavoritesChanged(List<?> favorites) {
        invalidateOptionsMenu();
    }

    private void onFavoritesError(Throwable throwable) {
        invalidateOptionsMenu();
    }

    /**
     * Logged-out users always see the unchecked icon. A loaded movie takes precedence over a
     * cinema, and with neither loaded the item stays unchecked; the icon follows the checked state
     * just set.
     */
    private void updateFavoriteIcon(MenuItem menuItem) {
        if (menuItem != null) {
            boolean loggedIn = session.isLoggedIn();
            boolean isFavorite = false;
            if (loggedIn && movie != null) {
                isFavorite = movieFavorites.isFavorite(movie.getId());
            } else if (loggedIn && cinema != null) {
                isFavorite = cinemaFavorites.isFavorite(cinema.getId());
            }

            menuItem.setChecked(isFavorite);
            menuItem.setIcon(ContextCompat.getDrawable(this, menuItem.isChecked() ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_default));
        }
    }

    /**
     * handleIntent checks only that the key exists, so the value is null; the cast picks the
     * String overload of putExtra.
     */
    public static void startCinemaLanding(Context context) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("cinemaLanding", (String) null);
        intent.putExtra("detailPadContent", true);
        intent.putExtra("detailLightStatusBar", true);
        launch(context, intent);
    }

    public static void startCinema(Context context, int cinemaId) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("cinemaId", cinemaId);
        launch(context, intent);
    }

    public static void startContentTypes(Context context,
                                         List<Content.Type> contentTypes,
                                         HashMap< String, String> filter,
                                         String overrideTitle) {
        final Intent intent = new Intent(context, DetailActivity.class);
        // The list is copied into a new ArrayList before wrapping, so the extra never holds the
        // caller's own list.
        intent.putExtra("contentTypes", Parcels.wrap(new ArrayList<>(contentTypes)));
        if (overrideTitle != null) {
            intent.putExtra("overrideTitle", overrideTitle);
        }
        if (filter != null) {
            intent.putExtra("filter", filter);
        }
        // detailPadContent makes onApplyInsets pad the container, and detailLightStatusBar turns
        // on dark status bar icons in onCreate from API 23 up.
        intent.putExtra("detailPadContent", true);
        intent.putExtra("detailLightStatusBar", true);
        launch(context, intent);
    }

    public static void startContentType(Context context, Content.Type contentType) {
        // One type with no filter and no title override, so the screen title comes from that type.
        startContentTypes(context, Collections.singletonList(contentType), null, null);
    }

    public static void startFilteredContentType(Context context, Content.Type contentType, HashMap<String, String> filter) {
        startContentTypes(context, Collections.singletonList(contentType), filter, null);
    }

    public static void startMovieById(Context context, int movieId) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("movieId", movieId);
        launch(context, intent);
    }

    public static void startMovie(Context context, Movie movie) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("movie", Parcels.wrap(movie));
        launch(context, intent);
    }

    public static void startTransactionRating(Context context, TransactionOverview transaction) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("transactionRating", Parcels.wrap(transaction));
        launch(context, intent);
    }

    public static void startWatchedMovie(Context context, WatchedMovie watchedMovie) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("watchedMovie", Parcels.wrap(watchedMovie));
        launch(context, intent);
    }

    /**
     * The id travels as the value of the unlimitedBuddies key itself.
     */
    public static void startUnlimitedBuddies(Context context, int affiliationId) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("unlimitedBuddies", affiliationId);
        launch(context, intent);
    }

    public static void startFriendRequests(Context context) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("friendRequests", (String) null);
        intent.putExtra("detailPadContent", true);
        intent.putExtra("detailLightStatusBar", true);
        launch(context, intent);
    }

    /**
     * The intent is launched only when the caller is a DetailActivity, through its
     * smsAlertLauncher, and no network check is made.
     */
    public static void startSmsAlert(
            Activity activity,
            TransactionOverview transaction,
            Movie movie) {
        final Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("transaction_sms_alert", Parcels.wrap(transaction));
        if (movie != null) {
            intent.putExtra("movie", Parcels.wrap(movie));
        }
        if (activity instanceof DetailActivity) {
            ((DetailActivity) activity).smsAlertLauncher.launch(intent);
        }
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * The result goes to the caller's own launcher, the ticket launcher of AccountActivity or the
     * second result launcher of MainActivity; for any other activity no intent is launched.
     */
    public static void startTransaction(Activity activity, TransactionOverview transaction) {
        final Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("transaction", Parcels.wrap(transaction));
        if (activity instanceof AccountActivity) {
            ((AccountActivity) activity).getTicketLauncher().launch(intent);
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).getSecondResultLauncher().launch(intent);
        }
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Launched only from a DetailActivity, whose onRefundResult closes it on success and forwards
     * code 1000.
     */
    public static void startRefund(Activity activity, TransactionOverview transaction, Movie movie) {
        final Intent intent = new Intent(activity, DetailActivity.class);
        intent.putExtra("transaction_refund", Parcels.wrap(transaction));
        if (movie != null) {
            intent.putExtra("movie", Parcels.wrap(movie));
        }
        if (activity instanceof DetailActivity) {
            ((DetailActivity) activity).refundLauncher.launch(intent);
        }
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    public static void startTrailers(Context context) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("trailersOverview", (String) null);
        intent.putExtra("detailPadContent", true);
        intent.putExtra("detailLightStatusBar", true);
        launch(context, intent);
    }

    /**
     * On a device without a WebView, this screen shows a dialog instead of the page.
     */
    public static void startUrl(Context context, String url) {
        final Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("detailPadContent", true);
        intent.putExtra("detailLightStatusBar", true);
        launch(context, intent);
    }

    /**
     * Sticky, so an error posted while this activity was paused arrives once it registers;
     * removing it keeps it from being delivered again. The icon is then redrawn from what the
     * favorites services report.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onAddToFavoritesErrorEvent(AddToFavoritesErrorEvent error) {
        tracker.removeStickyEvent(error);
        updateFavoriteIcon(favoriteMenuItem);
    }

    @Override
    public void onBackPressed() {
        // handleBackPressed gets the first chance, and the default back handling runs only when it
        // returns false.
        if (!handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate; SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so
        // older devices keep the default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                getIntent().getBooleanExtra("detailLightStatusBar", false)) {
            View windowDecorView = getWindow().getDecorView();
            int windowDecorViewFlags = windowDecorView.getSystemUiVisibility();
            windowDecorView.setSystemUiVisibility(windowDecorViewFlags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        super.onCreate(savedInstanceState);

        // session and the favorites services are used below and by every menu callback.
        BiosApplication.Companion.fromContext(this).getBiosComponent().inject(this);

        ViewCompat.setOnApplyWindowInsetsListener(binding.contentConstraint, this::onApplyInsets);

        ViewCompat.setElevation(binding.appBar, getResources().getDimension(R.dimen.toolbar_elevation));

        // A fresh start reads the intent; on recreation the saved mode and menu flag are restored
        // instead, falling back to the current values when a key is missing.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        } else {
            displayMode = DetailLayoutMode.valueOf(savedInstanceState.getString("displayMode", displayMode.name()));
            hideMenu = savedInstanceState.getBoolean("hideMenu", hideMenu);
        }

        // Runs after the mode is known so the matching up icon is used.
        setupToolbar();

        Drawable bg = new ColorDrawable(ContextCompat.getColor(this, R.color.orange));
        // NONE shows the shadow gradient, and every other mode a solid orange bar.
        binding.appBar.setBackgroundDrawable(displayMode == DetailLayoutMode.NONE ? ContextCompat.getDrawable(this, R.drawable.toolbar_shadow_gradient) : bg);
        // Added to getDisposables() so the subscription is tracked with the activity's other
        // subscriptions.
        getDisposables().add(cinemaFavorites.observeFavorites().subscribe(this::onFavoritesChanged, this::onFavoritesError));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Logged-in users get menu_movie in the NONE layout and menu_movie_collection otherwise;
        // logged-out users get menu_movie_logged_out.
        if (!hideMenu) {
            if (session.isLoggedIn()) {
                getMenuInflater().inflate(displayMode == DetailLayoutMode.NONE ? R.menu.menu_movie : R.menu.menu_movie_collection, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_movie_logged_out, menu);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetCinemaDetailsEvent(CinemaDetailsEvent cinemaDetailsEvent) {
        // Removed first so the sticky event is handled once; invalidating the menu lets
        // onPrepareOptionsMenu show this cinema's favorite state.
        tracker.removeStickyEvent(cinemaDetailsEvent);
        this.cinema = cinemaDetailsEvent.getCinema();
        invalidateOptionsMenu();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMovieDetailsEvent(MovieDetailsEvent movieDetailsEvent) {
        tracker.removeStickyEvent(movieDetailsEvent);
        this.movie = movieDetailsEvent.getMovie();
        invalidateOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // While the loading view is visible, every item, up included, is consumed and ignored.
        if (getLoadingView() != null && getLoadingView().getVisibility() == View.VISIBLE) {
            return true;
        } else {
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    return true;

                case R.id.favorite_menu_item:
                    if (session.isLoggedIn()) {
                        // The new checked state is the opposite of the item's current one and is
                        // set at once, without waiting for the service; a later
                        // AddToFavoritesErrorEvent redraws it from the services.
                        boolean wasFavorite = item.isChecked();
                        // The movie is checked first, so with both loaded only the movie favorite
                        // changes. Whether to add or remove follows the service's state, not the
                        // item's.
                        if (movie != null) {
                            if (movieFavorites.isFavorite(movie.getId())) {
                                movieFavorites.removeFavorite(movie);
                            } else {
                                movieFavorites.addFavorite(movie);
                            }
                        } else if (cinema != null) {
                            if (cinemaFavorites.isFavorite(cinema.getId())) {
                                cinemaFavorites.removeFromFavorites(cinema);
                            } else {
                                cinemaFavorites.addToFavorites(cinema);
                            }
                        }
                        item.setChecked(!wasFavorite);
                        item.setIcon(ContextCompat.getDrawable(this, item.isChecked() ? R.drawable.ic_favorite_selected : R.drawable.ic_favorite_default));
                    } else {
                        // Taps from logged-out users open the account screen instead.
                        AccountActivity.Companion.open(this);
                    }
                    return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the register call in onResumeFragments, so sticky events reach this activity
        // only between those two points.
        tracker.unregister(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs after every invalidateOptionsMenu; the item is null when hideMenu left the menu
        // empty, which updateFavoriteIcon tolerates.
        favoriteMenuItem = menu.findItem(R.id.favorite_menu_item);
        updateFavoriteIcon(favoriteMenuItem);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Registering delivers any pending sticky detail events right away, after the fragments
        // have resumed.
        tracker.register(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved by enum name and read back with valueOf in onCreate.
        outState.putString("displayMode", displayMode.name());
        outState.putBoolean("hideMenu", hideMenu);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_detail;
    }
}
