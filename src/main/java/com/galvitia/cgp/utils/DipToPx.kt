package com.galvitia.cgp.utils

import android.content.Context
import android.util.TypedValue

/** This many dp in pixels on [context]'s screen, truncated. */
fun Int.dipToPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics).toInt()
