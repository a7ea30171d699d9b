package cache.fetch

import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.handleResponse

import rx.SeanceObservable

/**
 * Handles a fetched [Resource], passes its data to [onData] and returns that data.
 */
class ResourceFunction(
    private val sourceProvider: () -> SeanceObservable,
    private val onData: (Any) -> Unit,
    val branch: Int
) : (Resource<*>) -> Any {
    /**
     * Both branches run the same steps: handleResponse first, then onData with non-null data. Null
     * data throws NullPointerException at the !! instead of returning.
     */
    override fun invoke(t: Resource<*>): Any {
        when (branch) {
            0 -> {
                handleResponse(t, sourceProvider.invoke())
                t.data?.let { onData(it) }
                return t.data!!
            }
            else -> {
                handleResponse(t, sourceProvider.invoke())
                t.data?.let { onData(it) }
                return t.data!!
            }
        }
    }
}
