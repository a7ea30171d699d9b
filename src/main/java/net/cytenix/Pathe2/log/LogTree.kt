package net.cytenix.Pathe2.log

import timber.log.Timber

/**
 * The line's log: Timber's lines go to Android's log, tagged with the class that wrote them.
 */
class LogTree : Timber.DebugTree()
