/*
 * Drives a ticket-buying screen for one schedule and one movie, both given by ids in the fragment
 * arguments. It starts a transaction when attached and requests movie details on each resume, then
 * reacts to EventBus events: each sticky handler removes its event after taking it, so a sticky
 * event is handled once. The header is put once both the schedule tickets and the movie are known.
 * checkWarnings rebuilds the warning sections and the ticket list and category sections from the
 * transaction and the host activity's acceptance flags. Category and ticket changes go to the
 * transaction service, whose success or error events refresh the list or show a dialog.
 */
package net.cytenix.Pathe2.ticket;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;

import com.afollestad.materialdialogs.MaterialDialog;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.detail.DetailLayoutMode;
import net.cytenix.Pathe2.events.CategoryChosenEvent;
import net.cytenix.Pathe2.events.KijkwijzerAcceptedChangedEvent;
import net.cytenix.Pathe2.events.MovieDetailsEvent;
import net.cytenix.Pathe2.events.RequiredAcceptedChangedEvent;
import net.cytenix.Pathe2.events.ScheduleTicketsEvent;
import net.cytenix.Pathe2.events.ScheduleTicketsUpdatedEvent;
import net.cytenix.Pathe2.events.ScrollYByEvent;
import net.cytenix.Pathe2.events.TransactionEvent;
import net.cytenix.Pathe2.events.TransactionStartedEvent;
import net.cytenix.Pathe2.events.UpdateTransactionTicketsEvent;
import net.cytenix.Pathe2.events.errors.ScheduleTicketsErrorEvent;
import net.cytenix.Pathe2.events.errors.TransactionErrorEvent;
import net.cytenix.Pathe2.events.errors.UpdateTicketsErrorEvent;
import net.cytenix.Pathe2.data.entity.APIError;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.ScheduleTickets;
import net.cytenix.Pathe2.data.entity.TicketCategory;
import net.cytenix.Pathe2.data.entity.Transaction;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.images.ScheduleRepository;
import net.cytenix.Pathe2.images.SessionService;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.home.ContentFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketFragment extends ContentFragment {

    @Inject
    protected MovieService movieRepository3;

    @Inject
    protected SessionService ticketRepository;

    @Inject
    protected EventBus eventBus5;

    @Inject
    protected ScheduleRepository scheduleRepository;

    @Inject
    protected TransactionService transactionManager;

    @BindView(R.id.drawerLayout)
    protected DrawerLayout _drawerLayout;

    /**
     * Null until a ScheduleTicketsEvent arrives; checkWarnings and addTicketHeader do nothing
     * while it is null.
     */
    private ScheduleTickets scheduleTickets;

    private Movie movie;

    /**
     * Index into scheduleTickets.getCategories(); it starts at 0, so the first category is chosen
     * until a CategoryChosenEvent arrives, and it is applied again to every newly loaded
     * ScheduleTickets.
     */
    private int chosenCategoryIndex;

    /**
     * The "scheduleId" and "movieId" keys are read back in onAttach, onResume and
     * onTransactionStartedEvent, so they must match these.
     */
    public static TicketFragment newInstance(int scheduleId, int movieId) {
        TicketFragment fragment = new TicketFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("scheduleId", scheduleId);
        bundle.putInt("movieId", movieId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Sections are only built once the transaction has an id, so events that arrive earlier leave
     * the list as it is.
     */
    private void checkWarnings() {
        if (scheduleTickets == null) return;

        // Every section is rebuilt; the list is refreshed when any of them changed
        boolean shouldRefresh = false;
        if (transactionManager.getTransaction() != null && transactionManager.getTransaction().getTransactionId() != null) {
            // The |= operator does not short-circuit, so all four sections are rebuilt even after
            // one has already reported a change.
            shouldRefresh |= addRequiredWarning();
            shouldRefresh |= addKijkwijzerWarning();
            shouldRefresh |= addMovieVersionWarning();
            shouldRefresh |= addTicketListContent();
            if (shouldRefresh)refreshAdapter();
        }
    }

    /**
     * Called from the movie, schedule and transaction handlers; whichever of movie and schedule
     * tickets arrives last puts the header, and the spinner from onAttach ends here.
     */
    private void addTicketHeader() {
        if (scheduleTickets != null && movie != null) {
            dismissProgress();

            Map<String, Object> scheduleTicketsData = new HashMap<>();
            scheduleTicketsData.put("scheduletickets", scheduleTickets);
            scheduleTicketsData.put("movie", movie);

            // showEnd is only added when a transaction exists, so later calls from the transaction
            // handlers build the header again with that value.
            if(transactionManager.getTransaction() != null)
                scheduleTicketsData.put("showEnd", transactionManager.getTransaction().getShowEnd());

            Content content = new Content(Content.Type.TICKET_MOVIE_HEADER_TICKET_FLOW, scheduleTicketsData);
            putContent(content);
            refreshAdapter();
        }
    }

    /**
     * Always removes the old warning first, so the section is rebuilt from the current
     * transaction; with no transaction it returns only whether something was removed, otherwise
     * true.
     */
    private boolean addKijkwijzerWarning() {

        boolean hasWarning = removeContentsOfType(Content.Type.TICKET_KIJKWIJZER_WARNING);
        boolean hasPopupAccepted = false;
        Transaction transaction = transactionManager.getTransaction();
        // The host activity must be a TicketActivity, or the cast throws ClassCastException.
        if (getActivity() != null)
            hasPopupAccepted = ((TicketActivity)getActivity()).getKijkwijzerAccepted();

        if (transaction == null) return hasWarning;

        // A 16 or 18 rating with its own movie warning has to be accepted;
        // otherwise the general Kijkwijzer advice is shown.
        String restriction = transaction.getpAge();
        // A null pAge leaves no warning section but still reports a change.
        if (restriction == null) { return true; }

        // Example: pAge "16" with a non-empty age movie warning, not yet accepted, gives
        // show_checkbox true and accepted false; pAge "12" with a pAgeWarning gives the advice
        // header and no checkbox.
        if (
            (restriction.equals("16") || restriction.equals("18"))
            && !TextUtils.isEmpty(transaction.getAgeMovieWarning())) {

            Map<String, Object> age21Data = new HashMap<>();
            age21Data.put("warning", transaction.getAgeMovieWarning());
            age21Data.put("header", transaction.getAgeMovieWarningHeader());
            age21Data.put("age", transaction.getpAge());
            // show_checkbox and accepted are always opposite: the checkbox stays visible until the
            // activity reports acceptance.
            age21Data.put("show_checkbox", !hasPopupAccepted);
            age21Data.put("accepted", hasPopupAccepted);

            Content warningContent = new Content(Content.Type.TICKET_KIJKWIJZER_WARNING, age21Data);
            putContent(warningContent);

        } else if (!TextUtils.isEmpty(transaction.getpAgeWarning())) {

            Map<String, Object> warningData = new HashMap<>();
            warningData.put("warning", transaction.getpAgeWarning());
            warningData.put("header", getString(R.string.kijkwijzer_advice));
            warningData.put("age", transaction.getpAge());
            warningData.put("show_checkbox", false);

            Content warningContent = new Content(Content.Type.TICKET_KIJKWIJZER_WARNING, warningData);
            putContent(warningContent);
        }

        return true;
    }

    /**
     * List and categories are shown only when each approval is either given in the activity or not
     * required by the transaction; with no activity or transaction both flags stay false and the
     * sections are removed.
     */
    private boolean addTicketListContent() {
        Transaction transaction = transactionManager.getTransaction();
        boolean kijkwijzerAccepted = false, requiredAccepted = false;
        if (getActivity() != null && transaction != null) {
            kijkwijzerAccepted = ((TicketActivity)getActivity()).getKijkwijzerAccepted();
            kijkwijzerAccepted = kijkwijzerAccepted || !transaction.isKijkwijzerWarningApprovalRequired();

            requiredAccepted = ((TicketActivity)getActivity()).getRequiredWarningAccepted();
            requiredAccepted = requiredAccepted || !transaction.isRequiredWarningApprovalRequired();
        }

        if (kijkwijzerAccepted && requiredAccepted) {
            boolean hadContentList = hasContentOfType(Content.Type.TICKET_LIST);
            boolean hadContentCategories = hasContentOfType(Content.Type.TICKET_CATEGORIES);

            // Here the category section is put whatever the number of categories.
            Content ticketListContent = new Content(Content.Type.TICKET_LIST, scheduleTickets);
            putContent(ticketListContent);

            // Add a list of categories for ticket selection
            Content categoryContent = new Content(Content.Type.TICKET_CATEGORIES, scheduleTickets);
            putContent(categoryContent);

            // Sections that already existed are notified in place instead of relying on a full
            // refresh.
            if (hadContentList) notifyTypeChanged(Content.Type.TICKET_LIST);
            if (hadContentCategories) notifyTypeChanged(Content.Type.TICKET_CATEGORIES);

            // True when at least one section is new; example: list present, categories absent, so
            // the list is notified and true is returned.
            return !(hadContentList && hadContentCategories);
        } else {
            // The single | removes both types even when the first call already returned true.
            return removeContentsOfType(Content.Type.TICKET_LIST) | removeContentsOfType(Content.Type.TICKET_CATEGORIES);
        }
    }

    /**
     * The version warning is removed while Kijkwijzer approval is required but not accepted, and
     * put when its text is non-empty; false is returned only when there is no transaction.
     */
    private boolean addMovieVersionWarning() {

        Transaction visitorInformation = transactionManager.getTransaction();
        if (visitorInformation == null) return false;

        boolean popupAccepted = false;
        if (getActivity() != null)
            popupAccepted = ((TicketActivity)getActivity()).getKijkwijzerAccepted();

        if (visitorInformation.isKijkwijzerWarningApprovalRequired() && !popupAccepted) {
            return removeContentsOfType(Content.Type.TICKET_MOVIE_WARNING);

        } else if (!TextUtils.isEmpty(visitorInformation.getMovieVersionWarning())) {
            Map<String, Object> messageData = new HashMap<>();
            messageData.put("header", visitorInformation.getMovieVersionWarningHeader());
            messageData.put("warning", visitorInformation.getMovieVersionWarning());

            Content version2dContent = new Content(Content.Type.TICKET_MOVIE_WARNING, messageData);
            putContent(version2dContent);
        }

        return true;
    }

    /**
     * Same remove-then-put pattern as addKijkwijzerWarning, but keyed on
     * isRequiredWarningApprovalRequired and using the global warning text.
     */
    private boolean addRequiredWarning() {

        boolean warningsRemoved = removeContentsOfType(Content.Type.TICKET_REQUIRED_WARNING);
        boolean popupAccepted = false;
        Transaction transaction = transactionManager.getTransaction();
        if (getActivity() != null)
            popupAccepted = ((TicketActivity)getActivity()).getRequiredWarningAccepted();

        if (transaction == null) return warningsRemoved;

        if (transaction.isRequiredWarningApprovalRequired()) {

            Map<String, Object> warningData = new HashMap<>();
            warningData.put("warning", transaction.getGlobalWarning());
            warningData.put("header", transaction.getGlobalWarningHeader());
            // The age value is fixed at "16" for this section, whatever pAge is.
            warningData.put("age", "16");
            warningData.put("show_checkbox", !popupAccepted);
            warningData.put("accepted", popupAccepted);

            Content warningContent = new Content(Content.Type.TICKET_REQUIRED_WARNING, warningData);
            putContent(warningContent);
        }

        return true;
    }

    /**
     * Sends the current category of scheduleTickets, which must already be loaded, or
     * getCurrentCategory throws.
     */
    private void updateTransactionCategory() {
        Transaction transaction = transactionManager.getTransaction();

        if (transaction != null) {
            BigInteger transactionId = transaction.getTransactionId();
            int chosenCategoryId = scheduleTickets.getCurrentCategory().getId();
            transactionManager.updateTicketCategory(transactionId, chosenCategoryId);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first, since transactionManager is used on the next lines.
        BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);

        int scheduleId = getArguments().getInt("scheduleId");
        showProgress();
        // The spinner shown here stays until the header is put or an error dialog ends the screen;
        // onTransactionStartedEvent then loads the schedule tickets.
        transactionManager.startTransaction(scheduleId);
    }

    /**
     * Requires loaded schedule tickets; only the ticket list section is put again, not the
     * warnings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCategoryChosenEvent(CategoryChosenEvent event) {
        // indexOfCategory falls back to 0 for an unknown id, so an unmatched category selects the
        // first one.
        chosenCategoryIndex = indexOfCategory(event.getCategory());
        scheduleTickets.setChosenCategory(chosenCategoryIndex);

        Transaction transaction = transactionManager.getTransaction();
        if (transaction != null)
            transactionManager.updateTicketCategory(transaction.getTransactionId(), event.getCategory().getId());

        putContent(new Content(Content.Type.TICKET_LIST, scheduleTickets));
        refreshAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the container only supplies layout parameters.
        return inflater.inflate(R.layout.fragment_ticket_home, container, false);

    }

    /**
     * MAIN mode runs this on the main thread, as with the schedule-ticket and ticket-update
     * handlers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMovieDetailsEvent(MovieDetailsEvent event) {
        // Removed so the same details are not delivered again when the fragment subscribes later.
        eventBus5.removeStickyEvent(event);

        movie = event.getMovie();
        addTicketHeader();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetScheduleTickets(ScheduleTicketsEvent event) {
        eventBus5.removeStickyEvent(event);

        scheduleTickets = event.getScheduleTickets();
        addTicketHeader();

        // Applies the index kept from an earlier choice, so a reload keeps the chosen category.
        scheduleTickets.setChosenCategory(chosenCategoryIndex);
        // A category picker is only offered when there is more than one category to choose from.
        if (scheduleTickets.getCategories().size() > 1) {
            Content categoryList = new Content(Content.Type.TICKET_CATEGORIES, scheduleTickets);
            putContent(categoryList);
        }

        // checkWarnings may put the category section again, whatever the number of categories.
        checkWarnings();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetScheduleTicketsErrorEvent(ScheduleTicketsErrorEvent event) {
        eventBus5.removeStickyEvent(event);

        // The dialog cannot be cancelled, so OK is the only way out and it closes the activity.
        MaterialDialog.Builder ticketsLoadErrorDialog = new MaterialDialog.Builder(getContext());

        ticketsLoadErrorDialog.title(R.string.error);
        ticketsLoadErrorDialog.content(event.getMessage(requireContext()));
        ticketsLoadErrorDialog.positiveText(R.string.ok);
        ticketsLoadErrorDialog.cancelable(false);
        ticketsLoadErrorDialog.onPositive((dialogInterface, i) -> {
            dismissProgress();
            getActivity().finish();
        });
        ticketsLoadErrorDialog.show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetTransactionErrorEvent(TransactionErrorEvent event) {
        eventBus5.removeStickyEvent(event);
        MaterialDialog.Builder errorDialog = new MaterialDialog.Builder(getContext());

        errorDialog.title(R.string.maintenance);
        errorDialog.content(event.getMessage(requireContext()));
        errorDialog.positiveText(R.string.ok);
        // Unlike the schedule error dialog, this one checks that the fragment is still attached
        // before finishing.
        errorDialog.onPositive((dialogInterface, i) -> {
            dialogInterface.dismiss();
            if (getActivity() != null)
                getActivity().finish();
        });
        errorDialog.cancelable(false);
        errorDialog.show();
    }

    /**
     * ASYNC mode delivers this on a background thread, not the main thread used by most other
     * handlers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void onGetTransactionEvent(TransactionEvent event) {
        eventBus5.removeStickyEvent(event);

        addTicketHeader();
        checkWarnings();
    }

    /**
     * Acceptance changes in the activity re-run checkWarnings so warnings and the ticket list
     * follow the new flags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKijkwijzerAcceptedChangedEvent(KijkwijzerAcceptedChangedEvent event) {
        checkWarnings();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequiredAcceptedChangedEvent(RequiredAcceptedChangedEvent event) {
        checkWarnings();
    }

    @Override
    public void onResume() {
        super.onResume();
        int movieId = getArguments().getInt("movieId");
        // Requested on every resume; the answer arrives as a MovieDetailsEvent handled by
        // onGetMovieDetailsEvent.
        movieRepository3.loadMovieDetails(movieId, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScheduleTicketsUpdatedEvent(ScheduleTicketsUpdatedEvent event) {
        Transaction transaction = transactionManager.getTransaction();
        // Without a transaction the change is ignored and no spinner is shown.
        if (transaction == null) return;
        // The spinner is dismissed by either onUpdateTransactionTicketsEvent or
        // onUpdateTransactionTicketsErrorEvent.
        showProgress();
        transactionManager.updateTransactionTickets(transaction.getTransactionId(), event.getTickets());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollYByEvent(ScrollYByEvent event) {
        // Scrolls vertically only (dx 0), posted on the section view with a 100 ms delay instead
        // of at once.
        _rvSectionView.postDelayed(() -> _rvSectionView.smoothScrollBy(0, event.getDy()), 100);
    }

    /**
     * Also ASYNC: it loads the schedule tickets for the same schedule id from the arguments.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.ASYNC)
    public void onTransactionStartedEvent(TransactionStartedEvent event) {
        eventBus5.removeStickyEvent(event);

        int scheduleId = getArguments().getInt("scheduleId");
        scheduleRepository.loadScheduleTickets(scheduleId);

        addTicketHeader();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateTransactionTicketsErrorEvent(UpdateTicketsErrorEvent event) {
        // The adapter is refreshed so the list is drawn again after the failed update.
        dismissProgress();
        refreshAdapter();

        MaterialDialog.Builder errorDialog = new MaterialDialog.Builder(getContext());

        errorDialog.title(R.string.error);
        errorDialog.content(event.getMessage(requireContext()));
        errorDialog.positiveText(R.string.ok);
        // Only this error code closes the activity on OK; for any other error the screen stays
        // open.
        if (event.getError() instanceof APIError
                && "transaction_not_allowed_time_for_reservation_or_sale_is_over".equals(((APIError) event.getError()).getCode())) {
            errorDialog.onPositive((dialogInterface, i) -> getActivity().finish());
        }
        errorDialog.show();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateTransactionTicketsEvent(UpdateTransactionTicketsEvent event) {
        eventBus5.removeStickyEvent(event);

        // Only the ticket list section is redrawn; warnings are left unchanged.
        notifyTypeChanged(Content.Type.TICKET_LIST);
        dismissProgress();
        // The category is sent only when the event asks for it, through updateTransactionCategory.
        if (event.shouldUpdateCategory()) {
            updateTransactionCategory();

        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter.setLayoutMode(DetailLayoutMode.NONE);
        // Locked closed, so the drawer cannot be opened on this screen.
        _drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Linear scan comparing ids; example: ids [3, 7, 9] and category id 7 give 1, and an id not in
     * the list gives 0.
     */
    private int indexOfCategory(TicketCategory category) {
        List<TicketCategory> categoryList = scheduleTickets.getCategories();
        for (int i = 0; i < categoryList.size(); i++) {
            TicketCategory current = categoryList.get(i);
            if (category.getId() == current.getId()) return i;
        }

        return 0;
    }
}
