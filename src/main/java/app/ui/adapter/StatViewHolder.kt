/*
 * Holds a stat row binding with its context and account view model, all private, and declares TYPE
 * as 0; there is no binding logic here.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.databinding.ViewStatBinding
import com.galvitia.cgp.viewmodel.MyAccountViewModel

class StatViewHolder(private val binding: ViewStatBinding,  private   val context: Context, private val myAccountViewModel: MyAccountViewModel) : RecyclerView.ViewHolder(binding.root)
{
    companion object {
        const val TYPE = 0
    }
}
