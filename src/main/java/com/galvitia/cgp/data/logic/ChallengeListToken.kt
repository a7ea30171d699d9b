/*
 * Gson type token that keeps List<Challenge> element type past erasure.
 */
package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.db.scan.Challenge
import com.google.gson.reflect.TypeToken

class ChallengeListToken : TypeToken<List<Challenge>>()
