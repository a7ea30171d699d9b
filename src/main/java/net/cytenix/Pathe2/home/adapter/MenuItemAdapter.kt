/*
 * Lists menu items in a RecyclerView, all using the item_menu layout; items are diffed by id and
 * rebound when title, name, action, url or seqno changes. Each holder binds one MenuItem. The
 * friend-requests action gets a top margin, a badge showing the item's name, and a click that
 * opens DetailActivity's friend-request screen. Every other item hides the badge and posts an
 * OpenMenuItemEvent on the EventBus.
 */
package net.cytenix.Pathe2.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.MenuItem
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.events.OpenMenuItemEvent

import org.greenrobot.eventbus.EventBus

class MenuItemAdapter(private val bus: EventBus)
    : ListAdapter<MenuItem, MenuItemAdapter.MenuItemViewHolder>(object : DiffUtil.ItemCallback<MenuItem>() {

    override fun areItemsTheSame(
            oldItem: MenuItem,
            newItem: MenuItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
            oldItem: MenuItem,
            newItem: MenuItem
    ): Boolean {
        // Title, url, seqno, name and action decide whether an item with the same id is rebound.
        return oldItem.title == newItem.title
                && oldItem.name == newItem.name
                && oldItem.action == newItem.action
                && oldItem.url == newItem.url
                && oldItem.seqno == newItem.seqno
    }

}) {

    override fun onBindViewHolder(
            viewHolder: MenuItemViewHolder,
            position: Int
    ) {
        viewHolder.bind(getItem(position))
    }

    // The second parameter is the view type despite its name. It is ignored because every row uses
    // item_menu.
    override fun onCreateViewHolder(
            viewGroup: ViewGroup,
            position: Int
    ): MenuItemViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val view = layoutInflater.inflate(R.layout.item_menu, viewGroup, false)
        return MenuItemViewHolder(bus, view)
    }

    class MenuItemViewHolder(
            private val bus: EventBus,
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        @BindView(R.id.menu_item_title)
        lateinit internal var title: TextView

        @BindView(R.id.number_badge)
        lateinit internal var numberBadge: TextView

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Margin and badge visibility are set in both branches because a recycled holder may last
         * have shown the other kind of item.
         */
        fun bind(menuItem: MenuItem) {
            val isFriendRequests = menuItem.action == MenuItem.MenuAction.SHOW_FRIEND_REQUESTS
            if (isFriendRequests) {
                // RecyclerView row layout params extend MarginLayoutParams, so the cast holds for
                // rows inflated against the RecyclerView parent.
                val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = itemView.resources
                        .getDimensionPixelSize(R.dimen.friend_requests_menu_item_margin)

                // The badge shows the item's name field, not its title.
                numberBadge.text = menuItem.name
                numberBadge.visibility = View.VISIBLE
            } else {
                val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = 0
                numberBadge.visibility = View.GONE
            }

            title.text = menuItem.title
            // isFriendRequests is captured at bind time and the listener is replaced on each bind,
            // so a click always follows the item bound last.
            itemView.setOnClickListener {
                if (isFriendRequests) {
                    DetailActivity.startFriendRequests(it.context)
                } else {
                    bus.post(OpenMenuItemEvent(menuItem))
                }
            }
        }

    }

}
