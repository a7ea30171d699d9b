package com.galvitia.cgp.data.remote

/**
 * Base of the classes that hold the remote services for the data sources and coroutines.
 */
open class BaseRepository
