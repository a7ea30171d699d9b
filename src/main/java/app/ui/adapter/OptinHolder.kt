/*
 * Holds the opt-in row binding with the account view model, context and optional promotion email
 * listener; @JvmField exposes those three as plain Java fields without getters.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import callbacks.PromotionEmailListener
import com.galvitia.cgp.databinding.ViewOptinBinding
import com.galvitia.cgp.viewmodel.MyAccountViewModel

class OptinHolder(
    @JvmField val viewModel: MyAccountViewModel,
    val binding: ViewOptinBinding,
    @JvmField val context: Context,
    @JvmField val listener: PromotionEmailListener?
) :
    RecyclerView.ViewHolder(binding.root) {



    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
