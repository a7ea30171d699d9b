package com.galvitia.cgp

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The texts that a screen shows: those of its visible text views, depth first. */
fun texts(view: View?): List<String> = when {
    view == null || view.visibility != View.VISIBLE -> emptyList()
    view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
