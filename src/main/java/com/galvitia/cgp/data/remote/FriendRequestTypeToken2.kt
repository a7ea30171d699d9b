/*
 * Gson TypeToken capturing List<FriendRequestResponse> so parsing keeps the element type.
 */
package com.galvitia.cgp.data.remote

import com.galvitia.cgp.data.model.db.FriendRequestResponse
import com.google.gson.reflect.TypeToken

class FriendRequestTypeToken2 : TypeToken<List<FriendRequestResponse>>()
