/*
 * Shows an updated-terms notice inside a home list row and lets the user accept the terms or
 * postpone them. The constructor first injects the event bus and user service and then binds the
 * views. `bind` fills in the HTML description and the labels of both buttons from the notification
 * payload. Accepting calls `userService.acceptTerms()`, and only on success posts
 * `HideNotificationsEvent`. Choosing "later" posts the same event straight away.
 */
package net.cytenix.Pathe2.home.components

import javax.inject.Inject

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.ApiNotification
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.events.HideNotificationsEvent
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.util.text.fromHtml
import org.greenrobot.eventbus.EventBus

class UpdatedTermsNotificationComponent(itemView: View) : BaseComponent<ApiNotification>(itemView) {
    @BindView(R.id.notification_text)
    protected lateinit var description: TextView

    @BindView(R.id.notification_read_confirmed)
    protected lateinit var acceptButton: Button

    @BindView(R.id.notification_read_later)
    protected lateinit var laterButton: Button

    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var userService: UserService

    /**
     * The injected fields must be set before any click handler can run, and the views must be
     * bound before `bind` writes to them.
     */
    init {
        with(BiosApplication.fromContext(itemView.context)) {
            biosComponent.inject(this@UpdatedTermsNotificationComponent)
        }
        ButterKnife.bind(this, itemView)
    }

    override fun bind(content: Content<ApiNotification>) {
        // With no payload the method returns early, so the views keep whatever text they showed
        // before.
        val notification = content.payload ?: return

        description.text = fromHtml(notification.descriptionText)
        // Without `LinkMovementMethod`, the links produced by `fromHtml` would be drawn but could
        // not be tapped.
        description.movementMethod = LinkMovementMethod.getInstance()
        laterButton.text = notification.laterButtonText
        acceptButton.text = notification.acceptButtonText
    }

    @Optional
    @OnClick(R.id.notification_read_confirmed)
    protected fun onConfirmClicked() {
        // If the call fails, a toast is shown and no hide event is posted, so the notice stays up
        // and the user can try again.
        userService.acceptTerms()
            .subscribeBy(
                onError = {
                    val message = R.string.error_accepting_notification
                    Toast.makeText(itemView.context, message, Toast.LENGTH_LONG).show()
                },
                onComplete = { eventBus.post(HideNotificationsEvent()) }
            )
    }

    @OnClick(R.id.notification_read_later)
    protected fun onLaterClicked() {
        // just hide everything
        eventBus.post(HideNotificationsEvent())
    }
}
