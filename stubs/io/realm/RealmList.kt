// Stand-in for io.realm.RealmList of the Realm Java SDK (its native library runs on devices only).
package io.realm

/** The list type of the stored classes' list fields: an ordinary mutable list here. */
open class RealmList<E> : ArrayList<E> {
    constructor() : super()

    constructor(vararg objects: E) : super(objects.asList())
}
