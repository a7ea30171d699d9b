/*
 * Turns a fetched Resource into its data: it passes the resource and the observable returned by
 * sourceProvider to handleResponse, then gives any non-null data to onData and returns that data.
 */
package cache.fetch

import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.handleResponse

import io.reactivex.Observable

/**
 * Handles a fetched [Resource], passes its data to [onData] and returns that data.
 */
class ResourceFunction(
    private val sourceProvider: () -> Observable<Any>,
    private val onData: (Any) -> Unit,
    val branch: Int
) : (Resource<*>) -> Any {
    override fun invoke(t: Resource<*>): Any {
        when (branch) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                handleResponse(t as Resource<Any>, sourceProvider.invoke())
                t.data?.let { onData(it) }
                // With null data, onData is skipped and the !! throws a NullPointerException.
                return t.data!!
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                handleResponse(t as Resource<Any>, sourceProvider.invoke())
                t.data?.let { onData(it) }
                return t.data!!
            }
        }
    }
}
