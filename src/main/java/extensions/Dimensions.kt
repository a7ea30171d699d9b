package extensions

import android.content.Context
import kotlin.math.roundToInt

/** This many dp in pixels on [context]'s screen (350 dp is 1050 px at density 3). */
fun Int.dpToPx(context: Context): Int = (this * context.resources.displayMetrics.density).roundToInt()
