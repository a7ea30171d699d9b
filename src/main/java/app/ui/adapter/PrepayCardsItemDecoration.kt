package app.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.tunnel.Prepaid

/**
 * The spacing of the horizontal list of prepaid cards: [paddingLeft] before the first card and
 * after the last, half of it between two cards.
 */
class PrepayCardsItemDecoration(private val paddingLeft: Int, private val prepaids: List<Prepaid>) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = if (position == 0) paddingLeft else paddingLeft / 2
        outRect.right = if (position == prepaids.size - 1) paddingLeft else 0
    }
}
