/*
 * Binds the four premium-format buttons to the shared click-listener objects. Each listener opens
 * the detail screen filtered to one format.
 */
package net.cytenix.Pathe2.home.components

import net.cytenix.Pathe2.R
import android.view.View

import butterknife.BindView
import butterknife.ButterKnife

class PlfQuickbuttonComponent(itemView: View) : SimpleComponent(itemView) {

    @BindView(R.id.plf_imax)
    protected lateinit var imax: View

    @BindView(R.id.plf_dolby)
    protected lateinit var dolby: View

    @BindView(R.id.plf_4dx)
    protected lateinit var fourDx: View

    @BindView(R.id.plf_screenx)
    protected lateinit var screenX: View

    init {
        // Binding must come before the listeners are set, because the lateinit views are unset
        // until then.
        ButterKnife.bind(this, itemView)

        imax.setOnClickListener(ImaxClickListener)
        dolby.setOnClickListener(DolbyClickListener)
        fourDx.setOnClickListener(FourDxClickListener)
        screenX.setOnClickListener(ScreenXClickListener)
    }
}
