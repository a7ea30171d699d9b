package com.galvitia.cgp.data.remote

/** The account API (UserApiHelper) under the names its other callers use. */
typealias ApiHelperImpl = UserApiHelper
