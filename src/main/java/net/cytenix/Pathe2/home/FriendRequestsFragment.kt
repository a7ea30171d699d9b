/*
 * Shows one row per pending friend request and keeps those rows in step with the friends service's
 * stream of pending requests. Once the view exists, it subscribes to that stream and then asks the
 * service to refresh it.
 */
package net.cytenix.Pathe2.home

import android.os.Bundle
import android.view.View
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.FriendRequest
import timber.log.Timber

/**
 * The friend requests waiting for the user's answer, one row each; the list follows the requests
 * as they are answered.
 */
class FriendRequestsFragment : ContentFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each list that arrives replaces the old request rows instead of being appended, so an
        // empty list clears them. An error is only logged.
        disposables += _friendsService.pendingRequests.subscribeBy(
            onError = { Timber.e(it, "Friend requests could not be shown") },
            onNext = { requests: List<FriendRequest> ->
                removeContentsOfType(Content.Type.FRIEND_REQUEST_PENDING)
                addContents(requests.map { Content<Any>(Content.Type.FRIEND_REQUEST_PENDING, it) })
                refreshAdapter()
            }
        )
        _friendsService.refreshPendingRequests()
    }

    companion object {
        @JvmStatic
        fun newInstance(): FriendRequestsFragment = FriendRequestsFragment()
    }
}
