package com.galvitia.cgp.data.logic

import androidx.lifecycle.LiveDataScope

/** Suspend block that does nothing. */
val SuspendSignal: suspend LiveDataScope<*>.() -> Unit = {}
