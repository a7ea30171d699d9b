package app.ui.adapter

import android.view.View

/**
 * The button of an empty day of a technology (TechnoSeancesAdapter): kind 0 (no favourite cinema)
 * runs the second listener of the adapter and redraws its pages, any other kind (no location) runs
 * the first.
 */
class EmptyStateClickListener(private val adapter: TechnoSeancesAdapter, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                adapter.openShowListener.invoke()
                adapter.notifyDataSetChanged()
            }
            else -> adapter.openFilmListener.invoke()
        }
    }
}
