package app.ui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Feeling
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.viewmodel.FilmsViewModel
import kotlin.jvm.internal.Ref
import listener.HomeButtonListener

/**
 * The "add to my list" button of a highlighted film: a tap hands the button, the film and its
 * position to the films screen. The row's view model, current feeling and holder come along
 * with the button as the row binds it.
 */
class FilmFeelingClickListener(
    private val filmsClickListener: HomeButtonListener,
    private val button: ImageView,
    private val show: Show,
    private val position: Int,
    private val viewModel: FilmsViewModel,
    private val feelingRef: Ref.ObjectRef<Feeling?>,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        filmsClickListener.handleAddToMyList(button, show, position)
    }
}
