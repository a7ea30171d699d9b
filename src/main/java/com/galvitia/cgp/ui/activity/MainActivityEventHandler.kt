package com.galvitia.cgp.ui.activity

/** A handler of the values that MainActivity observes (ObserverFunctionWrapper adapts it to an Observer). */
typealias MainActivityEventHandler = (Any?) -> Unit
