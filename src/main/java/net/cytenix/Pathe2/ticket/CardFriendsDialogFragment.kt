/*
 * Dialog that lists the card's friends in a vertical RecyclerView. Injection happens in
 * onViewCreated, before friendManager is first read. friendsWithCard is read once each time the
 * view is created and handed to the adapter.
 */
package net.cytenix.Pathe2.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.home.adapter.FriendsAdapter
import net.cytenix.Pathe2.images.FriendManager

/**
 * The friends that share the user's unlimited card.
 */
class CardFriendsDialogFragment : DialogFragment() {

    @Inject
    lateinit var friendManager: FriendManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_card_friends, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the line that reads friendManager, because reading the lateinit
        // property earlier throws.
        BiosApplication.fromContext(view.context).biosComponent.inject(this)

        val adapter = FriendsAdapter(view.context)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        // Without a layout manager the RecyclerView lays out no rows.
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
        adapter.setFriends(friendManager.friendsWithCard)
    }
}
