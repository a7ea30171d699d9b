package net.cytenix.Pathe2.ticket.smsalert

import net.cytenix.Pathe2.data.entity.ComplaintsFlow

/**
 * A row of the alert topics list: a topic, checked or not, or the line that separates the chosen
 * path from the next choices.
 */
sealed class SmsAlertsAdapterOption {

    data class SelectableTopic(val topic: ComplaintsFlow.Topic, val selected: Boolean) : SmsAlertsAdapterOption()

    object SeparatorOption : SmsAlertsAdapterOption()
}
