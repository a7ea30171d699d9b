/*
 * Routes a View click to one of many handlers chosen by kind, with first and second as values
 * captured when the listener is built. Kinds 2 to 4 and 6 to 20 pass first, second and the clicked
 * view to library static methods. The other kinds do app work: opening URLs and maps, guarded
 * dialog dismissal, a birthday date picker with an analytics event, growing a cinema list in
 * steps, and toggling conditions text. The dispatcher keeps no state of its own; branches that
 * remember anything do so through objects passed in, such as the BooleanRef of kind 28 and the
 * adapter items of kind 25.
 */
package com.galvitia.cgp.ui.activity

import app.ui.adapter.BirthdayDatePickerListener
import app.ui.adapter.BirthdayOptinViewHolder
import app.ui.adapter.CinemaInfoViewHolder
import app.ui.adapter.CinemaSearchItem
import app.ui.adapter.CinepassViewHolder
import app.ui.adapter.EcardViewHolder
import app.ui.adapter.TechnoShowsViewHolder
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentActivity
import androidx.work.impl.ClickErrorReporter
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.data.model.db.Alert
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.data.model.db.getMainTheater
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.utils.AppLogger
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity
import com.urbanairship.iam.adapter.modal.ModalActivity
import com.urbanairship.iam.content.Fullscreen
import com.urbanairship.iam.content.Modal
import com.urbanairship.iam.info.InAppMessageButtonInfo
import com.urbanairship.iam.view.InAppButtonLayout
import io.didomi.sdk.aj
import io.didomi.sdk.bc
import io.didomi.sdk.bj
import io.didomi.sdk.cg
import io.didomi.sdk.ch_2
import io.didomi.sdk.eg
import io.didomi.sdk.gm
import io.didomi.sdk.ih
import io.didomi.sdk.ij
import io.didomi.sdk.kg
import io.didomi.sdk.mg
import io.didomi.sdk.of_2
import io.didomi.sdk.pi
import io.didomi.sdk.qi
import io.didomi.sdk.rf_2
import io.didomi.sdk.rl
import io.didomi.sdk.t6_2
import io.didomi.sdk.ub_2
import io.didomi.sdk.uj
import io.didomi.sdk.ul
import io.didomi.sdk.vb_2
import io.didomi.sdk.vf
import io.didomi.sdk.vl
import io.didomi.sdk.wi
import io.didomi.sdk.xi
import io.didomi.sdk.yj
import io.didomi.sdk.zb_2
import io.didomi.sdk.zl
import io.reactivex.internal.operators.single.MoreCinemasRequest
import kotlin.jvm.internal.Ref
import listener.AccountNavigationListener
import listener.CinepassLinkOpener
import app.ui.listener.GenreListener
import app.ui.listener.SearchItemListener
import net.cytenix.Pathe2.R
import progress.DefaultProgressCallback
import progress.ProgressCallback
import java.util.Calendar

/** Click listener that forwards to the handler selected by [kind]. */
class ClickDispatcher(val kind: Int, val first: Any?, val second: Any?) : View.OnClickListener {

    /**
     * Builds a kind-25 dispatcher for the more-cinemas case: index becomes first, source becomes
     * second, and flags is not read.
     */
    constructor(index: Int?, source: MoreCinemasRequest, flags: Int) : this(25, index, source)

