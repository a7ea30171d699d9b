/*
 * Shows a search result list in one of two modes fixed at construction: cinema rows or news rows.
 * The constructor taking context first sets mode 0, and every row becomes a
 * CinemaSearchViewHolder2 showing the cinema name. The constructor taking the listener first sets
 * mode 1, and every row becomes a NewsSearchItemViewHolder with a title, a formatted date line and
 * an image. Items are typed Any, and binding skips any item whose type does not match the mode,
 * leaving that row's views as they were. Clicks reach the SearchItemListener through
 * ClickDispatcher or ClickHandler.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.SearchItemListener
import app.util2.AppUtils
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.databinding.ViewCinemaSearchItemBinding
import com.galvitia.cgp.databinding.ViewNewsSearchItemBinding
import com.galvitia.cgp.ui.activity.ClickDispatcher
import com.galvitia.cgp.viewmodel.BaseCommonViewModel
import java.util.Calendar
import java.util.Locale
import net.cytenix.Pathe2.R

class MixedSearchAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Mode chosen by the constructor: 0 for cinemas, 1 for news. This field, not the viewType that
     * RecyclerView passes in, picks both holder and binding.
     */
    private val viewType: Int
    private val context: Context
    private val listener: SearchItemListener
    /**
     * The caller's list is kept as the same reference, so any change to it must be followed by a
     * notify call on this adapter.
     */
    private val items: ArrayList<Any>

    constructor(
        context: Context,
        items: ArrayList<Any>,
        listener: SearchItemListener
    ) {
        viewType = 0
        this.context = context
        this.items = items
        this.listener = listener
    }

    /**
     * The listener-first signature selects news mode.
     */
    constructor(
        listener: SearchItemListener,
        context: Context,
        model: BaseCommonViewModel?,
        items: ArrayList<Any>
    ) {
        viewType = 1
        this.context = context
        this.items = items
        this.listener = listener
    }

    /**
     * Both modes report the full list size, whatever the types of the items.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> items.size
            else -> items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (this.viewType) {
            0 -> {
                CinemaSearchViewHolder2(
                    ViewCinemaSearchItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    ), context, listener
                )
            }

            else -> {
                NewsSearchItemViewHolder(
                    ViewNewsSearchItemBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    ), context
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // The item listener comes from the holder, which received this adapter's listener
                // at creation.
                if (holder is CinemaSearchViewHolder2) {
                    val item = items[position]
                    val itemListener = holder.listener
                    val binding = holder.binding
                    // A non-Cinema item is skipped, so the row keeps whatever it showed before.
                    if (item is Cinema) {
                        binding.cinemaNameSearchTextview.text = item.name
                        binding.root.setOnClickListener(ClickDispatcher(27, itemListener, item))
                    }
                }
            }

            else -> {
                if (holder is NewsSearchItemViewHolder) {
                    val item = items[position]
                    val itemListener = listener
                    if (item is News) {
                        holder.binding.titleNewsTextView.text = item.title
                        val dateText: String
                        // The date text has three outcomes. Type "news" goes through
                        // AppUtils.formatNewsDate. Otherwise, a start date yields a single-date or
                        // range line unless dateType is "nodate". Anything else gives an empty
                        // string, which hides the date view.
                        if (item.type == "news") {
                            dateText = AppUtils.formatNewsDate(item.releaseStartDate)
                        } else if (item.releaseStartDate != null) {
                            // The value is trimmed and lowercased, so " NoDate " also counts as no
                            // date; a null dateType passes the check and gets a date line.
                            val dateType = item.dateType?.trim()?.lowercase(Locale.ROOT)
                            if (dateType != "nodate") {
                                val context = holder.context
                                // The null check on releaseStartDate in the branch above guards
                                // this unwrap.
                                val releaseStartDate = item.releaseStartDate!!
                                val releaseEndDate = item.releaseEndDate
                                val startCalendar = Calendar.getInstance()
                                startCalendar.time = releaseStartDate
                                val endCalendar = Calendar.getInstance()
                                if (releaseEndDate == null) {
                                    // With no end date, only the fully formatted start date is
                                    // filled into format_date_offer_startdate.
                                    dateText = context.getString(
                                        R.string.format_date_offer_startdate,
                                        AppUtils.formatDate("dd MMMM yyyy", releaseStartDate)
                                    )
                                } else {
                                    endCalendar.time = releaseEndDate
                                    val endText = AppUtils.formatDate("dd MMMM yyyy", releaseEndDate)
                                    // Example: start 28 March and end 02 April of one year give
                                    // start "28 March"; start 03 and end 10 of one month give just
                                    // "03"; across years the start is written in full.
                                    val sameYear = startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)
                                    // The start date omits the parts it shares with the end date
                                    val startText = if (sameYear && startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH)) {
                                        AppUtils.formatDate("dd", releaseStartDate)
                                    } else if (sameYear) {
                                        AppUtils.formatDate("dd MMMM", releaseStartDate)
                                    } else {
                                        AppUtils.formatDate("dd MMMM yyyy", releaseStartDate)
                                    }
                                    // format_date_offer joins the shortened start text with the
                                    // full end text.
                                    dateText = context.getString(R.string.format_date_offer, startText, endText)
                                }
                            } else {
                                dateText = ""
                            }
                        } else {
                            dateText = ""
                        }
                        // Blank text uses GONE, so the empty date view takes no space.
                        holder.binding.dateReleaseTextView.visibility = if (dateText.isBlank()) View.GONE else View.VISIBLE
                        holder.binding.dateReleaseTextView.text = dateText
                        PicassoSingleton.pendingInit = false
                        // Throws IllegalStateException when no shared Picasso instance has been
                        // set.
                        val picassoSingleton = PicassoSingleton.instance
                            ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
                        // A null image, a null md URL or a failed load leaves bg_empty in place.
                        picassoSingleton.load(item.image?.md)
                            .error(R.drawable.bg_empty)
                            .placeholder(R.drawable.bg_empty)
                            .into(holder.binding.newsImageView)
                        // A click hands the news item to the adapter's listener.
                        holder.binding.root.setOnClickListener(ClickHandler(7, itemListener, item))
                    }
                }
            }
        }
    }
}
