/*
 * Realm-stored set of string variants for one image, one field per size or density.
 */
package com.galvitia.cgp.data.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * md is the primary key, so it is the only non-null field and identifies the stored image.
 */
open class Image(
    var sm: String? = null,
    var lg: String? = null,
    @PrimaryKey
    var md: String = "",
    var xs: String? = null,
    var ts: String? = null,
    var mdpi: String? = null,
    var hdpi: String? = null,
    var xhdpi: String? = null,
    var xxhdpi: String? = null
) : RealmObject()
