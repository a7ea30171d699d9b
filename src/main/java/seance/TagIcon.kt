package seance

import androidx.annotation.DrawableRes

/** The icon of an accessibility line of a showtime's sheet (a drawable of the app). */
data class TagIcon(@DrawableRes val drawableRes: Int)
