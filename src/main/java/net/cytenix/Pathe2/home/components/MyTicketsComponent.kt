/*
 * Lists the user's transactions of one status, fixed per holder at construction, under a title
 * showing their count. bind filters the payload by that status, adding the COLLECTED transactions
 * when the status is BOOKED. It then sets the title text, list opacity and clickability for the
 * status and hands the list to the adapter. A null payload leaves the previous title and list
 * unchanged.
 */
package net.cytenix.Pathe2.home.components

import javax.inject.Inject

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.TransactionOverview
import net.cytenix.Pathe2.data.entity.TransactionOverviewResult
import net.cytenix.Pathe2.home.adapter.TransactionAdapter
import org.greenrobot.eventbus.EventBus

class MyTicketsComponent(
        itemView: View,
        private val status: TransactionOverview.Status
) : BaseComponent<TransactionOverviewResult>(itemView) {
    @Inject lateinit var eventBus: EventBus

    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    /**
     * Hidden at creation and never shown again by this class.
     */
    @BindView(R.id.showAll)
    @JvmField
    var showAll: View? = null

    @BindView(R.id.title)
    lateinit var title: TextView

    private val adapter: TransactionAdapter
    private var result: TransactionOverviewResult? = null

    init {
        BiosApplication.fromContext(itemView.context).biosComponent.inject(this)
        ButterKnife.bind(this, itemView)

        adapter = TransactionAdapter(itemView.context, false, R.layout.item_transaction_new)

        recyclerView.adapter = adapter
        recyclerView.setHasFixedSize(true)
        recyclerView.isNestedScrollingEnabled = false

        showAll?.visibility = View.GONE

        val layoutManager = LinearLayoutManager(itemView.context)
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL)
        recyclerView.layoutManager = layoutManager
    }

    public override fun bind(content: Content<TransactionOverviewResult>) {
        val result = content.payload
        if (result != null) {
            this.result = result

            // Booked tickets also list the ones already collected
            val overviews = result.getTransactionsWithState(status)
            // For example, 2 booked and 1 collected give a 3-item list and a title count of 3;
            // orEmpty treats a missing group as empty.
            val confirmedOverviews = if (status == TransactionOverview.Status.BOOKED) {
                overviews.orEmpty() + (result.getTransactionsWithState(TransactionOverview.Status.COLLECTED)
                        .orEmpty())
            } else {
                // Other statuses pass the filtered list through unchanged, possibly null, which
                // the title counts as 0.
                overviews
            }

            val resources = itemView.resources
            // Each status picks its own title string with the count; CANCELLED is dimmed to half
            // opacity and made unclickable, and every other status is opaque and clickable.
            when (status) {
                TransactionOverview.Status.BOOKED -> {
                    this.title.text = resources.getString(R.string.my_active_tickets, (confirmedOverviews?.size
                            ?: 0))
                    recyclerView.alpha = 1f
                    adapter.setClickable(true)
                }
                TransactionOverview.Status.CANCELLED -> {
                    this.title.text = resources.getString(R.string.my_cancelled_tickets, (confirmedOverviews?.size
                            ?: 0))
                    recyclerView.alpha = 0.5f
                    adapter.setClickable(false)
                }
                else -> {
                    // Reached by any status other than BOOKED and CANCELLED, including COLLECTED
                    // if a holder is built with it.
                    this.title.text = resources.getString(R.string.my_active_reservations, (confirmedOverviews?.size
                            ?: 0))
                    recyclerView.alpha = 1f
                    adapter.setClickable(true)
                }
            }

            // Gets the same list whose size is shown in the title.
            adapter.setOverviews(confirmedOverviews)
        }
    }
}
