package com.galvitia.cgp.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.galvitia.cgp.data.model.db.FeelingShowDetails
import com.galvitia.cgp.databinding.BottomsheetHotNewBinding
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.utils.rx.performOnBackOutOnMain
import com.galvitia.cgp.viewmodel.FilmViewModel

/**
 * What users feel about a film (its "hot" figures, from the film page): how many gave their
 * opinion and how many want to see it. The server sends the totals only, so the rows per emotion
 * stay hidden.
 */
class BottomSheetHotFragment : BaseBottomSheetDialogFragment<BottomsheetHotNewBinding>(BottomsheetHotNewBinding::inflate) {

    private val mViewModel: FilmViewModel by lazy { ViewModelProvider(this, factory)[FilmViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageviewCloseBsNoteFilm.setOnClickListener { dismiss() }
        val showId = requireArguments().getString(PARAM_SHOW_ID, "")
        binding.textViewMovieTitle.text = mViewModel.realmDataSource.findShowById(showId)?.name
        binding.constraintLayoutAdore.isVisible = false
        binding.constraintLayoutAime.isVisible = false
        binding.constraintLayoutDecu.isVisible = false
        mViewModel.compositeDisposable.add(
            mViewModel.fetchHotDetailsByShowId(showId).performOnBackOutOnMain(mViewModel.schedulerProvider)
                .subscribe(::onHotLoaded) { throwable -> AppLogger.logger?.error("BottomSheetHotFragment : ${throwable.message}") }
        )
    }

    private fun onHotLoaded(details: FeelingShowDetails) {
        // The answer may come after the sheet was closed.
        if (view == null) return
        binding.textViewAvisTotal.text = details.totalEmotion.toString()
        binding.textViewVeulentVoir.text = details.totalIntention.toString()
    }

    companion object {
        private const val PARAM_SHOW_ID = "param-id_film"

        fun newInstance(showId: String): BottomSheetHotFragment = BottomSheetHotFragment().apply {
            arguments = Bundle().apply { putString(PARAM_SHOW_ID, showId) }
        }
    }
}
