/*
 * Renders a movie's notification HTML into a text view with clickable links, under a fixed "more
 * info" title. The view bindings are set up once in init, and each bind only refreshes both texts
 * from the payload.
 */
package net.cytenix.Pathe2.home.components

import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.Movie

class MovieMoreInfoComponent(itemView: View) : BaseComponent<Movie>(itemView) {

    @BindView(R.id.information)
    protected lateinit var information: TextView

    @BindView(R.id.title)
    protected lateinit var title: TextView

    init {
        BiosApplication.fromContext(itemView.context).biosComponent.inject(this)
        ButterKnife.bind(this, itemView)
        // Makes links in the HTML notification text clickable.
        information.movementMethod = LinkMovementMethod.getInstance()
    }

    public override fun bind(content: Content<Movie>) {
        // The title does not depend on the payload; it is reset to the same string resource on
        // every bind.
        title.text = title.context.getString(R.string.more_info)
        // API 24 and up need the flags overload; older versions only have the deprecated form.
        // Both parse in legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The elvis fallback sets empty text if the parser returns null.
            information.text = Html.fromHtml(content.payload?.notification, Html.FROM_HTML_MODE_LEGACY) ?: ""
        } else {
            @Suppress("DEPRECATION")
            information.text = Html.fromHtml(content.payload?.notification) ?: ""
        }
    }
}
