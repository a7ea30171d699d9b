/*
 * Shows a bottom-sheet onboarding dialog once per stored version: showIfNotSeen checks an integer
 * in shared preferences, and onAttach writes that integer so later calls return early. Once the
 * view exists, the fragment binds its views, injects dependencies, builds three title and
 * description slides from string resources, and hands a SlidesAdapter to the pager. A page-change
 * listener keeps the text in step with the selected page. The next button advances the pages, and
 * on the last page it dismisses the dialog.
 */
package net.cytenix.Pathe2.onboarding

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import me.relex.circleindicator.CircleIndicator
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.OnboardingSlide
import net.cytenix.Pathe2.util.ThemedDialog
import org.greenrobot.eventbus.EventBus

/**
 * The onboarding dialog fragment introduces the app to the user through a set of slides.
 * The dialog fragment is only shown if the user has not seen the current onboarding version yet.
 */
class OnboardingDialogFragment : BottomSheetDialogFragment() {
    companion object {
        /**
         * Shows the onboarding dialog fragment if the user has not seen it already. The
         * onboarding dialog version is stored in the shared preferences.
         *
         * @param activity for getting the fragment manager.
         */
        fun showIfNotSeen(activity: FragmentActivity) {
            // Reads the same file and key that onAttach writes. Only a stored value of exactly 1
            // suppresses the dialog, so a missing key (read as 0) or any other number shows it.
            val prefs = activity.getSharedPreferences("onboardingPrefs", Context.MODE_PRIVATE)
            if (prefs.getInt("onboardingVersion", 0) == 1) {
                return
            }

            OnboardingDialogFragment().show(activity.supportFragmentManager, "onboarding")
        }
    }

    @BindView(R.id.indicator)
    @JvmField
    var indicator: CircleIndicator? = null

    @BindView(R.id.title)
    @JvmField
    var title: TextView? = null

    @BindView(R.id.description)
    @JvmField
    var description: TextView? = null

    @BindView(R.id.slides_pager)
    @JvmField
    var slidesPager: ViewPager? = null

    private var unbinder: Unbinder? = null

    @Inject
    lateinit var eventBus: EventBus

    private var pageListener: ViewPager.SimpleOnPageChangeListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val prefs = context.getSharedPreferences("onboardingPrefs", Context.MODE_PRIVATE)
        // Marks the onboarding as seen as soon as the fragment attaches, before any slide is
        // viewed, so closing the dialog early still stops showIfNotSeen from showing it again.
        prefs.edit().putInt("onboardingVersion", 1).apply()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (pageListener != null) {
            // Detached before unbind, because unbinding sets slidesPager to null and the listener
            // could then no longer be removed.
            slidesPager?.removeOnPageChangeListener(pageListener!!)
        }
        pageListener = null
        unbinder?.unbind()
    }

    @OnClick(R.id.arrow_holder)
    fun onArrowHolderClicked() {
        dismiss()
    }

    @OnClick(R.id.next_btn)
    fun onNextButtonClicked() {
        val current = slidesPager!!.currentItem
        val next = current + 1
        // Dismisses on the last page instead of advancing. With an adapter count of 3, pressing
        // next on index 2 closes the dialog, while on index 0 or 1 it moves to the next index.
        if (current == slidesPager!!.adapter!!.count - 1) {
            dismiss()
        } else {
            slidesPager!!.currentItem = next
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        unbinder = ButterKnife.bind(this, view)
        BiosApplication.fromContext(requireContext()).biosComponent.inject(this)

        // Prepare pages
        val slidesAdapter = SlidesAdapter(childFragmentManager)
        val slides = ArrayList<OnboardingSlide>()
        slides.add(OnboardingSlide(
            context.getString(R.string.onboarding_slide_1_title),
            context.getString(R.string.onboarding_slide_1_description)))
        slides.add(OnboardingSlide(
            context.getString(R.string.onboarding_slide_2_title),
            context.getString(R.string.onboarding_slide_2_description)))
        slides.add(OnboardingSlide(
            context.getString(R.string.onboarding_slide_3_title),
            context.getString(R.string.onboarding_slide_3_description)))

        // Show slide
        showSlide(0, slides, title, description)
        slidesPager?.let {
            it.adapter = slidesAdapter
            indicator?.setViewPager(it)
            sizePager(it)
        }

        // The listener is only added after this setup, so the first slide's text is filled in
        // directly before it rather than through onPageSelected.
        pageListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showSlide(position, slides, title, description)
            }
        }
        slidesPager?.addOnPageChangeListener(pageListener!!)
    }

    private fun sizePager(pager: ViewPager) {
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        // Uses the full screen width from the system resources, not the pager's own width. For a
        // 1080-pixel screen, 1080 / 1.1142857 is about 969.2, which is truncated to 969 pixels.
        pager.layoutParams.height = (screenWidth / 1.1142857f).toInt()
    }

    fun showSlide(position: Int, slides: List<OnboardingSlide>?, title: TextView?, description: TextView?) {
        if (slides == null || slides.isEmpty()) {
            return
        }

        // The position indexes straight into the list built in onViewCreated. A null title or
        // description is shown as empty text, so no text from the previous slide is left behind.
        val slide = slides[position]
        title!!.text = slide.title ?: ""
        description!!.text = slide.description ?: ""
    }
}
