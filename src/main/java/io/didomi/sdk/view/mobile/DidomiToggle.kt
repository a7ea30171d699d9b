/*
 * A three-position switch view: an inflated binding holds a track and a knob, and the current
 * State sets the knob's gravity, tint and icon. Every assignment to state redraws through
 * toggleView and then notifies the one registered StateChangeListener. The init block inflates the
 * binding, injects themeProvider through the Didomi component outside edit mode, and applies the
 * XML attributes. onFinishInflate then styles the track, moves a forbidden UNKNOWN state to
 * DISABLED, turns on layout animation and wires clicks to advance the state. If themeProvider was
 * not injected, all of that finishing work is skipped.
 */
package io.didomi.sdk.view.mobile

import javax.inject.Inject
import android.animation.LayoutTransition
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.Switch
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.core.view.ViewCompat
import interpolation.TransitionInterpolator
import io.didomi.sdk.AnimationFlag
import io.didomi.sdk.Didomi
import io.didomi.sdk.R
import io.didomi.sdk.ButtonStyles
import io.didomi.sdk.ViewToggleBinding

@Keep
internal class DidomiToggle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface StateChangeListener {
        fun onStateChanged(toggle: DidomiToggle, state: State)
    }

    /**
     * Each state pairs a tint color with a knob icon. UNKNOWN keeps the default icon 0, which is
     * passed to setImageResource as is.
     */
    @Keep
    internal enum class State(
        @ColorRes val colorRes: Int, @DrawableRes val iconRes: Int = 0
    ) {
        DISABLED(
            R.color.didomi_toggle_disabled, R.drawable.didomi_ic_toggle_cross
        ),
        ENABLED(
            R.color.didomi_toggle_enabled, R.drawable.didomi_ic_toggle_check
        ),
        UNKNOWN(
            R.color.didomi_toggle_unknown
        );

        /**
         * With a middle state the cycle is DISABLED → UNKNOWN → ENABLED → DISABLED. Without one,
         * DISABLED goes straight to ENABLED.
         */
        fun nextState(hasMiddleState: Boolean): State = when (this) {
            DISABLED -> if (hasMiddleState) UNKNOWN else ENABLED
            ENABLED -> DISABLED
            UNKNOWN -> ENABLED
        }
    }

    private val binding: io.didomi.sdk.ViewToggleBinding

    private var callback: StateChangeListener? = null

    /**
     * Read when the state advances and once in onFinishInflate. Changing it later does not move a
     * toggle that already sits at UNKNOWN.
     */
    var hasMiddleState: Boolean = true

    /**
     * Every assignment, even of the same value, redraws and fires the callback. States applied
     * from XML in init come before any callback is set.
     */
    var state: State = State.UNKNOWN
        set(value) {
            field = value
            toggleView()
            this.callback?.onStateChanged(this, state)
        }

    @Inject
    lateinit var themeProvider: ButtonStyles

    /**
     * The initializer only copies the global flag and builds no transition. Only assignments run
     * the setter, which attaches a LayoutTransition when the new value is true and animations are
     * not globally disabled, and clears it otherwise.
     */
    var animate: Boolean = !AnimationFlag.disabled.get()
        set(value) {
            field = value
            binding.background.layoutTransition = if (value && !AnimationFlag.disabled.get()) {
                LayoutTransition().apply {
                    setDuration(LAYOUT_TRANSITION_DURATION)
                    enableTransitionType(LayoutTransition.CHANGING)
                    setInterpolator(
                        LayoutTransition.CHANGING, TransitionInterpolator(0)
                    )
                }
            } else null
        }

    init {
        // The binding must exist before the attributes are read, because setting state there calls
        // toggleView.
        binding = ViewToggleBinding.inflate(LayoutInflater.from(context), this, true)

        if (!isInEditMode) {
            // The component may be null, which leaves themeProvider uninitialized; onFinishInflate
            // and the checks there rely on this.
            Didomi.getInstance().component?.inject(this)
        }

        attrs?.run {
            val styledAttributes = context.obtainStyledAttributes(
                attrs, R.styleable.DidomiToggle, 0, 0
            )

            // Each attribute is applied only when present, so fields without a value keep their
            // defaults.
            if (styledAttributes.hasValue(R.styleable.DidomiToggle_didomi_enabled)) {
                isEnabled = styledAttributes.getBoolean(R.styleable.DidomiToggle_didomi_enabled, true)
            }

            if (styledAttributes.hasValue(R.styleable.DidomiToggle_didomi_has_middle_state)) {
                hasMiddleState =
                    styledAttributes.getBoolean(R.styleable.DidomiToggle_didomi_has_middle_state, true)
            }

            if (styledAttributes.hasValue(R.styleable.DidomiToggle_didomi_state)) {
                val stateValue = styledAttributes.getInt(R.styleable.DidomiToggle_didomi_state, 0)
                // The integer is used as an ordinal: 0 is DISABLED, 1 is ENABLED and 2 is UNKNOWN.
                // A value outside 0..2 throws an index exception.
                state = State.entries[stateValue]
            }

            // The TypedArray is recycled once all reads are done.
            styledAttributes.recycle()
        }
    }

    fun setCallback(callback: StateChangeListener?) {
        this.callback = callback
    }

    private fun toggleView() {
        val toggle = binding.toggleButton
        val params = LayoutParams(toggle.layoutParams)
        // The knob sits at the end for ENABLED, at the start for DISABLED and in the center for
        // UNKNOWN. The new params are assigned back so that the layout updates.
        params.gravity = when (state) {
            State.ENABLED -> Gravity.END or Gravity.CENTER_VERTICAL
            State.DISABLED -> Gravity.START or Gravity.CENTER_VERTICAL
            State.UNKNOWN -> Gravity.CENTER
        }

        toggle.layoutParams = params

        // The tint is resolved from the state's color resource on every redraw.
        @ColorInt val color: Int = toggle.context.getColor(state.colorRes)
        ViewCompat.setBackgroundTintList(toggle, ColorStateList.valueOf(color))
        toggle.setImageResource(state.iconRes)
    }

    /**
     * Reports the view to accessibility services as a Switch.
     */
    override fun getAccessibilityClassName(): CharSequence =
        Switch::class.java.name

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (!this::themeProvider.isInitialized) return

        val drawable = GradientDrawable().apply {
            // The radius scales with density, for example 360 px at density 2, which rounds the
            // track fully.
            cornerRadius = resources.displayMetrics.density * 180f // maximum (beyond "pill" shape)
            @ColorInt val color = context.getColor(if (isInEditMode) {
                android.R.color.darker_gray
            } else {
                // Edit-mode previews use gray. Otherwise the divider color depends on whether the
                // theme's base color is unset.
                if (themeProvider.isBaseColorUnset) R.color.didomi_dark_divider else R.color.didomi_light_divider
            })
            setColor(color)
        }
        binding.toggleView.background = drawable

        // Assigning state here redraws and also fires the callback. The other branch only redraws,
        // so the knob matches whatever state came from XML.
        if (!hasMiddleState && state == State.UNKNOWN) {
            state = State.DISABLED
        } else {
            toggleView()
        }

        // This assignment runs the setter, the only place a LayoutTransition is built.
        animate = true
        setOnClickListener {
            toggleState()
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // A disabled toggle is drawn at 60% opacity. The didomi_enabled attribute also passes
        // through here.
        alpha = when (enabled) {
            true -> 1f
            false -> 0.6f
        }
    }

    fun toggleState() {
        // Advances using the current hasMiddleState; the setter redraws and notifies the listener.
        state = state.nextState(hasMiddleState)
        toggleView()
    }

    companion object {
        private const val LAYOUT_TRANSITION_DURATION = 150L
    }
}
