/*
 * Walks the user through deleting their account in two steps, shown as children of a ViewAnimator:
 * a first step with an HTML data description, then a confirmation step that can be cancelled back
 * to the first. Confirming calls the user service's account deletion. Completion logs the session
 * out and finishes the activity, while an error shows a dialog. Services are injected in onAttach,
 * and views are bound in onCreateView and released in onDestroyView.
 */
package net.cytenix.Pathe2.account

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.ViewAnimator
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.afollestad.materialdialogs.MaterialDialog
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.base.BaseFragment
import net.cytenix.Pathe2.data.entity.APIError
import net.cytenix.Pathe2.images.SessionService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.util.text.fromHtml

class DeleteAccountFragment : BaseFragment() {
  @Inject lateinit var userService: UserService
  @Inject lateinit var sessionService: SessionService

  private lateinit var unbinder: Unbinder

  @BindView(R.id.delete_account_data_description) protected lateinit var dataDescription: TextView
  @BindView(R.id.delete_account_step_animator) protected lateinit var stepAnimator: ViewAnimator

  /** Renders the HTML data description into the text view. */
  private fun populateDataDescription() {
    val html = getString(R.string.delete_account_data_description)
    // fromHtml turns the markup held in the string resource into styled spans, so the description
    // keeps its formatting.
    val spannedHtml: Spanned = fromHtml(html)
    dataDescription.text = spannedHtml
  }

  /**
   * Injecting here sets userService and sessionService before the view exists, so no click handler
   * can reach an unset lateinit field.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    BiosApplication.fromContext(context).biosComponent.inject(this)
  }

  /**
   * Child 0 is the first step on a white background; cancelling returns there from the
   * confirmation step.
   */
  @OnClick protected fun onCancelClicked() {
    stepAnimator.displayedChild = 0
    stepAnimator.setBackgroundResource(R.color.white)
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_account_delete, container, false)
    // Binding must happen before populateDataDescription, which writes to the bound
    // dataDescription.
    unbinder = ButterKnife.bind(this, view)
    populateDataDescription()
    return view
  }

  /**
   * The dialog takes its title and content from an APIError found as the throwable's cause. Any
   * other failure shows the generic error title with empty content. On success, logout runs before
   * finish, so the session is already gone when the activity closes.
   */
  @OnClick protected fun onDeleteConfirmClicked() {
    // The subscription is added to disposables so it is tracked with the fragment.
    userService.deleteAccount().subscribeBy(
        onError = { throwable ->
          val apiError = throwable.cause as? APIError
          MaterialDialog.Builder(requireContext())
              .title(apiError?.code ?: getString(R.string.error))
              .content(apiError?.message ?: "")
              .positiveText(R.string.ok)
              .cancelable(true)
              .show()
        },
        onComplete = {
          sessionService.logout()
          requireActivity().finish()
        }
    ).addTo(disposables)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // This releases the bindings made in onCreateView, and the bound view fields must not be used
    // after it.
    unbinder.unbind()
  }

  @OnClick protected fun onStepOneDeleteClicked() {
    // Child 1 is the confirmation step, marked by the red accent background.
    stepAnimator.displayedChild = 1
    stepAnimator.setBackgroundResource(R.color.red_accent)
  }
}
