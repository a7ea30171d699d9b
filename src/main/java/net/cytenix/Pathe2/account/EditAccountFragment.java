/*
 * Shows the signed-in user's profile details read-only and sends each edit action to a web page or
 * a dialog. Dependencies are injected in onAttach and views are bound in onViewCreated.
 * showUserInfo fills the views from the cached user at once, then again in onResume after
 * fetchUser completes, plus fetchCountries when the country name is missing. The edit, email,
 * password and connection buttons open WebActivity on fixed paths under the session base URL.
 * Deleting first asks canDeleteAccount, then either opens the host activity's delete screen
 * directly or lists what the user still holds.
 */
package net.cytenix.Pathe2.account;

import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.core.view.ViewCompat;

import java.util.Date;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.base.BaseFragment;
import net.cytenix.Pathe2.data.entity.Card;
import net.cytenix.Pathe2.data.entity.Country;
import net.cytenix.Pathe2.data.entity.User;
import net.cytenix.Pathe2.detail.web.WebActivity;
import net.cytenix.Pathe2.events.DeleteAccountInfo;
import net.cytenix.Pathe2.images.SessionService;
import net.cytenix.Pathe2.images.UserService;
import net.cytenix.Pathe2.util.text.ClickableSpanHelper;

import timber.log.Timber;
public class EditAccountFragment extends BaseFragment {
  /**
   * Supplies the cached card and user plus the fetch and delete-check streams; it is injected in
   * onAttach, so it is set before any view callback reads it.
   */
  @Inject protected UserService accountRepository;
  /**
   * Only its base URL is used, with fixed paths appended for the pages opened by the buttons.
   */
  @Inject protected SessionService urlConfig;

  @BindView(R.id.name_text) protected TextView _nameTextView;
  @BindView(R.id.email_text) protected TextView _emailTextView;
  @BindView(R.id.birth_date_text) protected TextView _birthDateTextView;
  @BindView(R.id.gender_text) protected TextView _genderTextView;
  @BindView(R.id.phone_text) protected TextView _phoneTextView;
  @BindView(R.id.address_text) protected TextView _addressTextView;
  @BindView(R.id.house_number_text) protected TextView _houseNumberTextView;
  @BindView(R.id.zip_code_text) protected TextView _zipCodeTextView;
  @BindView(R.id.city_text) protected TextView _cityTextView;
  @BindView(R.id.country_text) protected TextView _countryTextView;
  @BindView(R.id.edit_email_description) protected TextView _editEmailDescriptionTextView;

