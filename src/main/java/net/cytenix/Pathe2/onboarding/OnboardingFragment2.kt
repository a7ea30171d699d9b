/*
 * Animates a seat-plan slide each time the fragment's menu visibility is set to true. The pointer
 * views are shown and animated, and the seat plan rises into place after a delay. Views are bound
 * in onViewCreated and unbound in onDestroyView. Every view is reached through a safe call, so the
 * sequence leaves untouched any view that is not bound when the visibility changes.
 */
package net.cytenix.Pathe2.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R

/**
 * Displays a seat plan that slides in, with two pointers animated over it.
 */
class OnboardingFragment2 : Fragment() {
    private var unbinder: Unbinder? = null

    @BindView(R.id.pointer_1)
    @JvmField
    protected var pointer1: View? = null

    @BindView(R.id.pointer_2)
    @JvmField
    protected var pointer2: View? = null

    @BindView(R.id.seat_plan_view)
    @JvmField
    protected var seatPlanView: View? = null

    @BindDimen(R.dimen.onboarding_2_phone_height)
    @JvmField
    protected var onboarding2PhoneHeight: Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding_2, container, false)
    }

    @Suppress("MagicNumber")
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)

        if (menuVisible) {
            // Only pointer1 runs the loaded animation. pointer2 is just made visible below, and
            // the listener hides both pointers when pointer1's animation ends.
            val pointerAnim = AnimationUtils.loadAnimation(activity, R.anim.onboarding_pointer)
            pointerAnim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // Stub
                }

                override fun onAnimationEnd(animation: Animation) {
                    // Hide the pointers once the animation has ended
                    pointer1?.visibility = View.GONE
                    pointer2?.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {
                    // Stub
                }
            })

            pointer1?.startAnimation(pointerAnim)
            pointer1?.visibility = View.VISIBLE
            pointer2?.visibility = View.VISIBLE
            seatPlanView?.let {
                // Each call moves the seat plan down by the phone-height dimension again, so a
                // repeated visibility change replays the slide. It waits 2500 ms and then rises
                // for 1000 ms, settling 3500 ms after the call.
                it.translationY = onboarding2PhoneHeight.toFloat()
                it.animate().translationY(0f).setDuration(1000L).setStartDelay(2500L).start()
                it.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
    }

    companion object {}
}
