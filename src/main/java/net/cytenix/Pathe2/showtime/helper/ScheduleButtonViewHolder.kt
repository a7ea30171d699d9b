/*
 * Binds one Schedule to a showtime button and handles taps on it. bind shows the start and end
 * times and sets up a coloured tag label. A tap opens the schedule's deeplink in the web screen,
 * or the ticket flow if there is none. A long press shows the seating plan preview. The injected
 * service and views are wired up in the constructor, but bind must run before any click because
 * the click handlers read the lateinit schedule.
 */
package net.cytenix.Pathe2.showtime.helper

import org.threeten.bp.format.DateTimeFormatter

import net.cytenix.Pathe2.R
import timber.log.Timber

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnLongClick
import javax.inject.Inject
import net.cytenix.Pathe2.AppLocales
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.data.entity.Schedule
import net.cytenix.Pathe2.detail.web.WebActivity
import net.cytenix.Pathe2.images.MovieService
import net.cytenix.Pathe2.ticket.SeatingPlanPreviewDialogFragment
import net.cytenix.Pathe2.ticket.TicketActivity

class ScheduleButtonViewHolder(itemView: View) : BaseViewHolder<Schedule>(itemView) {

	companion object {
		/**
		 * One formatter is shared by every holder; "HH:mm" gives a 24-hour time such as 19:05.
		 */
		private val timeFormatter = DateTimeFormatter.ofPattern("HH:mm", AppLocales.locale)
	}

	@Inject
	lateinit var ticketStore: MovieService

	@JvmField @BindView(R.id.startTime) var startTimeTextView: TextView? = null
	@JvmField @BindView(R.id.endTime) var endTimeTextView: TextView? = null
	@JvmField @BindView(R.id.tagLabel) var tagLabel: TextView? = null

	/**
	 * The click handlers read this field, so a click before the first bind throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var schedule: Schedule

	init {
		BiosApplication.fromContext(itemView.context).biosComponent.inject(this)
		ButterKnife.bind(this, itemView)
	}

	override fun bind(data: Schedule) {
		schedule = data

		// A null time clears the text, so a recycled holder never keeps the previous schedule's
		// time.
		data.start?.let { start -> startTimeTextView?.text = timeFormatter.format(start) } ?: startTimeTextView?.setText(null)
		data.end?.let { end -> endTimeTextView?.text = timeFormatter.format(end) } ?: endTimeTextView?.setText(null)

		var textColor: Int?
		var colorBg: Int?

		try {
			// Color.parseColor throws on strings it cannot read. The catch then resets both
			// colours, so one bad colour hides the tag.
			textColor = if (data.tagTextColor != null) Color.parseColor(data.tagTextColor) else null
			colorBg = if (data.tagColor != null) Color.parseColor(data.tagColor) else null
		} catch (e: Exception) {
			Timber.e(e, "Unable to parse colors!")
			textColor = null
			colorBg = null
		}

		// The tag shows only when its text is non-empty and both colours parsed. INVISIBLE hides
		// the label but keeps its layout space.
		if (data.tag===null || data.tag!==null && data.tag!!.isEmpty() || textColor == null || colorBg == null) {
			tagLabel?.visibility = View.INVISIBLE
		} else {
			tagLabel?.visibility = View.VISIBLE
			tagLabel?.text = data.tag
			tagLabel?.setBackgroundColor(colorBg)
			tagLabel?.setTextColor(textColor)
		}
	}

	@OnClick
	fun onClick(view: View) {
		val s = schedule
		// sold out -> no interaction.
		if (s.status==Schedule.Status.SoldOut) {
			return
		}
		// A deeplink takes precedence over the in-app ticket flow; the cast requires the view to
		// have an Activity context.
		if(s.deeplink != null) {
		    	// navigate to deeplink
			WebActivity.start(view.context as Activity, s.deeplink!!)
		} else {
			TicketActivity.startForSchedule(view.context as Activity, s)
		}
	}

	@OnLongClick
	fun onLongClick(view: View): Boolean {
		if(schedule.deeplink == null) {
			// Schedules with a deeplink get no seating plan preview.
			SeatingPlanPreviewDialogFragment.showPreview(view.context as AppCompatActivity, schedule)
		}
		// Returning true consumes the long press, so the click handler does not also fire.
		return true
	}

}
