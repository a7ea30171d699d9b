package app.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Flag
import com.galvitia.cgp.databinding.ShowFlagViewBinding

/**
 * The row holder that the app's lists build on: the row's view and the context it was built in.
 */
abstract class BaseViewHolder(itemView: View, val context: Context) : RecyclerView.ViewHolder(itemView) {

    /**
     * Shows the show's banner: its label in its colours, the heart of a favourite and the 3D mark.
     * Without a label the banner is hidden, new show or not.
     */
    fun bindFlag(
        flag: Flag?,
        isNew: Boolean?,
        flagView: ShowFlagViewBinding,
        textviewFlag: TextView,
        iconHeartFlag: ImageView,
        icon3dFlag: ImageView
    ) {
        if (flag == null || flag.label.isNullOrEmpty()) {
            flagView.root.visibility = View.GONE
            return
        }
        flagView.root.visibility = View.VISIBLE
        textviewFlag.text = flag.label
        flag.labelColor?.let { color -> runCatching { textviewFlag.setTextColor(Color.parseColor(color)) } }
        flag.backgroundColor?.let { color -> runCatching { textviewFlag.setBackgroundColor(Color.parseColor(color)) } }
        iconHeartFlag.visibility = if (flag.isHeart == true) View.VISIBLE else View.GONE
        icon3dFlag.visibility = if (flag.category.equals("3d", ignoreCase = true)) View.VISIBLE else View.GONE
    }
}
