/*
 * Converts the backend's alerts into Realm Alert objects field by field; Java callers reach the
 * function through the class AlertKt.
 */
@file:JvmName("AlertKt")

package com.galvitia.cgp.data.model.db

import io.realm.RealmList

/** One Alert per response, in order. */
fun List<AlertResponse>.alertResponseListToAlertList(): List<Alert> = map {
    // A null cinemas list becomes an empty RealmList, because Alert.cinemas is not nullable.
    Alert(
        id = it.id,
        type = it.type,
        messageTitle = it.messageTitle,
        messageContent = it.messageContent,
        ctaLabel = it.ctaLabel,
        ctaUrl = it.ctaUrl,
        cinemas = RealmList<String>().apply { it.cinemas?.let { c -> addAll(c) } },
        startDate = it.startDate,
        endDate = it.endDate
    )
}
