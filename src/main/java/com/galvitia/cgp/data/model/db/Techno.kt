/*
 * Stores one technology record as a Realm-persisted object.
 */
package com.galvitia.cgp.data.model.db

import io.realm.RealmList
import io.realm.RealmObject

/**
 * The class is open and every field has a default because Realm needs to subclass the model and to
 * construct it without arguments; collections are RealmLists so Realm can store them.
 */
open class Techno(
    var id: String = "",
    var label: String = "",
    var title: String = "",
    var logo: Image? = null,
    var backdrop: Image? = null,
    var teaser: String? = null,
    var video: VideoTechno? = null,
    var mainDescription: String? = null,
    var services: RealmList<ServiceTechno> = RealmList(),
    var termsOfUse: String? = null,
    var secondaryDescription: String? = null,
    var cinemas: RealmList<String> = RealmList()
): RealmObject()
