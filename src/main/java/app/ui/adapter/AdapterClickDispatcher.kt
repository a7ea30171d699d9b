package app.ui.adapter

import android.view.View
import app.ui.listener.SearchItemListener

/**
 * The tap on a result row of a search list: the result goes to the search screen's listener
 * ([kind] 7: a news or offer row of MixedSearchAdapter).
 */
class AdapterClickDispatcher(
    private val kind: Int,
    private val listener: SearchItemListener,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.selectSearchItemExplorer(item)
    }
}
