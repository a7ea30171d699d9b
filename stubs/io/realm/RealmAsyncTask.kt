// Stand-in for io.realm.RealmAsyncTask of the Realm Java SDK (its native library runs on devices only).
package io.realm

/** The handle of [Realm.executeTransactionAsync]; the stand-in runs the transaction at once. */
interface RealmAsyncTask {
    fun cancel()
    val isCancelled: Boolean
}
