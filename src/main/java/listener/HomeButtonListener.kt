package listener

import android.widget.ImageView
import com.galvitia.cgp.data.model.db.Show

/**
 * The buttons of the films home's highlighted films: add to my list, play the trailer.
 */
interface HomeButtonListener {
    fun handleAddToMyList(imageView: ImageView, show: Show, position: Int)

    fun openTrailer(urlTrailer: String?, titleTrailer: String?, show: Show, videoType: String?)
}
