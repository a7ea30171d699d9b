/*
 * Shows the user's buddy list as a stack of content sections and keeps it current. onAttach reads
 * the category id from the arguments. onViewCreated fits the add button and list to the bottom
 * system inset, then subscribes to the friend update and pending request streams of
 * _friendsService. Each emission rebuilds the whole list through buildContent, which clears the
 * sections, adds them in a fixed order from _friendsService and userSession, and refreshes the
 * adapter. Ticket update errors arrive over the event bus and are shown in a dialog.
 */
package net.cytenix.Pathe2.account

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import butterknife.BindView
import butterknife.OnClick
import com.google.android.material.floatingactionbutton.FloatingActionButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import io.reactivex.rxjava3.kotlin.plusAssign
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.events.errors.UpdateTicketsErrorEvent
import net.cytenix.Pathe2.data.entity.APIError
import net.cytenix.Pathe2.data.entity.Card
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.Friend
import net.cytenix.Pathe2.data.entity.FriendsListData
import net.cytenix.Pathe2.data.entity.SimpleContent
import net.cytenix.Pathe2.detail.DetailLayoutMode
import net.cytenix.Pathe2.home.ContentFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UnlimitedBuddiesFragment : ContentFragment() {

    @BindView(R.id.add_button) lateinit var addButton: FloatingActionButton
    /**
     * Passed to the own-card and card-holding friend sections, but not to the other-friends
     * section.
     */
    private var buddyListCategoryId: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)

        BiosApplication.fromContext(context).biosComponent.inject(this)

        // requireArguments throws if no arguments were set, and getInt gives 0 when the key is
        // absent, so newInstance is the expected way in.
        buddyListCategoryId = requireArguments().getInt(ARG_CATEGORY_ID)
    }

    @SuppressLint("RestrictedApi")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Each inset pass recomputes the margin from the dimension resource plus the current
            // inset instead of adding to the old value, so repeated passes do not stack; e.g. a
            // 16px default with a 48px bottom inset gives 64px.
            view.setOnApplyWindowInsetsListener onApplyWindowInsetsListener@ { view, systemWindowInsets ->
                val bottomInset = systemWindowInsets.systemWindowInsetBottom
                val layoutParams = addButton.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.bottomMargin = view.resources
                    .getDimensionPixelSize(R.dimen.add_friend_default_margin_bottom) + bottomInset

                // The list keeps its other padding and takes the bottom inset as bottom padding.
                _rvSectionView?.let {
                    it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottomInset)
                }

                addButton.layoutParams = layoutParams
                return@onApplyWindowInsetsListener systemWindowInsets
            }
        }

        // Requests a fresh inset pass so the listener just set runs even if insets were already
        // dispatched.
        ViewCompat.requestApplyInsets(view)

        _rvSectionView?.run {
            setBackgroundColor(
                ContextCompat.getColor(
                    view.context,
                    R.color.movie_row_light_background
                )
            )
        }

        adapter.setLayoutMode(DetailLayoutMode.SINGLE)

        addButton.visibility = View.VISIBLE

        // Both subscriptions are held in disposables; every emission rebuilds all sections rather
        // than patching the list.
        disposables += _friendsService.friendUpdates
            .subscribe({ buildContent() }, FriendUpdatesErrorLogger)

        disposables += _friendsService.pendingRequests
            .subscribe({ buildContent() }, PendingRequestErrorLogger)

        // Builds once right away so the list is filled before either stream emits.
        buildContent()
    }

    @OnClick(R.id.add_button)
    fun onAddButtonClicked() {
        // When the fragment has no activity, the click does nothing.
        activity
            ?.supportFragmentManager
            ?.let { AddFriendDialog.newInstance().show(it, null) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_content_with_floating_button, container, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateTransactionTicketsErrorEvent(event: UpdateTicketsErrorEvent) {
        // Events can arrive while detached; then no dialog is shown.
        val activity = activity ?: return
        AlertDialog.Builder(activity)
            .setTitle(R.string.error)
            .setMessage(event.getMessage(requireContext()))
            .setPositiveButton(R.string.ok, DismissDialogListener)
            .apply {
                // For this API error code the second setPositiveButton replaces the first, so OK
                // also finishes the host activity; any other error only dismisses.
                if ((event.error as? APIError)?.code == "transaction_not_allowed_time_for_reservation_or_sale_is_over") {
                    setPositiveButton(R.string.ok) { _, _ -> activity.finish() }
                }
            }
            .show()
    }

    private fun buildContent() {
        // Starting from empty keeps rebuilds from duplicating sections.
        clearContents()
        // pendingRequests.value is force-unwrapped, so this throws if the stream holds no value
        // yet. The header appears only with no requests, no card-holding friends and no own friend
        // card.
        if (_friendsService.pendingRequests.value!!.isEmpty() && _friendsService.friendsWithCard.isEmpty() &&
            userSession.friendCard == null
        ) {
            putContent(SimpleContent(Content.Type.FRIENDS_HEADER))
        }
        val friendCard = userSession.friendCard
        // The user's own card shows as a one-entry list unless it is a loyalty card.
        if (friendCard != null && friendCard.cardType != Card.CardType.LOYALTY) {
            val data = FriendsListData(buildSelfFriendList(), buddyListCategoryId)
            putContent(Content(Content.Type.FRIENDS_MY_CARD_TICKET_FLOW, data))
        }
        if (!_friendsService.pendingRequests.value!!.isEmpty()) {
            // This section carries no data; its type alone marks it.
            putContent(SimpleContent(Content.Type.FRIENDS_REQUESTS))
        }
        if (!_friendsService.friendsWithCard.isEmpty()) {
            putContent(
                Content(
                    Content.Type.FRIENDS_WITH_CARD_TICKET_FLOW,
                    FriendsListData(_friendsService.friendsWithCard, buddyListCategoryId)
                )
            )
        }
        if (!_friendsService.otherFriends.isEmpty()) {
            putContent(
                Content(
                    Content.Type.FRIENDS_OTHER,
                    FriendsListData(_friendsService.otherFriends)
                )
            )
        }
        // Since the header may already be present, the warning appears only when nothing was
        // added; e.g. a loyalty card with no requests and no friends of either kind skips both
        // header and own card, so only the warning shows.
        if (!hasContents()) {
            putContent(
                Content(
                    Content.Type.TICKET_MOVIE_WARNING,
                    HashMap<String, String>().apply {
                        put("warning", getString(R.string.no_unlimited_buddies_message))
                    })
            )
        }
        refreshAdapter()
    }

    /**
     * Builds a single Friend for the signed-in user from userSession, for the own-card section.
     */
    private fun buildSelfFriendList(): List<Friend> {
        return ArrayList<Friend>().apply {
            add(Friend().apply {
                val card = userSession.friendCard
                val user = userSession.user
                setName(user?.fullName)
                setPhotoEncoded(userSession.userProfileImage)
                // buildContent calls this only after checking friendCard is non-null; a null card
                // would still yield the string "null", because toString is called on a nullable.
                setUnlimitedId(card?.cardNumber.toString())
            })
        }
    }

    companion object {

        private const val ARG_CATEGORY_ID = "categoryId"

        /**
         * Stores the category id under the key onAttach reads.
         */
        fun newInstance(categoryId: Int): UnlimitedBuddiesFragment {
            return UnlimitedBuddiesFragment().apply {
                arguments = Bundle().apply { putInt(ARG_CATEGORY_ID, categoryId) }
            }
        }
    }
}
