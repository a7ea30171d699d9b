package com.galvitia.cgp.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.galvitia.cgp.data.model.db.Flag
import com.galvitia.cgp.data.model.db.ShowTime
import com.galvitia.cgp.databinding.ShowFlagViewBinding
import com.galvitia.cgp.ui.activity.MainActivity
import com.galvitia.cgp.utils.rx.RxBus
import com.galvitia.cgp.viewmodel.CPGBaseViewModel
import com.galvitia.cgp.viewmodel.CPGViewModelFactory
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Base of the program's full-screen fragments: Dagger injects the view-model factory in onAttach,
 * the view binding lives between onCreateView and onDestroyView, and the fragment's own RxBus
 * subscriptions (disposables) end with its view.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {

    @Inject
    lateinit var factory: CPGViewModelFactory

    val tagClassName: String = this.javaClass.simpleName

    /** The event bus, for `disposables += rxBus.listen(...)`. */
    val rxBus = RxBus

    /** Subscriptions of the fragment's view, disposed in onDestroyView. */
    val disposables = CompositeDisposable()

    private val autoClearViewModels = ArrayList<ViewModel>()

    var _binding: VB? = null
        private set

    /** Valid only between onCreateView and onDestroyView. */
    val binding: VB
        get() = _binding!!

    val currentContext: Context
        get() = binding.root.context

    val mainActivity: MainActivity?
        get() = this.activity as? MainActivity

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        // The registered view models drop the requests started for this view.
        autoClearViewModels.forEach { (it as? CPGBaseViewModel)?.compositeDisposable?.clear() }
        autoClearViewModels.clear()
        _binding = null
    }

    /** The requests of these view models are dropped when this fragment's view is destroyed. */
    fun registerViewModelForAutoClear(vararg viewModels: ViewModel) {
        autoClearViewModels.addAll(viewModels)
    }

    /** Hooks around a request that the screen waits for; a screen with a loader overrides them. */
    open fun showLoading() {
    }

    open fun hideLoading() {
    }

    fun openCinemaDetailDialog(cinemaId: String) {
        CinemaDetailBottomSheetDialogFragment.newInstance(cinemaId)
            .show(parentFragmentManager, "cinemaDetail")
    }

    fun openFilmDetailDialog(showId: String) {
        FilmDetailBottomSheetDialogFragment.newInstance(showId)
            .show(parentFragmentManager, FilmDetailFragment.TAG_FILM_DETAIL_FRAGMENT)
    }

    /** Opens the sheet of one showtime (buy a ticket). */
    fun openBottomSheet(showTime: ShowTime) {
        BottomSheetSeanceFragment.newInstance(showTime.refCmd)
            .show(parentFragmentManager, "BottomSheetSeanceFragment")
    }

    /**
     * Shows the show's banner: its label in its colours, the heart of a favourite and the 3D mark.
     * Without a label the banner is hidden, new show or not.
     */
    fun setupFlagView(
        flag: Flag?,
        isNew: Boolean?,
        flagView: ShowFlagViewBinding,
        textviewFlag: TextView,
        iconHeartFlag: ImageView,
        icon3dFlag: ImageView
    ) {
        if (flag == null || flag.label.isNullOrEmpty()) {
            flagView.root.visibility = View.GONE
            return
        }
        flagView.root.visibility = View.VISIBLE
        textviewFlag.text = flag.label
        flag.labelColor?.let { color -> runCatching { textviewFlag.setTextColor(Color.parseColor(color)) } }
        flag.backgroundColor?.let { color -> runCatching { textviewFlag.setBackgroundColor(Color.parseColor(color)) } }
        iconHeartFlag.visibility = if (flag.isHeart == true) View.VISIBLE else View.GONE
        icon3dFlag.visibility = if (flag.category.equals("3d", ignoreCase = true)) View.VISIBLE else View.GONE
    }
}
