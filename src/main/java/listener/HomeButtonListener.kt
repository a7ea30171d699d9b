package listener

import android.widget.ImageView
import com.galvitia.cgp.data.model.db.Show

/** The buttons of a highlighted film: add it to my list, play its trailer. */
interface HomeButtonListener {
    fun handleAddToMyList(imageView: ImageView, show: Show, position: Int)
    fun openTrailer(urlTrailer: String?, titleTrailer: String?, show: Show, videoType: String?)
}
