@file:JvmName("VersionKt")

package com.galvitia.cgp.data.model.db

/** One Version per response, in order. */
fun List<VersionResponse>.versionsResponseListToVersionsList(): List<Version> = map { Version(it.id, it.title) }
