package com.galvitia.cgp.data.logic

import androidx.lifecycle.p0_2

/** Suspend block that does nothing. */
val SuspendSignal: suspend p0_2<*>.() -> Unit = {}
