package com.galvitia.cgp.data.logic

import androidx.lifecycle.p0_2

/** Suspend block that does nothing. */
val SuspendAction: suspend p0_2<*>.() -> Unit = {}
