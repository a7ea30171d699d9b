// Stand-in for io.realm.Realm of the Realm Java SDK: Realm's native library runs on devices only, so
// under Robolectric this in-memory database takes its place. Instances opened with one
// configuration name share one store; objects read from it are managed (writes to them need a
// write transaction) until copied out with copyFromRealm.
package io.realm

import com.google.gson.GsonBuilder
import java.io.Closeable
import java.io.File
import java.util.IdentityHashMap

class Realm private constructor(val configuration: RealmConfiguration) : Closeable {

    internal val store: RealmStore = RealmStore.of(configuration.realmFileName)

    private var closed = false
    private var transactionSnapshot: Map<Class<*>, List<Any>>? = null

    /** The work of [executeTransaction]. */
    fun interface Transaction {
        fun execute(realm: Realm)

        fun interface OnSuccess {
            fun onSuccess()
        }

        fun interface OnError {
            fun onError(error: Throwable)
        }
    }

    val isClosed: Boolean
        get() = closed

    val isInTransaction: Boolean
        get() = transactionSnapshot != null

    val schema: RealmSchema
        get() = RealmSchema(store)

    val path: String
        get() = configuration.path

    internal fun checkOpen() {
        check(!closed) { "This Realm instance has already been closed, making it unusable." }
    }

    internal fun checkInTransaction() {
        checkOpen()
        check(isInTransaction) { "Cannot modify managed objects outside of a write transaction." }
    }

    /** The stored objects whose field named by the [io.realm.annotations.LinkingObjects] of [field] hold [target]. */
    internal fun backlinks(target: Any, field: java.lang.reflect.Field): List<Any> {
        val sourceType = field.elementType() ?: return emptyList()
        val sourceField = field.getAnnotation(io.realm.annotations.LinkingObjects::class.java).value
        val link = RealmReflection.field(sourceType, sourceField) ?: return emptyList()
        return synchronized(store.lock) { ArrayList(store.table(sourceType)) }.filter { source ->
            when (val v = link.get(source)) {
                is Collection<*> -> v.any { it === target }
                else -> v === target
            }
        }
    }

    internal fun holds(obj: Any): Boolean = synchronized(store.lock) { store.tables[obj.javaClass]?.any { it === obj } == true }

    // ---- transactions ----

    fun beginTransaction() {
        checkOpen()
        check(!isInTransaction) { "The Realm is already in a write transaction in ${configuration.path}" }
        transactionSnapshot = synchronized(store.lock) { store.snapshot() }
    }

    fun commitTransaction() {
        checkInTransaction()
        transactionSnapshot = null
        synchronized(store.lock) { store.notifyChanged() }
    }

    /** Puts back the objects that the transaction added or removed (field edits stay). */
    fun cancelTransaction() {
        checkInTransaction()
        val snapshot = transactionSnapshot!!
        synchronized(store.lock) { store.restore(snapshot) }
        transactionSnapshot = null
    }

    fun executeTransaction(transaction: Transaction) {
        beginTransaction()
        try {
            transaction.execute(this)
            commitTransaction()
        } catch (e: Throwable) {
            if (isInTransaction) cancelTransaction()
            throw e
        }
    }