    /**
     * Each branch casts first and second to the types it expects, so a mismatch with kind throws
     * ClassCastException on click; kinds without their own branch fall into the last one.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> (second as MainActivity).startActivity(Intent(Intent.ACTION_VIEW, Uri.parse((first as Alert).ctaUrl)))
            1 -> {
                val activity = first as FragmentActivity
                val dialog = second as AlertDialog
                // Dismiss runs only when the activity is neither finishing nor destroyed, the
                // dialog's decor view is attached and the dialog is showing. If any of these is
                // false, the click does nothing, which avoids dismissing a dialog whose window is
                // gone.
                val isAlive = !activity.isFinishing && !activity.isDestroyed
                val isWindowPresent = dialog.window?.decorView?.isAttachedToWindow == true
                if (isAlive && isWindowPresent && dialog.isShowing) {
                    try {
                        dialog.dismiss()
                    } catch (e: Throwable) {
                        // Any failure during dismiss goes to ClickErrorReporter.report instead of
                        // crashing the click.
                        ClickErrorReporter.report(e)
                    }
                }
            }

            2 -> FullscreenActivity.I(first as FullscreenActivity, second as Fullscreen, view)
            3 -> ModalActivity.I(first as ModalActivity, second as Modal, view)
            4 -> InAppButtonLayout.a(first as InAppButtonLayout, second as InAppMessageButtonInfo, view)
            5 -> {
                // The captured listener's click runs first, and onProgress always receives 1 after
                // it returns.
                val presenter: ProgressCallback = first as DefaultProgressCallback
                val placeHolder = second as DiscoverClickListener
                placeHolder.onClick(view)
                presenter.onProgress(1)
            }
            6 -> aj.b(first as wi.a_2, second as ij.d_2, view)
            7 -> bc.c(first as bc, second as vb_2, view)
            8 -> bj.b(first as wi.a_2, second as ij.e_2, view)
            9 -> eg.c(first as cg.f_2, second as vf.a_2, view)
            10 -> gm.f(first as zl.a_2, second as vl.e_2, view)
            11 -> ih.e(first as ch_2.a_2, second as of_2.f_2, view)
            12 -> mg.h(first as mg, second as kg.b_2, view)
            13 -> pi.b(first as (Any?) -> Any?, second as uj.a_2, view)
            14 -> qi.w(first as qi, second as t6_2, view)
            15 -> rf_2.b(first as (Any?) -> Any?, second as kg.c_2, view)
            16 -> rl.u(first as rl, second as AppCompatButton, view)
            17 -> ul.d(first as ul, second as zl.a_2, view)
            18 -> xi.b(first as ij.a_2, second as wi.a_2, view)
            19 -> yj.v(first as yj, second as t6_2, view)
            20 -> zb_2.c(first as ub_2, second as zb_2, view)
            21 -> {
                val listener = first as AccountNavigationListener?
                val card = second as Card
                // A null listener makes the click a no-op; otherwise only the card's id is passed
                // on.
                listener?.openAdvantages(card.id)
            }
            22 -> {
                val linkOpener = first as CinepassLinkOpener
                val holder = second as CinepassViewHolder
                // The opened address is the fixed base with the url_pass_auth0 resource appended
                // directly, with no separator added.
                linkOpener.openCinepassURL("https://pass.cinema.example/" + holder.context.getString(R.string.url_pass_auth0))
            }

            23 -> {
                val holder = first as BirthdayOptinViewHolder
                val dateListener = second as BirthdayDatePickerListener

                // The picker opens on the holder's calendar date and caps selection at that same
                // instant, so no later day can be chosen; the listener receives the picked date.
                DatePickerDialog(holder.context, dateListener, holder.calendar.get(Calendar.YEAR),
                    holder.calendar.get(Calendar.MONTH), holder.calendar.get(Calendar.DAY_OF_MONTH)).apply {
                    datePicker.maxDate = holder.calendar.timeInMillis
                    show()
                }
                val marquageParams =
                    MarquageParams(page_category = "account::bloc_birthday_gift",
                        eventCategory = "my_account", eventLabel = "birthday_gift", campaign = "OK", term = "OK", cta_name = "subscribe_birthday_gift",
                        eventAction = "subscribe_birthday_gift")

                // The event is sent as soon as the picker is shown, because show returns without
                // waiting, so it fires on each click whether or not a date is then picked; the
                // view model's logic must be a MarquageEventLogicImpl or the cast throws.
                val marquageEventLogic = holder.myAccountViewModel.mMarquageEventLogic
                (marquageEventLogic as MarquageEventLogicImpl).sendEventAsync(
                    marquageParams, holder.context, "subscribe_birthday_gift"
                )
            }

            24 -> {
                val holder = first as CinemaInfoViewHolder
                val cinema = second as Cinema
                val mainTheater = cinema.getMainTheater()
                val mapsUrl = holder.context.getString(R.string.cinema_info_google_map_url)
                val latitude = mainTheater?.gpsPosition?.x
                val longitude = mainTheater?.gpsPosition?.y
                // The maps resource is followed by latitude, a comma and longitude, taken from the
                // main theater's gpsPosition x and y; x 48.8 and y 2.3 give the resource text plus
                // 48.8,2.3, and a missing theater or position puts null in their place.
                val uri = Uri.parse("$mapsUrl$latitude,$longitude")
                holder.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            }

            25 -> {
                // first is the index handed to the secondary constructor, and a null index skips
                // the whole update.
                val placeHolder = first as Int?
                val listing = second as MoreCinemasRequest
                placeHolder?.let { i ->
                    val nextSynchronizationSize = i + 2
                    val techno = listing.cinemas as List<Cinema?>?
                    val viewHolder = listing.viewHolder as TechnoShowsViewHolder
                    val rangeInsertStart = viewHolder.mAdapter.items?.size ?: 0
                    val rangeInsertEnd = techno?.size ?: 0
                    // Example: with index 3, 3 items shown and 10 cinemas, the first 5 are kept, 2
                    // rows are inserted at position 3, and position 5 is marked changed. With only
                    // 4 cinemas, all 4 are kept, 1 row is inserted at 3, and position 4 is marked
                    // removed.
                    val techInfo = if (techno.isNullOrEmpty()) emptyList() else if (nextSynchronizationSize < rangeInsertEnd) techno.subList(
                        0,
                        nextSynchronizationSize
                    ) else techno
                    val size = techInfo.size
                    // Items are assigned before the range check, so a list that does not grow is
                    // still stored but sends no change notification.
                    viewHolder.mAdapter.items = techInfo
                    val range = size - rangeInsertStart
                    if (range > 0) {
                        viewHolder.mAdapter.notifyItemRangeInserted(rangeInsertStart, range)
                        // Position size is one past the last cinema; it is reported removed once
                        // every cinema is shown, and changed while more remain.
                        if (size >= rangeInsertEnd) {
                            viewHolder.mAdapter.notifyItemRemoved(size)
                        } else {
                            viewHolder.mAdapter.notifyItemChanged(size)
                        }
                    }
                }
            }

            26 -> {
                val holder = first as CinemaSearchItem
                val listener = second as SearchItemListener
                val id = holder.type.toString()
                // The suggestion type is logged only when AppLogger.logger is set; the selection
                // then gets the holder's type, title, subtitle and id.
                AppLogger.logger?.debug("sdchbsdjhcbsdjhb : $id")
                listener.selectSuggestion(holder.type, holder.title, holder.subtitle, holder.id)
            }

            27 -> {
                val listener = first as SearchItemListener?
                val cinema = second as Cinema
                // A null listener ignores the click.
                listener?.selectSearchItemExplorer(cinema)
            }
            28 -> {
                // The BooleanRef carries the open state between clicks on the same holder, with
                // true meaning the conditions are currently shown.
                val holder = first as Ref.BooleanRef
                val viewHolder = second as EcardViewHolder
                // When shown, this hides the divider and both condition texts, switches the label
                // to the display text, rotates the arrow to 360 and stores false; the else branch
                // reverses each step, using rotation 180 and storing true.
                if (holder.element) {
                    viewHolder.binding.textViewDiplayhideconditionEcardadapter.text =
                        viewHolder.context.getString(R.string.label_ticket_display_cgu)
                    viewHolder.binding.dividerConditionEcardadapter.visibility = View.GONE
                    viewHolder.binding.textViewConditionEcardadapter.visibility = View.GONE
                    viewHolder.binding.textViewIncinemasEcardadapter.visibility = View.GONE
                    viewHolder.binding.imageViewDiplayhideconditionEcardadapter.rotation = 360.0f
                    holder.element = false
                } else {
                    viewHolder.binding.textViewDiplayhideconditionEcardadapter.text =
                        viewHolder.context.getString(R.string.label_ticket_hide_cgu)
                    viewHolder.binding.dividerConditionEcardadapter.visibility = View.VISIBLE
                    viewHolder.binding.textViewConditionEcardadapter.visibility = View.VISIBLE
                    viewHolder.binding.textViewIncinemasEcardadapter.visibility = View.VISIBLE
                    viewHolder.binding.imageViewDiplayhideconditionEcardadapter.rotation = 180.0f
                    holder.element = true
                }
            }

            else -> (first as GenreListener).onExperienceGenre(second as Techno)
        }
    }
}
