/*
 * Collects an email address twice for an anonymous registration, checks it, and hands the result
 * to the rest of the app by posting on the injected EventBus. The application component fills in
 * the bus in onAttach. ButterKnife binds the views in onViewCreated and releases them in
 * onDestroyView, so the bound fields can only be used between those calls. A tap on the register
 * button runs the validation chain, and an AnonymousRegistrationEvent is posted only when every
 * check passes. The terms text gets a clickable word that posts an OpenUrlEvent.
 */
package net.cytenix.Pathe2.account

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.events.AnonymousRegistrationEvent
import net.cytenix.Pathe2.events.OpenUrlEvent
import net.cytenix.Pathe2.util.DisplayUtils
import org.greenrobot.eventbus.EventBus

class AnonymousFragment : Fragment() {
  @Inject lateinit var bus: EventBus

  @BindView(R.id.scrollView) protected lateinit var scrollView: ScrollView
  @BindView(R.id.email) protected lateinit var emailLayout: TextInputLayout
  @BindView(R.id.emailRepeat) protected lateinit var emailRepeatLayout: TextInputLayout
  @BindView(R.id.emailText) lateinit var emailEditText: TextInputEditText
  @BindView(R.id.emailRepeatText) lateinit var emailRepeatEditText: TextInputEditText
  @BindView(R.id.termsText) lateinit var termsText: TextView

  private lateinit var unbinder: Unbinder

  private fun validateInputs(): Boolean {
    emailLayout.error = null
    emailRepeatLayout.error = null
    return when {
      emailEditText.editableText.isNullOrBlank() -> {
        emailLayout.error = getString(R.string.this_field_is_required)
        scrollView.smoothScrollTo(0, emailLayout.top)
        emailEditText.requestFocus()
        false
      }
      // Addresses containing a plus sign are rejected even when the platform email pattern accepts
      // them; the first branch has already ruled out null text here.
      !Patterns.EMAIL_ADDRESS.matcher(emailEditText.editableText).matches()
          || emailEditText.editableText!!.contains("+") -> {
        emailLayout.error = getString(R.string.email_is_invalid)
        scrollView.smoothScrollTo(0, emailLayout.top)
        emailEditText.requestFocus()
        false
      }
      emailRepeatEditText.editableText.isNullOrBlank() -> {
        emailRepeatLayout.error = getString(R.string.this_field_is_required)
        scrollView.smoothScrollTo(0, emailRepeatLayout.top)
        emailRepeatEditText.requestFocus()
        false
      }
      // This is an exact string comparison, so a difference in letter case or in a trailing space
      // counts as a mismatch.
      emailEditText.editableText.toString() != emailRepeatEditText.editableText?.toString() -> {
        emailRepeatLayout.error = getString(R.string.emails_do_not_match)
        scrollView.smoothScrollTo(0, emailRepeatLayout.top)
        emailRepeatEditText.requestFocus()
        false
      }
      else -> {
        // The keyboard is hidden only on success, and this step is skipped when the fragment has
        // no activity.
        activity?.apply { DisplayUtils.hideKeyboard(this) }
        true
      }
    }
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    BiosApplication.fromContext(context).biosComponent.inject(this)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? = inflater.inflate(R.layout.fragment_account_anonymous, container, false)

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the views bound in onViewCreated, so the bound fields must not be used after this.
    unbinder.unbind()
  }

  @OnClick fun onRegisterClicked() {
    if (!validateInputs()) {
      return
    }

    bus.post(AnonymousRegistrationEvent(emailEditText.text.toString()))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Binding must happen before termsText is read below.
    unbinder = ButterKnife.bind(this, view)

    val terms = termsText.text
    // The span covers the first occurrence of the four-letter word "hier", so the end is the start
    // plus 4. The layout text must contain that word. For "klik hier" the start is 5 and the end
    // is 9.
    val termsStartIndex = terms.indexOf("hier")
    val termsEndIndex = termsStartIndex + 4

    // ClickableSpan only receives taps with LinkMovementMethod set, and the transparent highlight
    // hides the tap background.
    termsText.movementMethod = LinkMovementMethod()
    termsText.highlightColor = Color.TRANSPARENT

    val termsClickableSpan =
        object : ClickableSpan() {
          override fun onClick(widget: View) {
            bus.post(OpenUrlEvent("https://www.cinema.example/artikel/62-privacy"))
          }
        }
    val termsForegroundColorSpan =
        ForegroundColorSpan(ContextCompat.getColor(termsText.context, R.color.nero))

    val spannableString = SpannableString(termsText.text)
    spannableString.setSpan(
        termsClickableSpan,
        termsStartIndex,
        termsEndIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(
        termsForegroundColorSpan,
        termsStartIndex,
        termsEndIndex,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    termsText.setText(spannableString)
  }

  companion object {}
}
