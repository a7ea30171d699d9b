/*
 * Plays an entry animation in which two phone halves start offset from their resting positions and
 * slide back to them together. The views and the dimension used for the offset are bound in
 * onViewCreated, and the views are unbound in onDestroyView.
 */
package net.cytenix.Pathe2.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import butterknife.BindDimen
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R

/**
 * Displays two phone halves that slide in from the top and the bottom.
 */
class OnboardingFragment1 : Fragment() {

    private var unbinder: Unbinder? = null

    @BindView(R.id.phone_top)
    @JvmField
    protected var phoneTop: View? = null

    @BindDimen(R.dimen.onboarding_1_phone_height)
    @JvmField
    protected var onboarding1PhoneHeight: Int = 0

    @BindView(R.id.phone_bottom)
    @JvmField
    protected var phoneBottom: View? = null

    private val animDuration = 1200L
    private val animStartDelay = 1000L

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BiosApplication.fromContext(context).biosComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_onboarding_1, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        phoneTop?.let {
            // The top half starts shifted up by the phone-height dimension and the bottom half
            // shifted down by the same amount, so both travel the same distance. Each waits 1000
            // ms and then moves for 1200 ms, so both reach rest 2200 ms after the view is created.
            it.translationY = (-onboarding1PhoneHeight).toFloat()
            it.animate()
                    .translationY(0f)
                    .setDuration(animDuration)
                    .setStartDelay(animStartDelay)
                    .start()
        }
        phoneBottom?.let {
            it.translationY = onboarding1PhoneHeight.toFloat()
            it.animate()
                    .translationY(0f)
                    .setDuration(animDuration)
                    .setStartDelay(animStartDelay)
                    .start()
        }
    }

    companion object {}
}
