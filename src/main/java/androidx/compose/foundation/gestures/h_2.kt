/*
 * Packs many unrelated single-argument callbacks into one Function1. Each instance holds three
 * captured values and a mode number. invoke casts those values and its argument to the types that
 * mode expects, then runs that mode's body. Modes 0 to 11 drive scrolling, velocity tracking,
 * layout placement, style ranges, animation steps, semantics, saved state and lifecycle
 * observation. Modes 13, 14 and 26 handle cinema show data and row binding, and 15 to 25 forward
 * to static methods with the captured values first and the argument last. Any other mode registers
 * a saved-state registry. Nothing is reassigned after construction, so an instance always runs the
 * same body.
 */
package androidx.compose.foundation.gestures

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.material3.d5_2
import androidx.compose.material3.n5_2
import androidx.compose.material3.o4_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import adapter.CinemaShowItem
import app.ui.adapter.DateClickListener
import adapter.ShowClickListener
import adapter.ShowViewHolder
import adapter.VersionShowtimes
import adapter.VersionShowtimesAdapter

import checks.Preconditions

import com.galvitia.cgp.data.ResourceLoader
import com.galvitia.cgp.data.logic.LiveDataSelector
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Days
import com.galvitia.cgp.data.model.db.Flag
import com.galvitia.cgp.data.model.db.Image
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.data.model.db.TechnoShow
import com.galvitia.cgp.data.model.db.TechnoShows
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.data.model.db.getGenresDurationString
import com.galvitia.cgp.data.model.message.Filter
import com.galvitia.cgp.data.model.message.FilterSeanceObject
import com.galvitia.cgp.data.repository.RepositoryAction
import com.galvitia.cgp.data.repository.RepositoryIdAction
import com.galvitia.cgp.data.repository.RepositoryUrlAction
import com.galvitia.cgp.data.repository.ShowRepository
import com.galvitia.cgp.databinding.AdapterShowtimeViewBinding
import com.galvitia.cgp.databinding.ShowFlagViewBinding
import com.galvitia.cgp.ui.activity.NextDateClickListener
import com.galvitia.cgp.ui.fragment.CinemaDetailFragment
import com.galvitia.cgp.ui.fragment.CinemasFragment
import com.galvitia.cgp.ui.fragment.FilmDetailFragment
import com.galvitia.cgp.ui.fragment.TechnoDetailFragment
import com.galvitia.cgp.viewmodel.CinemasViewModel
import com.galvitia.cgp.viewmodel.TechnoDetailViewModel
import com.urbanairship.actions.tags.ModifyTagsAction
import com.urbanairship.automation.engine.AutomationDao_Impl
import com.urbanairship.automation.engine.AutomationEngine
import com.urbanairship.automation.engine.AutomationScheduleData
import com.urbanairship.automation.engine.SchedulePrepareResult
import com.urbanairship.automation.storage.ScheduleEntity
import com.urbanairship.channel.TagGroupsEditor

import geometry.Offsets

import io.realm.RealmList

import java.util.Date

import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.roundToInt

import app.ui.listener.SeanceClickListener

import net.cytenix.Pathe2.R

import reactive.ResultStream

import restore.ItemRestorer

import saveable.RegistryHolder
import saveable.StateHolder

import sort.ShowComparators

import database.DatabaseConnection

import text.SpanStyleData
import text.StyleRange

import unit.Bounds
import unit.PackedOffset
import unit.VelocityValue

import util.ValueUtils

import velocity.AxisVelocityTracker
import velocity.VelocityTracker2D

import zipline.CallbackCall

/**
 * Function object shared by several call sites; [mode] chooses the body that runs,
 * and each body reads its captured values from [first], [second] and [third].
 */
