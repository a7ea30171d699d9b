/*
 * A RecyclerView list adapter that shows SMS alert topics as selected rows, unselected rows and
 * separator rows. getItemViewType turns each item into a ViewType ordinal, onCreateViewHolder
 * inflates the layout for that ordinal, and onBindViewHolder fills only the topic rows. Row taps
 * go to the SelectionListener. The adapter keeps no selection state, so a tap changes the screen
 * only once the caller submits a new list with the topic's selected flag changed.
 */
package net.cytenix.Pathe2.ticket.smsalert

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.ComplaintsFlow

class SmsAlertsAdapter(
        private val selectionListener: SelectionListener
) : ListAdapter<SmsAlertsAdapterOption, SmsAlertsAdapter.OptionViewHolder>(object : DiffUtil.ItemCallback<SmsAlertsAdapterOption>() {

    /**
     * Any two separators count as the same item, topics match by id, and mixed kinds never match.
     * So topic id 3 going from unselected to selected is reported as a change to one item rather
     * than as a removal plus an insertion.
     */
    override fun areItemsTheSame(
            oldItem: SmsAlertsAdapterOption,
            newItem: SmsAlertsAdapterOption
    ): Boolean {
        return when {
            oldItem is SmsAlertsAdapterOption.SeparatorOption &&
                    newItem is SmsAlertsAdapterOption.SeparatorOption -> true
            oldItem is SmsAlertsAdapterOption.SelectableTopic &&
                    newItem is SmsAlertsAdapterOption.SelectableTopic -> {
                oldItem.topic.id == newItem.topic.id
            }
            else -> false
        }
    }

    override fun areContentsTheSame(
            oldItem: SmsAlertsAdapterOption,
            newItem: SmsAlertsAdapterOption
    ): Boolean {
        return when {
            oldItem is SmsAlertsAdapterOption.SeparatorOption &&
                    newItem is SmsAlertsAdapterOption.SeparatorOption -> true
            oldItem is SmsAlertsAdapterOption.SelectableTopic &&
                    newItem is SmsAlertsAdapterOption.SelectableTopic -> {
                // Comparing selected makes a toggled topic count as changed. Its view type also
                // changes, so it is shown through a holder of the other kind.
                oldItem.topic.id == newItem.topic.id && oldItem.selected == newItem.selected
            }
            else -> false
        }
    }
}) {

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        // Separator holders match neither branch and need no binding. The casts hold because
        // getItemViewType gives the two topic view types only to SelectableTopic items.
        when (holder) {
            is SelectedOptionViewHolder -> holder.bind(getItem(position) as SmsAlertsAdapterOption.SelectableTopic)
            is UnselectedOptionViewHolder -> holder.bind(getItem(position) as SmsAlertsAdapterOption.SelectableTopic)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Any other SmsAlertsAdapterOption subclass throws here, before any view holder is created
        // for it.
        return when (item) {
            is SmsAlertsAdapterOption.SeparatorOption -> ViewType.Separator.ordinal
            is SmsAlertsAdapterOption.SelectableTopic -> if (item.selected) {
                ViewType.SelectedOption.ordinal
            } else {
                ViewType.UnselectedOption.ordinal
            }
            else -> throw RuntimeException("Unexpected item type:${item.javaClass.name}!")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The branches compare against the same ordinals that getItemViewType returns. Any other
        // value throws.
        return when (viewType) {
            ViewType.Separator.ordinal -> SeparatorViewHolder(inflater.inflate(
                    R.layout.item_sms_alert_option_separator, parent, false)
            )
            ViewType.SelectedOption.ordinal -> SelectedOptionViewHolder(inflater.inflate(
                    R.layout.item_sms_alert_option_selected, parent, false),
                    selectionListener
            )
            ViewType.UnselectedOption.ordinal -> UnselectedOptionViewHolder(inflater.inflate(
                    R.layout.item_sms_alert_option_unselected, parent, false),
                    selectionListener
            )
            else -> throw RuntimeException("Unexpected view type: $viewType!")
        }
    }

    interface SelectionListener {
        fun onTopicAdded(topic: ComplaintsFlow.Topic)

        fun onTopicRemoved(topic: ComplaintsFlow.Topic)
    }

    // The ordinals 0, 1 and 2 serve directly as RecyclerView view type ints.
    private enum class ViewType {
        Separator,
        SelectedOption,
        UnselectedOption
    }

    abstract class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class SeparatorViewHolder(itemView: View) : OptionViewHolder(itemView)

    class SelectedOptionViewHolder(
            itemView: View,
            private val selectionListener: SelectionListener
    ) : OptionViewHolder(itemView) {

        @BindView(R.id.sms_alert_option_clear)
        protected lateinit var clearIcon: ImageView

        @BindView(R.id.sms_alert_option_icon)
        protected lateinit var icon: ImageView

        @BindView(R.id.sms_alert_option_title)
        protected lateinit var title: TextView

        init {
            // This fills the lateinit @BindView fields from itemView. It must happen before bind()
            // reads them, otherwise they throw as uninitialised.
            ButterKnife.bind(this, itemView)
        }

        fun bind(selectableTopic: SmsAlertsAdapterOption.SelectableTopic) {
            // The lookup compares each TopicIcon's iconCode2 with the topic's iconCode and takes
            // the first match. When nothing matches, the image is cleared so a recycled row does
            // not keep the previous topic's icon.
            val topicIcon = TopicIcon.values()
                    .find { it.iconCode2 == selectableTopic.topic.iconCode }
            val iconRes = topicIcon?.iconRes
            if (iconRes == null) {
                icon.setImageDrawable(null)
            } else {
                icon.setImageResource(iconRes)
            }
            title.text = selectableTopic.topic.displayTextNl

            // The listener is set again on every bind, so a recycled holder reports the topic it
            // currently shows and not an earlier one.
            clearIcon.setOnClickListener {
                selectionListener.onTopicRemoved(selectableTopic.topic)
            }
        }
    }

    class UnselectedOptionViewHolder(
            itemView: View,
            private val selectionListener: SelectionListener
    ) : OptionViewHolder(itemView) {

        @BindView(R.id.sms_alert_option_add)
        protected lateinit var addIcon: View

        @BindView(R.id.sms_alert_option_icon)
        protected lateinit var icon: ImageView

        @BindView(R.id.sms_alert_option_title)
        protected lateinit var title: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun bind(selectableTopic: SmsAlertsAdapterOption.SelectableTopic) {
            val topicIcon = TopicIcon.values()
                    .find { it.iconCode2 == selectableTopic.topic.iconCode }
            val iconRes = topicIcon?.iconRes
            if (iconRes == null) {
                icon.setImageDrawable(null)
            } else {
                icon.setImageResource(iconRes)
            }
            title.text = selectableTopic.topic.displayTextNl

            // The whole row and the add icon both report the same addition, so a tap anywhere on
            // the row selects the topic.
            itemView.setOnClickListener {
                selectionListener.onTopicAdded(selectableTopic.topic)
            }
            addIcon.setOnClickListener {
                selectionListener.onTopicAdded(selectableTopic.topic)
            }
        }
    }

    // Maps icon code strings to drawables. A topic whose code is not one of these three gets an
    // empty icon.
    private enum class TopicIcon(
            val iconCode2: String,
            val iconRes: Int
    ) {
        People(
                "people",
                R.drawable.ic_card_friends
        ),
        Seat(
                "seat",
                R.drawable.icon_seat
        ),
        Movie(
                "movie",
                R.drawable.ic_films_selected
        )
    }
}
