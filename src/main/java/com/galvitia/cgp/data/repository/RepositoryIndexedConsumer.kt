package com.galvitia.cgp.data.repository

import io.realm.RealmModel

/**
 * Stores what a fetch brought into Realm: a row, or each row of a list. [kind] names what was
 * fetched (3 the shows of a technology, 8 the news, 11 the technologies).
 */
class RepositoryIndexedConsumer(
    private val repository: DataRepository,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(fetched: Any) {
        val rows = when (fetched) {
            is RealmModel -> listOf(fetched)
            is List<*> -> fetched.filterIsInstance<RealmModel>()
            else -> emptyList()
        }
        repository.localDataSource.executeTransaction { realm -> realm.copyToRealmOrUpdate(rows) }
    }
}
