package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.ViewOptinBinding
import com.galvitia.cgp.viewmodel.MyAccountViewModel

class OptinHolder(
    private val myAccountViewModel: MyAccountViewModel,
    val binding: ViewOptinBinding,
    private val context: Context,
    private val listener: PromotionEmailListener?
) :
    RecyclerView.ViewHolder(binding.root) {



    companion object {
        /**
         * The single view type for opt-in rows; zero is also what RecyclerView returns when
         * getItemViewType is not overridden.
         */
        const val DEFAULT_VIEW_TYPE = 0
    }
}
