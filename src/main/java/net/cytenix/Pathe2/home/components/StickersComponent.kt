/*
 * Shows an action button and a close button. Each forwards its taps, along with this component, to
 * the StickersCallbacks given in the latest bind.
 */
package net.cytenix.Pathe2.home.components

import net.cytenix.Pathe2.R
import android.view.View
import android.widget.Button
import android.widget.ImageButton

import butterknife.BindView
import butterknife.ButterKnife

import net.cytenix.Pathe2.data.entity.Content

class StickersComponent(itemView: View) : BaseComponent<StickersCallbacks>(itemView) {

    @BindView(R.id.btn_action)
    protected lateinit var _actionButton: Button

    @BindView(R.id.btn_close)
    protected lateinit var _closeButton: ImageButton

    /**
     * The click listeners read this at tap time. Until bind runs, or after a bind with a null
     * payload, taps do nothing.
     */
    var payload: StickersCallbacks? = null
        private set

    init {
        ButterKnife.bind(this, itemView)

        _actionButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                payload?.onOpenRequested(this@StickersComponent)
            }
        })

        _closeButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                payload?.onCloseRequested(this@StickersComponent)
            }
        })
    }

    override fun bind(content: Content<StickersCallbacks>) {
        // Each bind replaces any earlier callbacks.
        payload = content.payload

    }

}
