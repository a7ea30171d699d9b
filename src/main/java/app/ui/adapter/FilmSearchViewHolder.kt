/*
 * Holds the binding of one film search row, together with the listener and the view model that
 * bind it; the row's view is the binding's root.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.SearchItemListener
import com.galvitia.cgp.databinding.ViewHolderFilmsSearchBinding
import com.galvitia.cgp.viewmodel.BaseCommonViewModel

class FilmSearchViewHolder(
    val binding:ViewHolderFilmsSearchBinding,
    val listener: SearchItemListener,
    val viewModel: BaseCommonViewModel
    ) : RecyclerView.ViewHolder(binding.root) {
    companion object {  const val DEFAULT_VIEW_TYPE = 0 }
    val isSelected: Boolean? = false
}
