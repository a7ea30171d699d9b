/*
 * Shows movie images in a full-screen, swipeable `ViewPager` dialog. Callers create it with
 * `createForMovie` or `createForUrls`. Each factory stores the images, the content type as its
 * ordinal, and the start position in the fragment arguments. `onViewCreated` reads these arguments
 * back and builds an `ImagePagerAdapter` from either the movie or the URL list. The ButterKnife
 * unbinder is kept from `onViewCreated` until `onDestroyView`, where the view bindings are
 * released.
 */
package net.cytenix.Pathe2.movie

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.Movie
import org.parceler.Parcels

class MovieImagesDialog : DialogFragment() {
    /**
     * This is only set in `onViewCreated`, so `onDestroyView` uses a null-safe call in case
     * binding never happened.
     */
    private var unbinder: Unbinder? = null
    private var pagerAdapter: ImagePagerAdapter? = null

    @BindView(R.id.photoPager)
    @JvmField
    var photoPager: ViewPager? = null

    @OnClick
    @Suppress("unused")
    fun onCloseButtonClicked() {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // `setCanceledOnTouchOutside(true)` makes a tap outside the content dismiss the dialog,
        // just as the close handler does.
        val dialog = Dialog(requireContext(), R.style.Dialog_NoWrapper)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_dialog_images, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
    }

    override fun onStart() {
        super.onStart()

        // The size is set in `onStart` because the dialog's window exists by then. Without this,
        // the dialog keeps its default size instead of filling the screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BiosApplication.fromContext(view.context).biosComponent.inject(this)
        unbinder = ButterKnife.bind(this, view)
        // If there are no arguments, the pager gets no adapter and stays empty.
        arguments?.run {
            // This is the `Dialog` itself. Its `context` is what is handed to the adapter.
            val context = requireDialog()
            val position = getInt("imagePosition")
            // The stored ordinal is turned back into a `Content.Type`. A missing key reads as 0,
            // which is the first enum value, and an ordinal outside the enum's range throws.
            val imageType = Content.Type.values()[getInt("imageType")]

            // A stored movie takes priority over a URL list. Neither factory stores both.
            pagerAdapter = if (containsKey("movie")) {
                val movie = Parcels.unwrap<Movie>(getParcelable<Parcelable>("movie"))
                ImagePagerAdapter(context.context, movie, imageType)
            } else {
                // If neither key is present, the dialog fails at this point rather than showing an
                // empty pager.
                val urls = getStringArrayList("imageUrlList")
                    ?: throw RuntimeException("No URLs supplied to the dialog!")
                ImagePagerAdapter(context.context, urls, imageType)
            }

            photoPager?.adapter = pagerAdapter
            // `true` animates the scroll, so the pager slides from page 0 to the requested
            // position.
            photoPager?.setCurrentItem(position, true)
        }
    }

    companion object {
        fun createForMovie(
            movie: Movie,
            type: Content.Type,
            initialPosition: Int
        ): MovieImagesDialog {
            val dialog = MovieImagesDialog()

            val arguments = Bundle()
            // Parceler wraps the `Movie` so it can be stored in the `Bundle`. `onViewCreated`
            // unwraps it under the same `"movie"` key.
            arguments.putParcelable("movie", Parcels.wrap(movie))
            arguments.putInt("imageType", type.ordinal)
            arguments.putInt("imagePosition", initialPosition)
            dialog.arguments = arguments

            return dialog
        }

        fun createForUrls(
            urls: List<String>,
            type: Content.Type,
            initialPosition: Int
        ): MovieImagesDialog {
            val dialog = MovieImagesDialog()

            val arguments = Bundle()
            // The list is copied into an `ArrayList` because `putStringArrayList` takes only that
            // type.
            arguments.putStringArrayList("imageUrlList", ArrayList(urls))
            arguments.putInt("imageType", type.ordinal)
            arguments.putInt("imagePosition", initialPosition)
            dialog.arguments = arguments

            return dialog
        }
    }
}
