/*
 * Opens a film's detail bottom sheet for the show's id on click. It uses the fragment manager of
 * the host CinemaSeanceCompareHolder and the sheet's own TAG.
 */
package app.ui.adapter

import android.view.View
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.ui.fragment.FilmDetailBottomSheetDialogFragment

class FilmDetailClickListener(val show: Show, val host: CinemaSeanceCompareHolder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both branches are identical, so kind does not change what opens.
        when(kind) {
            0 -> {
                FilmDetailBottomSheetDialogFragment.newInstance(
                    show.id
                ).show(host.fragmentManager, FilmDetailBottomSheetDialogFragment.TAG)
            }
            else -> {
                FilmDetailBottomSheetDialogFragment.newInstance(
                    show.id
                ).show(host.fragmentManager, FilmDetailBottomSheetDialogFragment.TAG)
            }
        }
    }
}