  /**
   * Reads the cached user synchronously, so it can run before any fetch finishes; with no cached
   * user the views keep their layout text, and each missing field falls back to the
   * edit_empty_info string.
   */
  private void showUserInfo() {
    Card card = accountRepository.getCard();
    if (card != null) {
      card.doesCardBlockEditingAccount();
    }

    User user = accountRepository.getCurrentUser();
    if (user != null) {
      String emptyValue = getString(R.string.edit_empty_info);

      _nameTextView.setText(valueOrDefault(user.getFullName(), emptyValue));
      _emailTextView.setText(valueOrDefault(user.getEmail(), emptyValue));

      Date birthDate = user.getBirthDate();
      if (birthDate != null) {
        _birthDateTextView.setText(User.USER_DATE_FORMAT.format(birthDate));
      } else {
        _birthDateTextView.setText(emptyValue);
      }

      // Any gender other than the two known values, including null, shows the placeholder.
      if (user.getGender() == User.Gender.MALE) {
        _genderTextView.setText(getString(R.string.gender_male));
      } else if (user.getGender() == User.Gender.FEMALE) {
        _genderTextView.setText(getString(R.string.gender_female));
      } else {
        _genderTextView.setText(emptyValue);
      }

      _phoneTextView.setText(valueOrDefault(user.getPhone(), emptyValue));
      _addressTextView.setText(valueOrDefault(user.getAddress(), emptyValue));
      _houseNumberTextView.setText(valueOrDefault(user.getFullHouseNumber(), emptyValue));
      _zipCodeTextView.setText(valueOrDefault(user.getZipCode(), emptyValue));
      _cityTextView.setText(valueOrDefault(user.getCity(), emptyValue));
      _countryTextView.setText(valueOrDefault(user.getCountry(), emptyValue));

      // The email, or the placeholder, is substituted into the description resource, which is then
      // parsed as HTML so its markup renders.
      String descriptionTextFormatString =
          String.format(getString(R.string.edit_email_description),
              valueOrDefault(user.getEmail(), emptyValue));

      // API 24 and newer take an explicit legacy mode flag; older versions only offer the
      // single-argument fromHtml.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        _editEmailDescriptionTextView.setText(                    Html.fromHtml(descriptionTextFormatString,
                            Html.FROM_HTML_MODE_LEGACY));
      } else {
        _editEmailDescriptionTextView.setText(Html.fromHtml(descriptionTextFormatString));
      }
    }
  }

  /**
   * Treats null and empty alike: an email of "" yields the placeholder, while " " is shown as is
   * because nothing is trimmed.
   */
  private String valueOrDefault(String value, String emptyValue) {
    return (value == null || value.isEmpty()) ? emptyValue : value;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Must run before onViewCreated, whose showUserInfo call reads accountRepository.
    BiosApplication.Companion.fromContext(requireContext())
        .getBiosComponent()
        .inject(this);
  }

  @OnClick protected void onChangePasswordClicked() {
    WebActivity.Companion.start(requireActivity(),
        urlConfig.getBaseUrl() + "account/change-password");
  }

  @OnClick protected void onConnectAccountClicked() {
    WebActivity.Companion.start(requireActivity(),
        urlConfig.getBaseUrl() + "connections");
  }

  @OnClick protected void onContactClicked() {
    WebActivity.Companion.start(requireActivity(),
        "https://www.cinema.example/klantenservice");
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(false);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_account_edit, container, false);
  }

  /**
   * The check is asynchronous and its subscription goes into disposables; a result goes to
   * showDeleteAccountDialog, an error is logged and answered with a one-button alert whose null
   * listener just dismisses it.
   */
  @OnClick protected void onDeleteAccountClicked() {
    disposables.add(
        accountRepository.canDeleteAccount()
            .subscribe(this::showDeleteAccountDialog, throwable -> {
              Timber.e(throwable, "Failed to determine if the account is allowed to be deleted");
              // No alert is built once the activity is finishing, so nothing is attached to a
              // closing window.
              if (!requireActivity().isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                builder.setTitle(R.string.delete_alert_title);
                builder.setMessage(R.string.delete_alert_message);
                builder.setPositiveButton(R.string.delete_alert_positive_button, null);
                builder.show();
              }
            }));
  }

  @OnClick protected void onEditEmailClicked() {
    WebActivity.Companion.start(requireActivity(),
        urlConfig.getBaseUrl() + "account/change-email/request");
  }

  @OnClick protected void onEditProfileClicked() {
    WebActivity.Companion.start(requireActivity(),
        urlConfig.getBaseUrl() + "account/update");
  }

  @Override public void onResume() {
    super.onResume();
    // Refetches on every resume, including returns from WebActivity; if the user fetch fails it is
    // only logged and the views keep what showUserInfo showed earlier.
    disposables.add(accountRepository.fetchUser()
        .subscribe(user -> {
          // With no country name, the countries list is fetched and the first entry whose id
          // equals the user's countryId has its name written onto the user before display.
          if (user.getCountry() == null) {
            disposables.add(accountRepository.fetchCountries()
                .subscribe(countries -> {
                  for (Country country : countries) {
                    // Entries with a null id are skipped; if none match, the country stays null
                    // and shows the placeholder.
                    if (country.getId() != null && country.getId().equals(user.getCountryId())) {
                      user.setCountry(country.getName());
                      break;
                    }
                  }
                  showUserInfo();
                }, throwable -> {
                  Timber.e(throwable, "Failed to get countries list");
                  showUserInfo();
                }));
          } else {
            showUserInfo();
          }
        }, throwable -> Timber.e(throwable, "User not fetched.")));
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Binding has to come before showUserInfo, since the text views stay null until ButterKnife
    // assigns them.
    ButterKnife.bind(this, view);
    showUserInfo();
    // From API 20 the listener copies the bottom system inset into bottom padding and keeps the
    // other three sides; an inset of 48 px sets bottom padding to 48, replacing any padding from
    // the layout.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
      // Keep the content clear of the bottom system window inset
      view.setOnApplyWindowInsetsListener((insetsView, insets) -> {
        int systemWindowInsetBottom = insets.getSystemWindowInsetBottom();
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
            systemWindowInsetBottom);
        return insets;
      });
    } else {
      // Older versions let the framework fit the view to system windows and turn off clipping so
      // children can draw into the padding.
      view.setFitsSystemWindows(true);
      ((ViewGroup) view).setClipToPadding(false);
    }
    // Requests an inset dispatch now so the padding is applied on first layout rather than at a
    // later inset change.
    ViewCompat.requestApplyInsets(view);
  }

  private void showDeleteAccountDialog(DeleteAccountInfo deleteAccountInfo) {
    // Skipping the dialog casts the host to AccountActivity to reach openDeleteAccount, so the
    // fragment must live in that activity.
    if (deleteAccountInfo.shouldSkipDialog()) {
      ((AccountActivity) requireActivity()).openDeleteAccount();
    } else {
      View v = LayoutInflater.from(requireActivity())
          .inflate(R.layout.dialog_delete_account_data, null, false);

      // Each of the three rows becomes visible only when its flag is set, and its whole text turns
      // into one clickable span that opens an external page in the browser via ACTION_VIEW; the
      // null checks let the layout omit a row.
      TextView subscription = v.findViewById(R.id.delete_account_subscription);
      if (subscription != null) {
        if (deleteAccountInfo.hasSubscription()) {
          subscription.setVisibility(View.VISIBLE);
          ClickableSpanHelper.makeClickable(subscription, subscription.getText().toString(),
              () -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cinema.example/mijn/films"));
                requireActivity().startActivity(browserIntent);
                return null;
              });
        }
      }

      TextView voucher = v.findViewById(R.id.delete_account_vouchers);
      if (voucher != null) {
        if (deleteAccountInfo.hasVouchers()) {
          voucher.setVisibility(View.VISIBLE);
          ClickableSpanHelper.makeClickable(voucher, voucher.getText().toString(),
              () -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cinema.example/mijn/films"));
                requireActivity().startActivity(browserIntent);
                return null;
              });
        }
      }

      TextView ticket = v.findViewById(R.id.delete_account_tickets);
      if (ticket != null) {
        if (deleteAccountInfo.hasTickets()) {
          ticket.setVisibility(View.VISIBLE);
          ClickableSpanHelper.makeClickable(ticket, ticket.getText().toString(),
              () -> {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cinema.example/mijn/films"));
                requireActivity().startActivity(browserIntent);
                return null;
              });
        }
      }

      MaterialDialog.Builder dialog = new MaterialDialog.Builder(requireActivity());
      // true wraps the custom view in a scroll view; the positive button carries the cancel label
      // and only closes the dialog, as do back and an outside tap.
      dialog.customView(v, true);
      dialog.positiveText(R.string.cancel);
      dialog.cancelable(true);
      dialog.show();
    }
  }
}
