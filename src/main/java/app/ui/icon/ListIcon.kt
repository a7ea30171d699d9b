package app.ui.icon

import net.cytenix.Pathe2.R

/**
 * The mark of the "my list" button of a film: checked when the film is on the list (a positive
 * [intention]), else the "add" mark. [isSmall] asks for the small button's mark, which has the
 * same art.
 */
fun getListIconRes(isSmall: Boolean, intention: Int?): Int =
    if (intention != null && intention > 0) R.drawable.ic_watchlist_check else R.drawable.ic_watchlist_add
