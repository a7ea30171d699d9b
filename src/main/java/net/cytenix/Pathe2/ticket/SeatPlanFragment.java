/*
 * Shows the seat plan for the current transaction and lets the user pick seats. On each resume it
 * registers for bus events and requests the seat plan, and each seat tap asks the transaction
 * service to select that seat. Both actions show a progress dialog that only the seat plan event
 * or the error event dismisses. Events are handled only between onResume and onPause.
 */
package net.cytenix.Pathe2.ticket;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.events.TransactionSeatPlanEvent;
import net.cytenix.Pathe2.events.errors.TransactionSeatPlanErrorEvent;
import net.cytenix.Pathe2.images.TransactionService;
import net.cytenix.Pathe2.util.NetworkUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import timber.log.Timber;
public class SeatPlanFragment extends Fragment {

  /**
   * Created lazily on the first show and reused afterwards.
   */
  private ProgressDialog progressDialog;

  @BindView(R.id.seatPlanView) protected SeatPlanView _seatPlanView;

  private Unbinder unbinder;

  @Inject protected TransactionService transactionRepository;
  @Inject protected EventBus eventBus;

  /**
   * Posting show and dismiss through runOnUiThread lets them be called from any thread;
   * getActivity must not be null when they are.
   */
  protected void showProgressDialog() {
    if (progressDialog == null) {
      progressDialog = NetworkUtils.createProgressDialog(getContext());
    }
    getActivity().runOnUiThread(() -> progressDialog.show());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    BiosApplication.Companion.fromContext(getContext()).getBiosComponent().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ticket_seat_plan, container, false);
  }

  @Override
  public void onDestroyView() {
    // unbinder stays null until onViewCreated has bound the views.
    if (unbinder != null) {
      unbinder.unbind();
    }
    super.onDestroyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetTransactionSeatPlanErrorEvent(TransactionSeatPlanErrorEvent event) {
    dismissProgressDialog();

    MaterialDialog.Builder dialog = new MaterialDialog.Builder(getContext());
    dialog.title(R.string.error);
    dialog.content(event.getMessage(requireContext()));
    dialog.positiveText(R.string.ok);
    // The dialog cannot be cancelled, so confirming it is the only way out, and that always ends
    // the activity when one is still attached.
    dialog.onPositive((dialog1, which) -> {
      if (getActivity() != null) {
        getActivity().finish();
      }
    });
    dialog.cancelable(false);
    dialog.show();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGetTransactionSeatPlanEvent(TransactionSeatPlanEvent event) {
    _seatPlanView.setSeatPlan(event.getSeatPlan());

    dismissProgressDialog();
  }

  @Override
  public void onPause() {
    super.onPause();

    eventBus.unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();

    eventBus.register(this);

    // Registration happens before this check, so a resume without a transaction still leaves the
    // fragment registered until onPause.
    if (transactionRepository.getTransaction() == null) {
      Timber.w("Error while resuming SeatPlanFragment. Current transaction is null. Finishing activity...");
      getActivity().finish();
      return;
    }
    showProgressDialog();
    transactionRepository.loadSeatPlan(transactionRepository.getTransaction().getTransactionId());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    unbinder = ButterKnife.bind(this, view);

    // The seat id is sent with the current transaction's id, so a transaction must exist whenever
    // a seat is tapped.
    _seatPlanView.setSeatSelectionListener(seat -> {
      showProgressDialog();
      transactionRepository.selectSeat(transactionRepository.getTransaction().getTransactionId(), seat.getId());
    });
  }

  protected void dismissProgressDialog() {
    // If no dialog was ever created there is nothing to hide, so the call does nothing.
    if (progressDialog == null) {
      return;
    }
    getActivity().runOnUiThread(() -> progressDialog.dismiss());
  }
}
