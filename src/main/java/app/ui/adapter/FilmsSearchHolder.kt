/*
 * Keeps the binding of a full search result row together with its context, optional item listener
 * and view model; DEFAULT_VIEW_TYPE gives the view type value 0.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.SearchItemListener
import com.galvitia.cgp.databinding.ViewHolderFilmsSearchFullBinding
import com.galvitia.cgp.viewmodel.BaseCommonViewModel

class FilmsSearchHolder(
    val binding: ViewHolderFilmsSearchFullBinding,
    private val context: Context,
    private val listener: SearchItemListener?,
    private val mViewModel: BaseCommonViewModel
) : RecyclerView.ViewHolder(binding.root) {



    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
