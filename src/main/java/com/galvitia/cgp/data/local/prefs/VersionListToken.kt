/*
 * Gson type token that keeps List<Version> element type past erasure.
 */
package com.galvitia.cgp.data.local.prefs

import com.galvitia.cgp.data.model.db.Version
import com.google.gson.reflect.TypeToken

class VersionListToken : TypeToken<List<Version>>()
