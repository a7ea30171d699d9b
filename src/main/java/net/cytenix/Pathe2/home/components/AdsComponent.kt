/*
 * Shows one ad-manager banner inside a list item and resizes its container to fit the result. bind
 * builds and loads the ad view once, and animateContainerHeight then animates the container to
 * whatever height the view measures, whether the load succeeded or failed. onPause, onResume and
 * onUnbind pass lifecycle calls on to the ad view, and onUnbind destroys it so that the next bind
 * builds a fresh one.
 */
package net.cytenix.Pathe2.home.components

import timber.log.Timber

import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.util.DisplayUtils

class AdsComponent(itemView: View) : BaseComponent<String>(itemView) {
    @BindView(R.id.adContainer)
    internal lateinit var adContainer: FrameLayout

    private var adView: PublisherAdView? = null
    /**
     * Set by onPause and cleared by onResume.
     */
    private var paused: Boolean = false

    init {
        BiosApplication.fromContext(itemView.context).biosComponent.inject(this)
        ButterKnife.bind(this, itemView)
    }

    // Tablets get a leaderboard first, phones the smaller banner formats
    private fun buildAdSizes(): Array<AdSize> {
        val context = itemView.context
        return if (DisplayUtils.StatusBarHeightHelper.isTablet(context)) {
            arrayOf(AdSize(728, 90),
                    AdSize.MEDIUM_RECTANGLE)
        } else {
            arrayOf(AdSize.MEDIUM_RECTANGLE,
                    AdSize(320, 240),
                    AdSize(320, 100),
                    AdSize(320, 50))
        }
    }

    public override fun bind(content: Content<String>) {
        val adUnitId = content.payload
        try {
            // A holder that already carries an ad keeps it, because only onUnbind clears adView,
            // so rebinding without an unbind neither reloads the ad nor switches its ad unit.
            if (adView != null) {
                return
            }

            adView = PublisherAdView(itemView.context.applicationContext)
            adView!!.setAdUnitId(adUnitId)
            // The ad may be served in any one of the offered sizes, so the final height is known
            // only after loading.
            adView!!.setAdSizes(*buildAdSizes())
            val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            params.gravity = Gravity.CENTER
            adView!!.layoutParams = params
            adContainer.addView(adView)

            val adRequest = PublisherAdRequest.Builder().build()
            // Both outcomes re-measure and animate the container, so a failed load also settles
            // its height instead of leaving it unchanged.
            adView!!.setAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {
                    animateContainerHeight()
                }

                override fun onAdLoaded() {
                    animateContainerHeight()
                }
            })
            adView!!.loadAd(adRequest)
        } catch (e: Exception) {
            Timber.e(e, "Error while initialising AdsComponent")
        }
    }

    override fun onResume() {
        super.onResume()
        adView?.resume()
        paused = false
    }

    override fun onUnbind() {
        super.onUnbind()
        // onPause already paused the ad, so it is skipped here to avoid pausing it twice.
        if (!paused) {
            adView?.pause()
        }
        adView?.destroy()
        adContainer.removeAllViews()
        adView = null
    }

    override fun onPause() {
        super.onPause()
        adView?.pause()
        paused = true
    }

    internal fun animateContainerHeight() {
        // The container's tag holds the height animator that may still be running
        if (adContainer.tag != null) {
            (adContainer.tag as ValueAnimator).cancel()
        }

        // Unspecified specs let the container report the natural height of its child rather than a
        // height limited by the current layout.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        adContainer.measure(widthSpec, heightSpec)
        var targetHeight = adContainer.measuredHeight
        // Padding is added only when there is content, so an empty container animates to exactly
        // 0, while a measured 250 px ad becomes 250 plus twice ad_padding.
        if (targetHeight > 0) {
            targetHeight += adContainer.resources.getDimensionPixelSize(R.dimen.ad_padding) * 2
        }

        val layoutParams = adContainer.layoutParams
        val heightAnimator = ValueAnimator.ofInt(layoutParams.height, targetHeight)
        heightAnimator.duration = 400L
        heightAnimator.addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            adContainer.requestLayout()
        }
        // Stored so that a later call can cancel this animator and start again from the height it
        // stopped at.
        adContainer.tag = heightAnimator
        heightAnimator.start()
    }
}
