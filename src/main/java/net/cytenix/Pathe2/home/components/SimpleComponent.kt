package net.cytenix.Pathe2.home.components

import android.view.View

import net.cytenix.Pathe2.data.entity.Content

/**
 * A row whose view shows no payload: it is set up once, when created.
 */
open class SimpleComponent(itemView: View) : BaseComponent<Any?>(itemView) {

    override fun bind(content: Content<Any?>) {
    }
}
