/*
 * Routes a click to one of eleven handlers chosen by kind, casting target and payload to that
 * handler's types and passing the view along. Which field holds the fragment varies: kinds 3, 4,
 * 5, 7 and 8 and every kind outside 0 to 9 put it in payload, the rest in target. A listener built
 * with the wrong pairing fails with a ClassCastException only when clicked.
 */
package com.galvitia.cgp.ui.fragment

import android.view.View
import com.galvitia.cgp.data.model.db.Alert
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.HomeFeaturing
import com.galvitia.cgp.data.model.db.VideoTechno
import com.galvitia.cgp.data.model.db.scan.ScanInfo
import com.galvitia.cgp.databinding.BottomSheetTicketDetailFragmentBinding
import com.galvitia.cgp.utils.LogExporter
import java.util.ArrayList

class FragmentPayloadClickListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : View.OnClickListener {
    /**
     * Any kind other than 0 to 9, including negative values, falls through to the
     * TechnoInfoFragment handler, which casts target to VideoTechno.
     */
    override fun onClick(view: View?) {
        when (kind) {
            // Kind 0 gives the CinemasFragment and its list to a separate handler object rather
            // than to a method of the fragment.
            0 -> CinemasFragmentRefreshViewPagerClick.handleClick(
                target as CinemasFragment,
                payload as ArrayList<*>,
                view
            )
            1 -> AboutFragment.onSendLogsClick(target as AboutFragment, payload as LogExporter, view)
            2 -> BottomSheetAddCardFragment.onValidCardAddClick(
                target as BottomSheetAddCardFragment,
                payload as ScanInfo,
                view
            )
            // Kind 3 takes a String as target and the fragment as payload.
            3 -> BottomSheetCardPrepaidFragment.onCardPrepaidClick(
                target as String,
                payload as BottomSheetCardPrepaidFragment,
                view
            )
            4 -> BottomSheetTicketDetailFragment.onSaveToGooglePayClick(
                target as BottomSheetTicketDetailFragmentBinding,
                payload as BottomSheetTicketDetailFragment,
                view
            )
            // Kinds 5 and 8 take a kotlin.jvm.internal object as target, which the handler
            // receives unchanged.
            5 -> CinemaCompareFragment.onClearClicked(
                target as kotlin.jvm.internal.f0_2<*>,
                payload as CinemaCompareFragment,
                view
            )
            6 -> CinemaDetailFragment.onFavoriteClick(
                target as CinemaDetailFragment,
                payload as Cinema,
                view
            )
            7 -> CinemaDetailFragment.onAlertButtonClick(
                target as Alert,
                payload as CinemaDetailFragment,
                view
            )
            8 -> FilmDetailFragment.onFilmDetailClick(
                target as kotlin.jvm.internal.b0_2<*>,
                payload as FilmDetailFragment,
                view
            )
            9 -> FilmsFragment.onFeaturedClick(
                target as FilmsFragment,
                payload as HomeFeaturing,
                view
            )
            else -> TechnoInfoFragment.onTechnoClick(
                target as VideoTechno,
                payload as TechnoInfoFragment,
                view
            )
        }
    }
}
