// Stand-in for io.realm.RealmObject of the Realm Java SDK (its native library runs on devices only).
package io.realm

/**
 * Base of the stored classes. An object is managed once a [Realm] holds it (its `realm` is set);
 * copies made by [Realm.copyFromRealm] and new objects are unmanaged (`realm` is null).
 */
abstract class RealmObject : RealmModel {
    @Transient
    internal var managedBy: Realm? = null

    /** The Realm that holds this object, or null for an unmanaged object. */
    val realm: Realm?
        get() = managedBy

    val isManaged: Boolean
        get() = managedBy != null

    /** An unmanaged object is always valid; a managed one while its Realm is open and holds it. */
    val isValid: Boolean
        get() = managedBy?.let { !it.isClosed && it.holds(this) } ?: true

    /** Removes this managed object from its Realm (inside a write transaction). */
    fun deleteFromRealm() {
        val owner = managedBy ?: throw IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()")
        owner.deleteObject(this)
    }
}
