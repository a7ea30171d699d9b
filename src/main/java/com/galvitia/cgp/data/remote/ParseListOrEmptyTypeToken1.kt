/*
 * Gson TypeToken for List<Any>, so any JSON array can be read.
 */
package com.galvitia.cgp.data.remote

import com.google.gson.reflect.TypeToken

class ParseListOrEmptyTypeToken1 : TypeToken<List<Any>>()
