package com.galvitia.cgp.data.logic

import androidx.lifecycle.LiveDataScope

/** Suspend block that does nothing. */
val SuspendAction: suspend LiveDataScope<*>.() -> Unit = {}
