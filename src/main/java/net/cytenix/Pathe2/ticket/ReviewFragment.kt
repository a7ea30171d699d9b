package net.cytenix.Pathe2.ticket

import android.content.Context
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.detail.DetailLayoutMode
import net.cytenix.Pathe2.home.ContentFragment
import net.cytenix.Pathe2.images.TransactionService

/**
 * The review step of the ticket flow: what the current transaction holds, and the friends its
 * tickets can be shared with, before payment.
 */
class ReviewFragment : ContentFragment() {

    @Inject
    lateinit var transactionService: TransactionService

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setLayoutMode(DetailLayoutMode.NONE)

        // Without a transaction the step stays empty; the activity goes back when it has none.
        val transaction = transactionService.currentTransaction ?: return
        putContent(Content(Content.Type.TICKET_TRANSACTION_DETAILS, transaction))
        putContent(Content(Content.Type.TICKET_SHARE_WITH_FRIENDS, transaction))
        refreshAdapter()
    }

    companion object {
        /**
         * The ids of the show and the movie go in the arguments, as for the other steps.
         */
        fun newInstance(scheduleId: Int, movieId: Int): ReviewFragment = ReviewFragment().apply {
            arguments = Bundle().apply {
                putInt("scheduleId", scheduleId)
                putInt("movieId", movieId)
            }
        }
    }
}
