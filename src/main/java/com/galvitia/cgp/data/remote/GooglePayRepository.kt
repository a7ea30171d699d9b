/*
 * Gives the Google Pay coroutines their service and auth helper.
 */
package com.galvitia.cgp.data.remote

class GooglePayRepository(
    val googlePayService: GooglePayService,
    val apiHelperAuth: ApiHelperAuth,
): BaseRepository() {

}
