/*
 * Shows cities as expandable groups with their cinemas as checkable children, keeping the
 * selection as a set of Cinema objects. Changes to that set go through updateCities,
 * setCinemaChecked or clearSelection, each of which rebuilds two flag lists from it: groupState,
 * one flag per city that is true when any of its cinemas is selected, and childState, one flag per
 * cinema in city order. Clicks don't touch these flags; they report the wanted state to the
 * CinemaSelectionListener. syncExpandedGroups makes each city's expansion follow its groupState
 * flag.
 */
package net.cytenix.Pathe2.showtime.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.CheckBox
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Cinema
import net.cytenix.Pathe2.data.entity.City
import net.cytenix.Pathe2.showtime.CinemaSelectionListener

class TheaterExpandableListAdapter(context: Context) : BaseExpandableListAdapter() {

    /**
     * Indexed like cities; replaced wholesale by rebuildState.
     */
    private var groupState = ArrayList<Boolean>()
    /**
     * childState[i][j] mirrors cities[i].cinemas[j]; a city without cinemas gets an empty inner
     * list.
     */
    private var childState = ArrayList<ArrayList<Boolean>>()
    private var selectionListener: CinemaSelectionListener? = null
    private val selectedCinemas: MutableSet<Cinema> = HashSet()

    private var cities: List<City> = ArrayList()

    init {
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any? {
        val theatres = cities[groupPosition].cinemas
        // A child position past the end gives null instead of throwing.
        return if (childPosition < theatres.size) theatres[childPosition] else null
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        val cinema = getChild(groupPosition, childPosition) as Cinema?
        var view = convertView
        var holder: ChildViewHolder?

        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.list_item, parent, false)
            holder = ChildViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as ChildViewHolder
        }

        // With a null cinema the recycled row keeps its previous text and check state.
        if (cinema != null) {
            holder.titleTextView.text = cinema.name
            holder.checkbox.isChecked = childState[groupPosition][childPosition]
        }

        val onClickListener = View.OnClickListener {
            // Requests the opposite of the current flag, so an unchecked cinema reports true; the
            // flag itself changes only once setCinemaChecked rebuilds state.
            val state = !childState[groupPosition][childPosition]
            if (cinema != null) {
                selectionListener?.onCinemaSelected(cinema, state)
            }
        }

        holder.titleTextView.setOnClickListener(onClickListener)
        holder.checkbox.setOnClickListener(onClickListener)