class h_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val mode: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds a mode 0 instance, storing the scroll logic, job and scope in the first, second and
     * third slots in that order, because the mode 0 body reads them back in exactly that order.
     */
    constructor(scrollLogic: l_2, scrollable: z3_2, job: kotlinx.coroutines.g1_2, scope: w2_2) :
        this(scrollLogic, job, scope, 0)

    /**
     * Builds a mode 2 instance whose slots hold the state, the main placeables and the extra
     * placeables, which the mode 2 body casts back in that order.
     */
    constructor(
        state: androidx.compose.runtime.c1_2,
        placeables: ArrayList<*>,
        extraPlaceables: List<*>,
        flag: Boolean,
    ) : this(state, placeables, extraPlaceables, 2)

    /**
     * The casts in each branch assume the constructor stored matching types for that mode; a
     * mismatch surfaces as a ClassCastException at call time, not at construction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The when result is what invoke returns, so branches that end in Unit act only by side
        // effect, while modes 3, 7, 11, 13, 14, 15 to 25 and the default return a computed value.
        return when (mode) {
            0 -> {
                val scrollLogic = first as l_2
                val job = second as kotlinx.coroutines.g1_2
                val scope = third as w2_2
                val delta = p1 as Float
                // The sign flips the delta when s is false and is applied again to the consumed
                // amount, so the comparison below is done in the caller's direction; s false with
                // delta 10 sends -10 in and multiplies the result back by -1.
                val sign = if (scrollLogic.s) 1.0f else -1.0f
                val scaled = sign * delta
                val scrollingLogic: z2 = scrollLogic.r
                val offset = scrollingLogic.e(scrollingLogic.h(scaled))
                val state: z2 = scope.a
                val consumed = scrollingLogic.g(scrollingLogic.e(state.c(state.k, offset, 1))) * sign
                // Cancellation happens only when less was consumed than asked for: a delta of 10
                // with 4 consumed cancels the job with an exception carrying both numbers in its
                // message, while 10 consumed leaves the job running.
                if (abs(consumed) < abs(delta)) {
                    job.c(
                        kotlinx.coroutines.d0_2.a(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $delta)",
                            null,
                        ),
                    )
                }
                Unit
            }
            1 -> {
                val tracker = first as androidx.core.view.c_2
                val pointerNode = second as androidx.compose.ui.input.pointer.y_2
                val dragNode = third as l0_2
                // The pointer change is recorded with a zero offset before any velocity is read,
                // so the newest sample takes part in the calculation below.
                androidx.room.AppHelpers.addPointerInputChange(tracker, p1 as androidx.compose.ui.input.pointer.v_2, 0L)
                val inputNode = pointerNode as androidx.compose.ui.input.pointer.p0_2
                val maxFlingVelocity = androidx.compose.ui.node.i_2.u(inputNode).K.d()
                val maximumVelocity = ValueUtils.velocity(maxFlingVelocity, maxFlingVelocity)
                val velocityTracker = tracker.b as VelocityTracker2D
                val yTracker: AxisVelocityTracker = velocityTracker.yAxis
                val xTracker: AxisVelocityTracker = velocityTracker.xAxis
                // Both axes must have a strictly positive maximum; a zero, negative or NaN
                // component fails the comparison and throws with the specified value in the
                // message.
                if (!(VelocityValue.x(maximumVelocity) > 0.0f) || !(VelocityValue.y(maximumVelocity) > 0.0f)) {
                    Preconditions.throwIllegalArgument(
                        "maximumVelocity should be a positive value. You specified=" +
                            VelocityValue.asString(maximumVelocity),
                    )
                }
                // Each axis is computed separately with its own component of the maximum as the
                // limit, then the two results are packed back into one velocity value.
                val velocity = ValueUtils.velocity(
                    xTracker.calculateVelocity(VelocityValue.x(maximumVelocity)),
                    yTracker.calculateVelocity(VelocityValue.y(maximumVelocity)),
                )
                // Clearing the sample arrays, indexes and timestamp after the velocity is computed
                // makes the next gesture start from an empty history instead of mixing in samples
                // from this one.
                xTracker.samples.fill(null)
                xTracker.index = 0
                yTracker.samples.fill(null)
                yTracker.index = 0
                velocityTracker.timestamp = 0L
                val channel = dragNode.A
                // The velocity is sent only when the drag node holds a channel; when A is null the
                // computed velocity is dropped, although the tracker has already been reset.
                if (channel != null) {
                    // NaN components are replaced by 0 on each axis, so a NaN x with y 300 is sent
                    // as (0, 300).
                    val sanitized = ValueUtils.velocity(
                        if (VelocityValue.x(velocity).isNaN()) 0.0f else VelocityValue.x(velocity),
                        if (!VelocityValue.y(velocity).isNaN()) VelocityValue.y(velocity) else 0.0f,
                    )
                    channel.d(y_2(sanitized))
                }
                Unit
            }
            2 -> {
                val state: androidx.compose.runtime.g3_2 = first as androidx.compose.runtime.c1_2
                val placeables = second as ArrayList<*>
                val extraPlaceables = third
                val scope = p1 as androidx.compose.ui.layout.r1_2
                // The a flag stays true only while the placeables are placed and is cleared right
                // after, so it covers exactly these calls.
                scope.a = true
                val size = placeables.size
                // Main placeables are placed before the extra ones, in list order, which sets the
                // placement order for the whole pass.
                for (index in 0 until size) {
                    (placeables[index] as androidx.compose.foundation.lazy.r_2).b(scope)
                }
                val extraSize = (extraPlaceables as Collection<*>).size
                for (index in 0 until extraSize) {
                    ((extraPlaceables as List<*>)[index] as androidx.compose.foundation.lazy.r_2).b(scope)
                }
                scope.a = false
                // The state is read after placement and its value is discarded; the read is the
                // only reason for this call.
                state.getValue()
                Unit
            }
            3 -> {
                val changed = first as Ref.BooleanRef
                val target = second as StyleRange<*>
                val replacement = third as SpanStyleData?
                val range = p1 as StyleRange<*>
                val result: StyleRange<*>
                // changed holds whether the range seen on the previous call equalled target, so a
                // replacement is possible only for the range that immediately follows one equal to
                // target.
                if (changed.element) {
                    val item = range.item
                    val end = range.end
                    val start = range.start
                    // A range is replaced only when its item is SpanStyleData and its start and
                    // end match target; for a target of 2 to 5, a following 2 to 5 span range gets
                    // the replacement style, while a 2 to 6 range is kept as is.
                    if (item is SpanStyleData && start == target.start && end == target.end) {
                        // A null replacement becomes a default SpanStyleData, so a matching range
                        // is still rebuilt with its original bounds.
                        val style = replacement ?: SpanStyleData()
                        result = StyleRange(start, end, style)
                    } else {
                        result = range
                    }
                } else {
                    result = range
                }
                // The flag is updated after the result is chosen, so it describes the current
                // range for the next call and never affects the call that set it.
                changed.element = target == range
                result
            }
            4 -> {
                val previousValue = first as Ref.FloatRef
                val state = second as n5_2
                val velocity = third as Ref.FloatRef
                val scope = p1 as androidx.compose.animation.core.k_2
                // The delta is the animated value minus the value seen on the previous frame, so
                // each frame feeds in only the new movement; moving from 40 to 55 passes 15.
                val delta = (scope.e.getValue() as Number).toFloat() - previousValue.element
                val before = state.c.g()
                state.b(before + delta)
                // Consumed is measured as the change in the state's reading around the call, not
                // taken from any return value, so clamping inside the state shows up here as a
                // smaller number.
                val consumed = state.c.g() - before
                previousValue.element = (scope.e.getValue() as Number).toFloat()
                // The latest velocity is saved on every frame, so whoever holds this ref after the
                // animation stops sees the last frame's value.
                velocity.element = (scope.a.a().invoke(scope.f) as Number).toFloat()
                // A gap over 0.5 between what was offered and what was taken triggers a(); asking
                // for 15 and getting 14.8 continues, while getting 10 does not.
                if (abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
                Unit
            }
            5 -> {
                val scope = first as kotlinx.coroutines.a0_2
                val state = second as o4_2
                val onFinished = third as Function0<*>
                val target = p1 as Float
                // The target value and the state go to one helper and onFinished to another, both
                // started on the captured scope; this branch returns Unit without waiting for
                // them.
                kotlinx.coroutines.d0_2.B(scope, null, null, androidx.compose.material3.a3_2(state, target, null), 3)
                    .q0(androidx.compose.material3.t2_2(state, onFinished, 1))
                Unit
            }
            6 -> {
                val node = first as androidx.compose.material3.adaptive.layout.c_2
                val bounds = second as Bounds
                val placeable = third as androidx.compose.ui.layout.s1_2
                val scope = p1 as androidx.compose.ui.layout.r1_2
                // Nothing is placed when e() returns null, so the placeable is skipped for that
                // pass rather than being placed at a guessed position.
                if (scope.e() != null) {
                    val offsetFor = node.r as Function1<Any?, Any?>
                    val position = bounds.position()
                    // The node's offset function maps the bounds position to a packed offset, and
                    // the rounded offset between the lookahead coordinates and the parent
                    // coordinates is added to it, so the final position combines both.
                    val offset = (offsetFor.invoke(PackedOffset(position)) as PackedOffset).packedValue
                    val lookahead: androidx.compose.ui.layout.z0_2 = node.s
                    val coordinates: androidx.compose.ui.layout.e0_2 = lookahead.i(scope)
                    val parentCoordinates: androidx.compose.ui.layout.e0_2 = scope.e()!!
                    androidx.compose.ui.layout.r1_2.q(
                        scope,
                        placeable,
                        PackedOffset.plus(offset, Offsets.round(coordinates.e(parentCoordinates, 0L))),
                    )
                }
                Unit
            }
            7 -> {
                val scaffoldState = first as androidx.compose.material3.adaptive.layout.i1_2
                val value = second as androidx.compose.material3.adaptive.layout.v1_2
                val restorer = third as ItemRestorer
                val saved = p1 as List<*>
                val size = saved.size
                val restored = ArrayList<androidx.compose.material3.adaptive.layout.w1_2>(size)
                val count = saved.size
                for (index in 0 until count) {
                    // Both the saved item and the restorer's result are asserted non-null, so a
                    // null entry in the saved list or a null restored value throws instead of
                    // being skipped.
                    val item = saved[index]!!
                    val entry = (restorer.restore as Function1<Any?, Any?>).invoke(item)!!
                    restored.add(entry as androidx.compose.material3.adaptive.layout.w1_2)
                }
                // The restored list keeps the saved order and is combined with the captured
                // scaffold state and value into the returned object.
                androidx.compose.material3.adaptive.navigation.c_2(restored, scaffoldState, value)
            }
            8 -> {
                val label = first as String
                val scope = second as kotlinx.coroutines.a0_2
                val sheetState = third as d5_2
                val semantics = p1 as androidx.compose.ui.semantics.d0_2
                // The action is built from the captured scope and sheet state, and is then
                // attached to the semantics under the key together with the label.
                val action = androidx.activity.compose.h_2(9, scope, sheetState)
                semantics.b(androidx.compose.ui.semantics.n.c, androidx.compose.ui.semantics.a_2(label, action))
                Unit
            }
            9 -> {
                val measureScope: androidx.compose.ui.layout.a0_2 = first as androidx.compose.ui.layout.g1_2
                val node = second as androidx.compose.material3.internal.p0_2
                val placeable = third as androidx.compose.ui.layout.s1_2
                val scope = p1 as androidx.compose.ui.layout.r1_2
                val offset: Float
                // C() selects which source supplies the offset; when it is true the offset comes
                // from the node's value converted through p, otherwise it is read directly from p.
                if (measureScope.C()) {
                    offset = node.p.e().d(node.p.h.getValue())
                } else {
                    offset = node.p.g()
                }
                val orientation: t1_2 = node.s
                // The offset moves only the axis that matches the orientation and the other axis
                // stays 0, so a vertical node with offset 12.6 is placed at x 0, y 13 after
                // rounding.
                val x = if (orientation == t1_2.Horizontal) offset else 0.0f
                val y = if (orientation != t1_2.Vertical) 0.0f else offset
                // As in mode 2, the a flag is true only around the single placement call.
                scope.a = true
                scope.j(placeable, x.roundToInt(), y.roundToInt(), 0.0f)
                scope.a = false
                Unit
            }
            10 -> {
                val selector = first as LiveDataSelector
                val current = second as Ref.ObjectRef<Any?>
                val mediator = third as androidx.lifecycle.r0_2
                // The selector turns the incoming value into the source that should feed the
                // mediator from now on.
                val source = selector.invoke(p1) as androidx.lifecycle.n0_2
                val previous = current.element
                // The check is by identity, so returning the same source object again does nothing
                // and does not register it twice.
                if (previous !== source) {
                    if (previous != null) {
                        val previousSource = previous as androidx.lifecycle.n0_2
                        // The previous source is removed from the mediator's registrations and its
                        // observer is detached before the new source is added, so only one source
                        // feeds the mediator at a time.
                        val registered = mediator.l.b(previousSource) as androidx.lifecycle.q0_2?
                        if (registered != null) {
                            registered.a.j(registered)
                        }
                    }
                    current.element = source
                    val observer = androidx.lifecycle.o1_2(mediator, 0)
                    mediator.m(source, androidx.lifecycle.p1_2(observer))
                }
                Unit
            }
            11 -> {
                val owner = first as androidx.lifecycle.e0_2
                val state = second as androidx.lifecycle.compose.e_2
                val onEvent = third as Function1<*, *>
                p1 as androidx.compose.runtime.m0_2
                // The ref starts empty and is shared by the observer and the returned object, so
                // both refer to the same holder.
                val observerRef = Ref.ObjectRef<Any?>()
                val observer = androidx.core.view.m(state, observerRef, onEvent, 1)
                // The observer is added to the owner's lifecycle as soon as this runs, and the
                // returned object is built from the same owner, observer and ref.
                owner.getLifecycle().a(observer)
                androidx.compose.animation.i_2(owner, observer, observerRef, 1)
            }
            12 -> {
                val endpoint = first as app.cash.zipline.internal.bridge.w_2
                val call = second as CallbackCall
                val callbackCall = p1 as CallbackCall
                callbackCall.serviceNames.toSet()
                Unit
            }
            13 -> {
                val now = first as Date
                val cinemas = second as List<Cinema>
                val day = third as String
                val listTechnoShows = p1 as Array<*>
                // The result maps each show id to the cinemas that show it; a null show id is a
                // valid key.
                val map = HashMap<String?, MutableList<Cinema>>()
                for (element in listTechnoShows) {
                    val technoShows = element as TechnoShows
                    val showList: RealmList<TechnoShow> = technoShows.shows
                    // Shows are visited in the order set by comparator 13, which decides the order
                    // in which cinemas are appended to each list.
                    for (show in showList.sortedWith(ShowComparators(13) as Comparator<TechnoShow>)) {
                        val matchingDays = ArrayList<Days>()
                        for (dayEntry in show.days) {
                            // Days are matched by string equality with the captured day, so the
                            // stored day text and the requested one must be in the same format.
                            if (dayEntry.day == day) {
                                matchingDays.add(dayEntry)
                            }
                        }
                        // A show is skipped only when no day matches and its next date is not
                        // after now; a show with no matching day but a later next date is still
                        // counted.
                        if (matchingDays.isEmpty() && !show.nextDate.after(now)) {
                            continue
                        }
                        // A show id already in the map gets this cinema list's matching cinemas
                        // appended; a show present in the lists of cinemas A and B ends up mapped
                        // to [A, B].
                        if (map.containsKey(show.id)) {
                            val existing = map[show.id]
                            if (existing != null) {
                                val cinemasOfShow = ArrayList<Cinema>()
                                for (cinema in cinemas) {
                                    // Cinemas are matched by id against the cinema id of the
                                    // current list, so every entry in cinemas with that id is
                                    // added, duplicates included.
                                    if (cinema.id == technoShows.idCinema) {
                                        cinemasOfShow.add(cinema)
                                    }
                                }
                                existing.addAll(cinemasOfShow)
                            }
                            continue
                        }
                        val id = show.id
                        val cinemasOfShow = ArrayList<Cinema>()
                        for (cinema in cinemas) {
                            if (cinema.id == technoShows.idCinema) {
                                cinemasOfShow.add(cinema)
                            }
                        }
                        // The first time a show id is seen, a new list is stored, so later appends
                        // for that id do not touch cinemasOfShow.
                        map[id] = ArrayList(cinemasOfShow)
                    }
                }
                map
            }
            14 -> {
                val repository = first as ShowRepository
                val language = second as String
                val idShow = third as String
                val listShows = p1 as List<*>
                val result: ResultStream
                // An empty list means nothing is held locally, so the show is loaded through the
                // repository; otherwise the first element is wrapped as a single result and the
                // rest are ignored.
                if (listShows.isEmpty()) {
                    val url = Ref.ObjectRef<String>()
                    url.element = "https://apps.cinema.example/api/v5/show/{idShow}"
                    // The placeholder is replaced ignoring case with the show id, and the language
                    // is then added as a query parameter to build the address passed to the
                    // loader.
                    url.element = "https://apps.cinema.example/api/v5/show/{idShow}".replace("{idShow}", idShow, true)
                    val fullUrl = url.element + "?language=" + language
                    // The three repository actions share the repository and are handed to the
                    // loader together with the address; the false flag is passed through to the
                    // loader unchanged.
                    val loadAction = RepositoryIdAction(repository, idShow, 10)
                    val fetchAction = RepositoryUrlAction(repository, url, language, 0)
                    val resultAction = RepositoryAction(repository, 10)
                    result = ResourceLoader.load(repository.dataSource, fullUrl, loadAction, fetchAction, resultAction, false)
                } else {
                    result = ResultStream.single(listShows[0])
                }
                result
            }
            // Modes 15 to 18 forward the same four arguments to the filter handler of a different
            // fragment: the fragment, the filter object and list captured at construction, then
            // the filter received by invoke.
            15 -> CinemaDetailFragment.onFilterApplied(
                first as CinemaDetailFragment,
                second as FilterSeanceObject,
                third as List<*>,
                p1 as Filter,
            )
            16 -> CinemasFragment.onFilterApplied(
                first as CinemasFragment,
                second as FilterSeanceObject,
                third as List<*>,
                p1 as Filter,
            )
            17 -> FilmDetailFragment.onFilterApplied(
                first as FilmDetailFragment,
                second as FilterSeanceObject,
                third as List<*>,
                p1 as Filter,
            )
            18 -> TechnoDetailFragment.onFilterApplied(
                first as TechnoDetailFragment,
                second as FilterSeanceObject,
                third as List<*>,
                p1 as Filter,
            )
            19 -> TechnoDetailViewModel.onTechnoShowsLoaded(
                first as TechnoDetailViewModel,
                second as String,
                third as Date,
                p1 as List<*>,
            )
            20 -> ModifyTagsAction.b(
                first as TagGroupsEditor,
                second as TagGroupsEditor,
                third as LinkedHashMap<*, *>,
                p1 as ModifyTagsAction.Arguments.Type,
            )
            // Modes 21 to 23 and 25 pass the database connection they receive as the last argument
            // to the DAO method, while the captured values fill the earlier parameters.
            21 -> AutomationDao_Impl.k(first as String, second as String, third as Set<*>, p1 as DatabaseConnection)
            22 -> AutomationDao_Impl.n(first as String, second as String, third as AutomationDao_Impl, p1 as DatabaseConnection)
            23 -> AutomationDao_Impl.f(first as String, second as List<*>, third as AutomationDao_Impl, p1 as DatabaseConnection)
            24 -> AutomationEngine.y(
                first as SchedulePrepareResult,
                second as AutomationEngine,
                third as AutomationScheduleData,
                p1 as AutomationScheduleData,
            )
            25 -> com.urbanairship.automation.storage.AutomationDao_Impl.d(
                first as com.urbanairship.automation.storage.AutomationDao_Impl,
                second as ScheduleEntity,
                third as List<*>,
                p1 as DatabaseConnection,
            )
            26 -> {
                val holder = first as androidx.recyclerview.widget.d2_2
                val showtimes = second as List<ShowTime>
                val item = third as CinemaShowItem
                val nullableShow = p1 as Show?
                val viewHolder = holder as ShowViewHolder
                // The show is asserted non-null, so a null argument throws before any view is
                // touched.
                val show = nullableShow!!
                val viewModel: CinemasViewModel = item.viewModel
                val cinema: Cinema = item.cinema
                val listener: SeanceClickListener = item.listener
                // A filter counts as active when at least one filter is set; this decides which
                // empty-state text and button appear below.
                val hasFilter = item.filter.nbFilter > 0
                val date: Date = item.date
                val include: AdapterShowtimeViewBinding = viewHolder.binding.include
                viewHolder.bindingAdapterShowtime = include
                val recyclerviewSeanceAdaptercinemaseance: RecyclerView = include.recyclerviewSeanceAdaptercinemaseance
                val flag: Flag? = show.flag
                val isNew = show.isNew
                val flagView: ShowFlagViewBinding = viewHolder.binding.flagView
                val textviewFlag: TextView = viewHolder.binding.flagView.textviewFlag
                val iconHeartFlag: ImageView = viewHolder.binding.flagView.iconHeartFlag
                // The flag, the new marker and the flag views are passed together, so the flag
                // views are all updated from this single call.
                viewHolder.bindFlag(flag, isNew, flagView, textviewFlag, iconHeartFlag, viewHolder.binding.flagView.icon3dFlag)
                val imgContentRating = viewModel.getImgContentRating(show, false)
                // The genres and duration text is joined to the content rating with a single space
                // before being written to its text view.
                val genresText = android.support.v4.media.session.a_2.C(
                    show.getGenresDurationString(viewHolder.context),
                    " ",
                    imgContentRating,
                )
                val textViewGenresDurationFilm: TextView = viewHolder.binding.textViewGenresDurationFilm
                androidx.work.impl.ClickErrorReporter.v(textViewGenresDurationFilm, genresText, viewHolder.textOptions, kotlinx.coroutines.u_2(4))
                val imageViewWarningFilm: ImageView = viewHolder.binding.imageViewWarningFilm
                val warningVisibility: Int
                if (show.warning != null) {
                    val warning = show.warning!!
                    // The warning icon shows only for a non-null, non-blank warning; null, empty
                    // or whitespace-only warnings hide it.
                    warningVisibility = if (!warning.isBlank()) View.VISIBLE else View.GONE
                } else {
                    warningVisibility = View.GONE
                }
                imageViewWarningFilm.visibility = warningVisibility
                viewHolder.binding.textviewNameFilm.text = show.name
                viewHolder.binding.constraintLayoutFilmCinemadetails.setOnClickListener(ShowClickListener(listener, show, 0))
                val poster: Image? = show.poster
                // A poster without a value falls back to the "no_image" key, so a request is
                // always made.
                val auto = poster?.auto ?: "no_image"
                com.google.crypto.tink.shaded.protobuf.r1_2.d = false
                // The image loader must have been initialised beforehand; otherwise binding stops
                // with an IllegalStateException.
                val picasso = com.google.crypto.tink.shaded.protobuf.r1_2.b
                    ?: throw IllegalStateException(
                        "PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.",
                    )
                val request = picasso.e(auto)
                // The skeleton drawable and the default thumbnail are set on the request before it
                // is bound to the poster view.
                request.c(R.drawable.background_skeleton_poster)
                request.a(R.drawable.show_thumbnail_default)
                request.b(viewHolder.binding.imageviewPosterFilm, null)
                viewHolder.bindingAdapterShowtime.root.visibility = View.VISIBLE
                viewHolder.bindingAdapterShowtime.layoutSkeleton.root.visibility = View.GONE
                val now = Date()
                val showtimesDisplayDate = show.showtimesDisplayDate
                // A missing display date counts as already passed, so showtimes are shown right
                // away; a display date later than now hides them even when showtimes exist.
                val before = showtimesDisplayDate?.before(now) ?: true
                if (!showtimes.isEmpty() && before) {
                    viewHolder.bindingAdapterShowtime.noSessionsBgImage.visibility = View.GONE
                    viewHolder.binding.recyclerViewShowtimesByVersionInCinemaDetail.visibility = View.VISIBLE
                    viewHolder.bindingAdapterShowtime.linearLayoutNoseanceFilm.visibility = View.GONE
                    recyclerviewSeanceAdaptercinemaseance.visibility = View.VISIBLE
                    // Nested scrolling is turned off on the inner list, so the inner list does not
                    // take part in nested scrolling.
                    recyclerviewSeanceAdaptercinemaseance.isNestedScrollingEnabled = false
                    // Showtimes are grouped by version and each group becomes one VersionShowtimes
                    // entry, in the map's iteration order, for the nested adapter.
                    val showTimesByVersion: Map<String, List<ShowTime>> = viewModel.groupShowTimesByVersion(showtimes)
                    val versions = ArrayList<VersionShowtimes>(showTimesByVersion.size)
                    for ((key, value) in showTimesByVersion) {
                        versions.add(VersionShowtimes(key, value))
                    }
                    recyclerviewSeanceAdaptercinemaseance.layoutManager = LinearLayoutManager(1, false)
                    val context: Context = viewHolder.context
                    recyclerviewSeanceAdaptercinemaseance.adapter = VersionShowtimesAdapter(context, versions, viewModel, listener)
                } else {
                    recyclerviewSeanceAdaptercinemaseance.visibility = View.GONE
                    viewHolder.binding.recyclerViewShowtimesByVersionInCinemaDetail.visibility = View.GONE
                    viewHolder.bindingAdapterShowtime.linearLayoutNoseanceFilm.visibility = View.VISIBLE
                    // With a filter active, the empty state explains that the filter hides all
                    // sessions and offers a button built from the listener and the current date.
                    if (hasFilter) {
                        viewHolder.bindingAdapterShowtime.textviewNextseanceFilm.text =
                            viewHolder.context.getString(R.string.no_seance_filter_text)
                        viewHolder.bindingAdapterShowtime.textviewNextseanceFilm.visibility = View.VISIBLE
                        viewHolder.bindingAdapterShowtime.buttonNextseanceFilm.visibility = View.VISIBLE
                        viewHolder.bindingAdapterShowtime.buttonNextseanceFilm.text =
                            viewHolder.context.getString(R.string.no_seance_filter_cta)
                        viewHolder.bindingAdapterShowtime.buttonNextseanceFilm.setOnClickListener(DateClickListener(listener, date, 0))
                        viewHolder.bindingAdapterShowtime.textviewNoSession.visibility = View.VISIBLE
                        viewHolder.bindingAdapterShowtime.noSessionsBgImage.visibility = View.GONE
                    } else {
                        // Without a filter, the next date for this cinema and show is asked of the
                        // view model to decide what the button offers.
                        val nextDate = viewModel.getNextDate(cinema.id, show.id)
                        viewHolder.bindingAdapterShowtime.noSessionsBgImage.visibility = View.GONE
                        viewHolder.bindingAdapterShowtime.buttonNextseanceFilm.visibility = View.VISIBLE
                        // When the display date is still in the future or no next date exists, the
                        // button shows the no-session text and its click listener is removed.
                        if (!before || nextDate == null) {
                            viewHolder.bindingAdapterShowtime.textviewNextseanceFilm.visibility = View.GONE
                            viewHolder.bindingAdapterShowtime.textviewNoSession.visibility = View.GONE
                            viewHolder.bindingAdapterShowtime.noSessionsBgImage.visibility = View.VISIBLE
                            viewHolder.bindingAdapterShowtime.buttonNextseanceFilm.text =
                                viewHolder.context.getString(R.string.button_aucune_seance_film)
                            viewHolder.bindingAdapterShowtime.buttonNextseanceFilm.setOnClickListener(null)
                        } else if (nextDate != null) {
                            viewHolder.bindingAdapterShowtime.textviewNextseanceFilm.visibility = View.GONE
                            viewHolder.bindingAdapterShowtime.textviewNoSession.visibility = View.GONE
                            viewHolder.bindingAdapterShowtime.noSessionsBgImage.visibility = View.VISIBLE
                            // Otherwise the button names the next session day using the pattern
                            // EEEE dd MMMM, which gives the full weekday, the two-digit day and
                            // the full month name.
                            viewHolder.bindingAdapterShowtime.buttonNextseanceFilm.text = viewHolder.context.getString(
                                R.string.button_nextseance_film,
                                ValueUtils.formatDate("EEEE dd MMMM", nextDate),
                            )
                            viewHolder.bindingAdapterShowtime.buttonNextseanceFilm.setOnClickListener(
                                NextDateClickListener(nextDate, 17),
                            )
                        }
                    }
                }
                Unit
            }
            else -> {
                val holder = first as StateHolder
                val key = second
                val registryHolder = third as RegistryHolder
                p1 as androidx.compose.runtime.m0_2
                val registries: androidx.collection.n0_2 = holder.registries
                // Each key may be registered only once; a second registration under the same key
                // throws instead of replacing the first.
                if (registries.b(key)) {
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // Any saved state under the key is removed before the registry holder is stored,
                // so stale saved values are not kept alongside the new holder.
                holder.savedStates.remove(key)
                registries.m(key, registryHolder)
                // The returned object is built from the holder, the key and the registry holder.
                androidx.compose.animation.i_2(holder, key, registryHolder, 2)
            }
        }
    }
}
