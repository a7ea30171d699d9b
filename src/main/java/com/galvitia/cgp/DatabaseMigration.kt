package com.galvitia.cgp

/**
 * State of the local database's update: while it runs, the app token is fetched again once.
 */
object DatabaseMigration {
    @JvmField
    var IS_RUNNING_UPDATE: Boolean = false
}