        return view
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val size = cities[groupPosition].cinemas.size
        // A city with a single cinema reports no children, so it shows as one row without an arrow
        // and is selected through the group checkbox.
        if (size == 1) return 0
        return size
    }

    override fun getGroup(groupPosition: Int): Any {
        return cities[groupPosition]
    }

    override fun getGroupCount(): Int {
        return cities.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val (_, name) = getGroup(groupPosition) as City
        var view = convertView
        var holder: GroupViewHolder?

        if (view == null) {
            view = LayoutInflater.from(parent.context).inflate(R.layout.list_group, parent, false)
            holder = GroupViewHolder(view)
            view.tag = holder
        } else {
            holder = view.tag as GroupViewHolder
        }

        holder.titleTextView.text = name
        holder.groupIndicatorArrow.visibility = if (getChildrenCount(groupPosition) > 0) View.VISIBLE else View.GONE
        holder.groupIndicatorArrow.rotation = if (isExpanded) 0f else 180f
        // The group checkbox shows expansion, which syncExpandedGroups keeps equal to whether the
        // city has a selected cinema.
        holder.checkbox.isChecked = isExpanded

        val onClickListener = View.OnClickListener {
            val state = groupState[groupPosition]
            // Sends the inverse of the city flag to every cinema: for a city of three cinemas with
            // one selected the flag is true, so all three are reported as false; with none
            // selected, all three are reported as true.
            cities[groupPosition].cinemas.forEach { cinema -> selectionListener?.onCinemaSelected(cinema, !state) }
        }

        // Both the checkbox and the row toggle every cinema of the city.
        holder.checkbox.setOnClickListener(onClickListener)
        view.setOnClickListener(onClickListener)

        return view
    }

    private fun rebuildState() {
        groupState = ArrayList()
        childState = ArrayList()

        for (index in cities.indices) {
            // Starts false and is replaced with true at the same index once any cinema of the city
            // is found in selectedCinemas.
            groupState.add(index, false)
            val children = ArrayList<Boolean>()
            if (!cities[index].cinemas.isEmpty()) {
                for (cinema in cities[index].cinemas) {
                    if (selectedCinemas.contains(cinema)) {
                        children.add(true)
                        groupState.removeAt(index)
                        groupState.add(index, true)
                    } else {
                        children.add(false)
                    }
                }
            }
            // Added even when empty so childState indices stay aligned with cities.
            childState.add(index, children)
        }
    }

    fun setSelectionListener(selectionChangelistener: CinemaSelectionListener) {
        selectionListener = selectionChangelistener
    }

    fun getSelectedCinemas(): List<Cinema> {
        val result = ArrayList<Cinema>()
        for (index in groupState.indices) {
            val (_, _, _, cityCinemas) = cities[index]
            // Single-cinema cities have no child rows, so their selection is read from the group
            // flag.
            if (cityCinemas.size == 1 && groupState[index]) {
                result.add(cityCinemas[0])
            } else {
                for (idx in childState[index].indices) {
                    // The bounds checks skip flags that have no matching cinema position in
                    // cities.
                    if (childState[index][idx] && index < cities.size && idx < cities[index].cinemas.size) {
                        result.add(cities[index].cinemas[idx])
                    }
                }
            }
        }

        return result
    }

    /**
     * Returns the freshly rebuilt groupState list; later rebuilds allocate new lists, so the
     * returned one is not altered by them.
     */
    fun setCinemaChecked(cinema: Cinema, checked: Boolean): List<Boolean> {
        if (checked) {
            selectedCinemas.add(cinema)
        } else {
            selectedCinemas.remove(cinema)
        }

        rebuildState()
        notifyDataSetChanged()

        return groupState
    }

    /**
     * Ids are plain positions, so they don't follow an item when the data changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    fun updateCities(cities: List<City>, selectedCinemaList: List<Cinema>) {
        this.cities = cities
        // The selection is replaced, not merged, before state is rebuilt for the new cities.
        selectedCinemas.clear()
        selectedCinemas.addAll(selectedCinemaList)
        rebuildState()
        notifyDataSetChanged()
    }

    fun syncExpandedGroups(view: ExpandableListView?) {
        // Expand the groups that contain a selected cinema and collapse the others.
        view ?: return
        // Only groups whose expansion differs from their flag are expanded or collapsed.
        for (index in groupState.indices) {
            val groupExpanded = groupState[index]
            if (view.isGroupExpanded(index) != groupExpanded) {
                if (groupExpanded) {
                    view.expandGroup(index)
                } else {
                    view.collapseGroup(index)
                }
            }
        }
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }

    fun clearSelection() {
        // Returning early means the listener is not told about a clear when nothing was selected.
        if (selectedCinemas.isEmpty()) {
            return
        }
        selectedCinemas.clear()
        rebuildState()
        notifyDataSetChanged()
        selectionListener?.onSelectionCleared()
    }

    class ChildViewHolder(view: View) {

        @BindView(R.id.titleTextView)
        lateinit var titleTextView: TextView

        @BindView(R.id.checkbox)
        lateinit var checkbox: CheckBox

        init {
            ButterKnife.bind(this, view)
        }
    }

    class GroupViewHolder(view: View) {

        @BindView(R.id.group_indicator_arrow)
        lateinit var groupIndicatorArrow: ImageView

        @BindView(R.id.titleTextView)
        lateinit var titleTextView: TextView

        @BindView(R.id.checkbox)
        lateinit var checkbox: CheckBox

        init {
            ButterKnife.bind(this, view)
        }
    }
}
