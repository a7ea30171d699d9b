/*
 * Shows the profile as a fixed list of four rows, and each row's view type is its root id. The
 * view type picks the holder: friend request, feeling slider or statistics. The emotion and
 * intention rows share FeelingSliderViewHolder and are told apart by the holder's feelingType. The
 * rows read the data from the public fields friends, feelings and feelingsLoaded at bind time. A
 * change to those fields shows only once RecyclerView binds the rows again.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.FeelingFilm
import app.ui.adapter.FeelingSliderViewHolder
import com.galvitia.cgp.data.model.db.Categorie
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.FriendRequest
import com.galvitia.cgp.databinding.AdapterFilmFeelingSliderBinding
import com.galvitia.cgp.databinding.ViewAddFriendBinding
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import listener.MyAccountListener
import listener.OpenFilmListener
import listener.OpenProfileShowListener
import net.cytenix.Pathe2.R

/**
 * The profile's main list. Its rows are found by their root ids: 0 the friend requests received, 1
 * the films the user rated (emotion), 2 the films the user wants to see (intention), 3 the
 * statistics of the account.
 */
class MyAccountFragmentAdapter(
    private val fragmentManager: FragmentManager,
    private val context: Context,
    private val viewModel: MyAccountViewModel,
    private val openProfileShowListener: OpenProfileShowListener,
    private val openFilmListener: OpenFilmListener,
    private val myAccountListener: MyAccountListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The order of this list fixes which row sits at which position. getItemViewType returns the
     * id at the given position.
     */
    val rootIds: List<Int> = listOf(ROOT_FRIENDS, ROOT_EMOTION, ROOT_INTENTION, ROOT_STATISTICS)
    /**
     * Only the first element is displayed. The rest wait until it is removed from this list.
     */
    var friends: ArrayList<FriendRequest> = arrayListOf()
    /**
     * Every feelings row filters this list again on each bind, so there is no cached per-row copy.
     */
    var feelings: List<Feeling> = emptyList()
    /**
     * Passed unchanged to both slider rows in their bind.
     */
    var feelingsLoaded = false

    /**
     * These values serve both as the row ids and as the view types.
     */
    companion object {
        const val ROOT_FRIENDS = 0
        const val ROOT_EMOTION = 1
        const val ROOT_INTENTION = 2
        const val ROOT_STATISTICS = 3
    }

    class FriendRequestViewHolder(val binding: ViewAddFriendBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * There are always four rows. When there is no friend request, that row collapses to zero
     * height instead of being removed.
     */
    override fun getItemCount(): Int = rootIds.size

    override fun getItemViewType(position: Int): Int = rootIds[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return when (viewType) {
            ROOT_FRIENDS -> FriendRequestViewHolder(ViewAddFriendBinding.inflate(inflater, parent, false))
            // The slider gets viewType - 1 as its type: ROOT_EMOTION 1 becomes 0 and
            // ROOT_INTENTION 2 becomes 1. This is the value that onBindViewHolder tests. Any other
            // view type falls to the statistics holder.
            ROOT_EMOTION, ROOT_INTENTION ->
                FeelingSliderViewHolder(AdapterFilmFeelingSliderBinding.inflate(inflater, parent, false), context, viewType - 1)
            else -> StatViewHolder.getInstance(parent, context, viewModel)
        }
    }

    /**
     * The branch is chosen by the holder's class, which onCreateViewHolder derived from the view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FriendRequestViewHolder -> bindFriendRequest(holder)
            is FeelingSliderViewHolder -> {
                // feelingType 1 comes from ROOT_INTENTION, and 0 from ROOT_EMOTION.
                val isIntention = holder.feelingType == 1
                // The slider gets a category built here and not taken from the store. It carries
                // the section's id and its title text.
                val categorie = Categorie().apply {
                    id = if (isIntention) "-2" else "-1"
                    label = context.getString(
                        if (isIntention) R.string.label_my_profile_discover_film_intention
                        else R.string.label_my_profile_discover_film_emotion
                    )
                }
                // The films are built again on every bind from the current feelings field.
                holder.bind(categorie, feelingFilms(isIntention), openProfileShowListener, openFilmListener, viewModel, feelingsLoaded)
            }
            is StatViewHolder -> viewModel.realmDataSource.findUserAccount()?.let { holder.bind(it) }
        }
    }

    /** The first request received is shown, with its accept and refuse buttons; none hides the row. */
    private fun bindFriendRequest(holder: FriendRequestViewHolder) {
        // With an empty list this is null and the row hides.
        val request = friends.firstOrNull()
        holder.binding.root.visibility = if (request == null) View.GONE else View.VISIBLE
        // The height is set to 0 as well as GONE, so the row takes no space in the list.
        holder.binding.root.layoutParams = holder.binding.root.layoutParams.apply {
            height = if (request == null) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Without a request the name and buttons keep whatever they were last bound to. They are
        // hidden anyway.
        if (request == null) return
        // The name drops null and blank parts. For example "Ana", "" and "Ruiz" give "Ana Ruiz".
        holder.binding.tvFriendName.text =
            listOfNotNull(request.firstName, request.infixName, request.lastName).filter { it.isNotBlank() }.joinToString(" ")
        // The request id is captured at bind time. A tap acts on the request that was shown, even
        // if friends changes before a rebind.
        holder.binding.btnAccept.setOnClickListener { viewModel.acceptFriend(request.id) }
        holder.binding.btnRefuse.setOnClickListener { viewModel.refuseFriend(request.id) }
    }

    /** The user's rated films (emotion) or wished films (intention) that the store holds. */
    private fun feelingFilms(isIntention: Boolean): MutableList<FeelingFilm> =
        feelings.filter { if (isIntention) it.intention != null else it.emotion != null }
            .mapNotNull { feeling -> viewModel.realmDataSource.findShowById(feeling.feelingId)?.let { FeelingFilm(it, feeling) } }
            .toMutableList()
}
