// Stand-in for io.realm.annotations.PrimaryKey of the Realm Java SDK (its native library runs on devices only).
package io.realm.annotations

/**
 * Marks the field whose value identifies an object: [io.realm.Realm.insertOrUpdate] and
 * [io.realm.Realm.copyToRealmOrUpdate] replace the stored object that has the same value.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class PrimaryKey
