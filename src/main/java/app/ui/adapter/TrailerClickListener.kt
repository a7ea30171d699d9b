package app.ui.adapter

import android.view.View
import app.ui.listener.TrailerPlayListener
import com.galvitia.cgp.data.model.db.Trailer

/**
 * A tap on a trailer row (type 1) or on its play button (type 0): either plays that trailer.
 */
class TrailerClickListener(
    val listener: TrailerPlayListener,
    val trailer: Trailer,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        listener.openVideoPlayer(trailer.streamUrl, trailer.title, trailer.videoType)
    }
}
