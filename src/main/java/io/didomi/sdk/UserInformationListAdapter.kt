/*
 * RecyclerView adapter for a fixed list of user information items with stable ids. Each item
 * provides its own id and type id, and the type id picks which holder is inflated: spacer, title,
 * user information or footer section. Only title and user information rows are bound with item
 * data.
 */
package io.didomi.sdk

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class UserInformationListAdapter(private val items: List<ListItem>) :
    RecyclerView.Adapter<BindingViewHolder>() {
    /**
     * Stable ids mean each ListItem's getItemId must stay unique and constant for the same item.
     */
    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = items[position].getItemId()

    override fun getItemViewType(position: Int): Int = items[position].getTypeId()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // Type ids 0, 1, 2 and 100 map to the spacer, title, user information and footer holders;
        // any other value throws ClassCastException.
        return when (viewType) {
            0 -> {
                TvSpacerViewHolder(
                    TvSpacerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            1 -> {
                TitleViewHolder(
                    TitleItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            2 -> {
                CtvUserInformationViewHolder(
                    CtvUserInformationBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            100 -> {
                SectionHolder(
                    FooterItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Spacer and section holders receive no item data here, so their content comes only from their
     * layouts.
     */
    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        when (holder) {
            is CtvUserInformationViewHolder -> holder.bind(items[position] as ListItem.Item)
            is TitleViewHolder -> holder.bindTitle(items[position] as ListItem.Title)
        }
    }
}