    fun executeTransactionAsync(transaction: Transaction): RealmAsyncTask = executeTransactionAsync(transaction, null, null)

    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess?): RealmAsyncTask =
        executeTransactionAsync(transaction, onSuccess, null)

    fun executeTransactionAsync(transaction: Transaction, onError: Transaction.OnError?): RealmAsyncTask =
        executeTransactionAsync(transaction, null, onError)

    /**
     * Runs the transaction at once on an instance of its own (Realm runs it on a background thread);
     * the callbacks follow as Realm calls them.
     */
    fun executeTransactionAsync(transaction: Transaction, onSuccess: Transaction.OnSuccess?, onError: Transaction.OnError?): RealmAsyncTask {
        checkOpen()
        val result = runCatching { getInstance(configuration).use { it.executeTransaction(transaction) } }
        result.onSuccess { onSuccess?.onSuccess() }
        result.onFailure { e -> onError?.onError(e) ?: throw e }
        return object : RealmAsyncTask {
            override fun cancel() {}
            override val isCancelled: Boolean get() = false
        }
    }

    // ---- reads ----

    fun <E : RealmModel> where(clazz: Class<E>): RealmQuery<E> {
        checkOpen()
        synchronized(store.lock) { store.table(clazz) }
        return RealmQuery(this, clazz)
    }

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> copyFromRealm(realmObject: E): E = RealmReflection.deepCopy(realmObject) as E

    @Suppress("UNCHECKED_CAST")
    fun <E : RealmModel> copyFromRealm(realmObjects: Iterable<E>): List<E> {
        val seen = IdentityHashMap<Any, Any>()
        return realmObjects.map { RealmReflection.deepCopy(it, seen) as E }
    }

    // ---- writes ----

    /** Stores a copy of the object and of the objects it links to, replacing by primary key. */
    @Suppress("UNCHECKED_CAST")
    private fun <E : Any> store(obj: E, seen: IdentityHashMap<Any, Any>): E {
        if (obj is RealmObject && obj.managedBy?.store === store) return obj
        return RealmReflection.deepCopy(obj, seen) { copy ->
            val table = store.table(copy.javaClass)
            val key = RealmReflection.primaryKeyField(copy.javaClass)
            if (key != null) {
                val value = key.get(copy)
                val index = table.indexOfFirst { key.get(it) == value }
                if (index >= 0) {
                    (table[index] as? RealmObject)?.managedBy = null
                    table[index] = copy
                } else {
                    table.add(copy)
                }
            } else {
                table.add(copy)
            }
            (copy as? RealmObject)?.managedBy = this
        } as E
    }

    fun insertOrUpdate(realmObject: RealmModel?) {
        checkInTransaction()
        requireNotNull(realmObject) { "Null objects cannot be copied into Realm." }
        synchronized(store.lock) { store(realmObject, IdentityHashMap()) }
    }

    fun insertOrUpdate(objects: Collection<RealmModel?>) {
        checkInTransaction()
        val seen = IdentityHashMap<Any, Any>()
        synchronized(store.lock) { objects.forEach { store(requireNotNull(it) { "Null objects cannot be copied into Realm." }, seen) } }
    }

    fun <E : RealmModel> copyToRealmOrUpdate(realmObject: E): E {
        checkInTransaction()
        return synchronized(store.lock) { store(realmObject, IdentityHashMap()) }
    }

    fun <E : RealmModel> copyToRealmOrUpdate(realmObjects: Iterable<E>): List<E> {
        checkInTransaction()
        val seen = IdentityHashMap<Any, Any>()
        return synchronized(store.lock) { realmObjects.map { store(it, seen) } }
    }

    /** Removes every object of the class. */
    fun delete(clazz: Class<out RealmModel>) {
        checkInTransaction()
        synchronized(store.lock) {
            store.tables[clazz]?.forEach { (it as? RealmObject)?.managedBy = null }
            store.tables[clazz]?.clear()
        }
    }

    fun deleteAll() {
        checkInTransaction()
        synchronized(store.lock) { store.tables.keys.toList().forEach { store.tables[it]?.clear() } }
    }

    internal fun deleteObject(obj: Any) {
        checkInTransaction()
        synchronized(store.lock) {
            store.tables[obj.javaClass]?.removeAll { it === obj }
            (obj as? RealmObject)?.managedBy = null
        }
    }

    // ---- the instance ----

    /** Writes what the Realm holds, class by class, as JSON text. */
    fun writeCopyTo(destination: File) {
        checkOpen()
        require(!destination.exists()) { "The destination file must not exist: ${destination.path}" }
        val gson = GsonBuilder().setPrettyPrinting().create()
        val dump = synchronized(store.lock) { store.tables.entries.associate { (type, rows) -> type.name to rows.toList() } }
        destination.writeText(gson.toJson(dump))
    }

    /** Nothing to fetch: every instance of the store sees each commit at once. */
    fun refresh() {
        checkOpen()
    }

    override fun close() {
        if (isInTransaction) cancelTransaction()
        closed = true
    }

    companion object {
        const val DEFAULT_REALM_NAME = "default.realm"

        private var defaultConfiguration: RealmConfiguration? = null

        /** Nothing to load here; kept for the start-up call. */
        @JvmStatic
        fun init(context: android.content.Context) {
            if (defaultConfiguration == null) defaultConfiguration = RealmConfiguration.Builder().build()
        }

        @JvmStatic
        fun setDefaultConfiguration(configuration: RealmConfiguration) {
            defaultConfiguration = configuration
        }

        @JvmStatic
        fun getDefaultConfiguration(): RealmConfiguration? = defaultConfiguration

        @JvmStatic
        fun getDefaultInstance(): Realm = getInstance(
            defaultConfiguration ?: throw IllegalStateException("Call `Realm.init(Context)` before calling this method.")
        )

        /**
         * Opens the configuration's store. A store written with an older schema version is brought
         * up to date by the configuration's migration (or emptied when it asks for that); a newer
         * one is refused.
         */
        @JvmStatic
        fun getInstance(configuration: RealmConfiguration): Realm {
            val realm = Realm(configuration)
            val store = realm.store
            synchronized(store.lock) {
                when {
                    store.schemaVersion < 0 -> store.schemaVersion = configuration.schemaVersion
                    store.schemaVersion > configuration.schemaVersion ->
                        throw IllegalArgumentException("Provided schema version ${configuration.schemaVersion} is less than last set version ${store.schemaVersion}.")
                    store.schemaVersion < configuration.schemaVersion -> {
                        val migration = configuration.migration
                        when {
                            configuration.shouldDeleteRealmIfMigrationNeeded -> store.tables.clear()
                            migration != null -> migration.migrate(DynamicRealm(store, store.schemaVersion), store.schemaVersion, configuration.schemaVersion)
                            else -> throw IllegalStateException("Realm on disk need to migrate from v${store.schemaVersion} to v${configuration.schemaVersion}")
                        }
                        store.schemaVersion = configuration.schemaVersion
                    }
                }
            }
            return realm
        }

        /** Drops everything that the configuration's store holds. */
        @JvmStatic
        fun deleteRealm(configuration: RealmConfiguration): Boolean {
            RealmStore.delete(configuration.realmFileName)
            return true
        }
    }
}
