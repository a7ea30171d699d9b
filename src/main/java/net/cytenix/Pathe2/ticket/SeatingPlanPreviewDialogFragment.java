/*
 * Shows a bottom sheet that previews a showing's seat plan, with a movie header and a button for
 * times and tickets. showPreview stores the schedule in the fragment arguments. onViewCreated
 * binds the views and injects the services, and onResume then registers with the event bus and
 * requests movie details and schedule tickets. The results arrive as event-bus callbacks on the
 * main thread. The header is filled only once both movie and tickets are present, and that is also
 * when the seat plan load is called. Seat-plan events hide the spinner and either show the plan or
 * a "not available" label; onPause unregisters.
 */
package net.cytenix.Pathe2.ticket;

import com.afollestad.materialdialogs.MaterialDialog;

import org.parceler.Parcels;

import javax.inject.Inject;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.events.TransactionSeatPlanEvent;
import net.cytenix.Pathe2.events.errors.ScheduleTicketsErrorEvent;
import net.cytenix.Pathe2.events.errors.TransactionSeatPlanErrorEvent;
import net.cytenix.Pathe2.events.MovieDetailsEvent;
import net.cytenix.Pathe2.events.ScheduleTicketsEvent;
import net.cytenix.Pathe2.data.entity.APIError;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.Movie;
import net.cytenix.Pathe2.data.entity.Schedule;
import net.cytenix.Pathe2.data.entity.ScheduleTickets;
import net.cytenix.Pathe2.data.entity.TransactionSeatPlan;
import net.cytenix.Pathe2.detail.web.WebActivity;
import net.cytenix.Pathe2.images.ScheduleRepository;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.images.UserService;
import net.cytenix.Pathe2.images.MovieService;
import net.cytenix.Pathe2.home.components.TicketHeaderInPreviewComponent;
import net.cytenix.Pathe2.util.ThemedDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SeatingPlanPreviewDialogFragment extends BottomSheetDialogFragment {

    @BindView(R.id.seatPlanView)
    protected SeatPlanPreview _seatPlanView;

    @BindView(R.id.timesAndTicketsButton)
    protected View _timesAndTicketsButton;

    @BindView(R.id.movieHeader)
    protected View _movieHeader;

    @BindView(R.id.screenTextView)
    protected View _screenTextView;

    @BindView(R.id.previewNotAvailableLabel)
    protected View _previewNotAvailableLabel;

    @BindView(R.id.loadProgressWheel)
    protected View _loadProgressWheel;

    /**
     * All injected fields are filled in onViewCreated, which runs before onResume uses
     * movieRepository, scheduleRepository and eventBus.
     */
    @Inject protected UserService ticketsRepository;

    @Inject protected TransactionService analyticsTracker;

    @Inject protected MovieService movieRepository;

    @Inject protected ScheduleRepository scheduleRepository;

    @Inject protected EventBus eventBus;

    private Unbinder unbinder;

    /**
     * Read from the arguments in onResume. The click handler uses it without a null check.
     */
    private Schedule schedule;
    private ScheduleTickets scheduleTickets;
    /**
     * The header needs both movie and scheduleTickets, and each arrives in its own event, so
     * either may come first.
     */
    private Movie movie;
    private TicketHeaderInPreviewComponent ticketHeader;

    /**
     * The schedule goes in the arguments rather than a field, so it can be read back in onResume.
     */
    public static void showPreview(AppCompatActivity activity, Schedule schedule) {
        Bundle args = new Bundle();
        // onResume reads this argument back through the same Parcels call. Keep the key and the
        // call paired.
        args.putParcelable("schedule", Parcels.wrap(schedule));
        SeatingPlanPreviewDialogFragment dialog = new SeatingPlanPreviewDialogFragment();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "seating-plan-preview");
    }

    @OnClick
    protected void onArrowDownClicked() {
        dismiss();
    }

    @OnClick
    public void onArrowHolderClicked() {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // ThemedDialog, built with the fragment's theme, replaces the default dialog of the bottom
        // sheet.
        return new ThemedDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_seating_plan_preview, container, false);
    }

    @Override
    public void onDestroyView() {
        // The binder is null if onViewCreated never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMovieDetailsEvent(MovieDetailsEvent event) {
        // The sticky event is removed once handled. Otherwise a later register in onResume would
        // deliver the same movie again.
        eventBus.removeStickyEvent(event);
        movie = event.getMovie();
        updateTicketHeader();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetScheduleTickets(ScheduleTicketsEvent event) {
        eventBus.removeStickyEvent(event);
        scheduleTickets = event.getScheduleTickets();

        // Hides the button for a sold-out showing. This can override the visibility that onResume
        // set from the schedule status.
        _timesAndTicketsButton.setVisibility(scheduleTickets.isSoldOut() ? View.GONE : View.VISIBLE);
        updateTicketHeader();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetScheduleTicketsError(ScheduleTicketsErrorEvent errorEvent) {
        // Handles a failed tickets load. The spinner goes and the plan is hidden. Only errors of
        // type APIError also show a dialog.
        _loadProgressWheel.setVisibility(View.GONE);
        _seatPlanView.setVisibility(View.INVISIBLE);
        if (errorEvent.getError() instanceof APIError) {
            APIError error = (APIError) errorEvent.getError();
            // This error code gets a maintenance dialog with the server's message. Pressing OK
            // closes the sheet.
            if ("dolphin_maintenance".equals(error.getCode())) {
                MaterialDialog.Builder alertDialog = new MaterialDialog.Builder(requireContext());
                alertDialog.title(R.string.maintenance);
                alertDialog.content(error.getMessage());
                alertDialog.positiveText(R.string.ok);
                alertDialog.onPositive((dialog, which) -> dismiss());
                alertDialog.show();
            } else {
                // Any other API error shows its code in the title. Cancelling the alert also
                // closes the sheet.
                new AlertDialog.Builder(getActivity())
                        .setTitle("Error " + error.getCode())
                        .setMessage(error.getMessage())
                        .setOnCancelListener(dialog -> dismiss())
                        .setOnKeyListener((dialog, keyCode, event) -> {
                            // Back closes the alert and the sheet. Because the key is consumed,
                            // back does not reach the alert's cancel listener.
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                dialog.dismiss();
                                dismiss();
                            }
                            // Every key event is consumed
                            return true;
                        })
                        .show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTransactionSeatPlanErrorEvent(TransactionSeatPlanErrorEvent errorEvent) {
        // If the seat plan cannot be loaded, the "not available" label takes the plan's place.
        _loadProgressWheel.setVisibility(View.GONE);
        _seatPlanView.setVisibility(View.INVISIBLE);
        _previewNotAvailableLabel.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetTransactionSeatPlanEvent(TransactionSeatPlanEvent event) {
        _loadProgressWheel.setVisibility(View.GONE);
        _screenTextView.setVisibility(View.VISIBLE);

        TransactionSeatPlan seatPlan = event.getSeatPlan();
        // Passing the plan to the view is what shows it on screen.
        _seatPlanView.setSeatPlan(seatPlan);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register in onResume, so events are handled only while the sheet is
        // resumed.
        eventBus.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registering delivers any pending sticky events right away. That is how results posted
        // before this point still reach the handlers.
        eventBus.register(this);

        if (getArguments() != null) {
            // Reads back the value stored in showPreview. Each resume loads the movie and tickets
            // again.
            schedule = (Schedule) Parcels.unwrap(getArguments().getParcelable("schedule"));

            if (schedule != null) {
                movieRepository.loadMovieDetails(schedule.getMovieId(), true);
                scheduleRepository.loadScheduleTickets(schedule.getId());
                // The button is shown early from the schedule status. The tickets event can still
                // hide it.
                if (schedule.getStatus() != Schedule.Status.SoldOut) {
                    _timesAndTicketsButton.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    @OnClick
    public void onTimesAndTicketsButtonClicked() {
        // A schedule with a deeplink opens it in WebActivity. Otherwise the native ticket flow
        // starts. Either way the sheet is dismissed.
        if (this.schedule.getDeeplink() != null) {
            WebActivity.Companion.start(requireActivity(), schedule.getDeeplink());
        } else {
            TicketActivity.Companion.startForSchedule(requireActivity(), schedule);
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before creating the ticket header, because the header is built on the bound
        // _movieHeader view.
        unbinder = ButterKnife.bind(this, view);
        BiosApplication.Companion.fromContext(requireContext()).getBiosComponent().inject(this);

        ticketHeader = new TicketHeaderInPreviewComponent(_movieHeader);
    }

    public void updateTicketHeader() {
        // Does nothing until both events have arrived. Once both are set, each later movie or
        // tickets event rebinds the header and calls loadSeatPlan again.
        if (movie != null && scheduleTickets != null) {
            HashMap<String, Object> parameters = new HashMap<>();
            parameters.put("movie", movie);
            parameters.put("schedule", schedule);
            parameters.put("scheduletickets", scheduleTickets);
            Content content = new Content(Content.Type.TICKET_MOVIE_HEADER_PREVIEW, parameters);
            // ticketHeader is null until onViewCreated has run.
            if (ticketHeader != null) {
                ticketHeader.bind(content);
            }
            if (schedule != null) {
                // The seat plan is requested only after the header data is complete, and only when
                // a schedule was unwrapped.
                analyticsTracker.loadSeatPlan(schedule.getId());
            }
        }
    }
}
