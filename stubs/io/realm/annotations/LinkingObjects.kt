// Stand-in for io.realm.annotations.LinkingObjects of the Realm Java SDK (its native library runs on devices only).
package io.realm.annotations

/**
 * Marks an inverse relationship: the objects of the field's element class whose field [value]
 * holds this object. Queries follow it by name, as in "parentCinemaShow.parentCinemaShows.idCinema".
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class LinkingObjects(val value: String)
