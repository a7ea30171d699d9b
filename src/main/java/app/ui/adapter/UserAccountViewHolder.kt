/*
 * Wraps the root of any ViewBinding as a row, keeping context, position and account private. No
 * methods here read them.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galvitia.cgp.data.model.db.tunnel.UserAccount

class UserAccountViewHolder(
    private val binding: ViewBinding,
    private val context: Context,
    private val position: Int,
    private val account: UserAccount?
) : RecyclerView.ViewHolder(binding.root)
{
}
