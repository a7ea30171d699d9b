/*
 * Exposes the views of one techno cinema row as public fields so an adapter can fill them. It also
 * keeps the context and a Techno given at construction, but binds nothing itself.
 */
package app.ui.adapter

import android.content.Context
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Techno
import com.galvitia.cgp.databinding.AdapterCinemasTechnoDetailsFragmentBinding

class TechnoViewHolder(
    binding: AdapterCinemasTechnoDetailsFragmentBinding,
    val context: Context, val techno: Techno
): RecyclerView.ViewHolder(binding.root) {
    /**
     * Each view is read from the binding once, at construction, and the binding itself is not kept
     * as a property.
     */
    val nameTextView: TextView = binding.textviewNameTechnoCinemaList
    val cityTextView: TextView = binding.cityTextview
    val favoriteButton: ImageButton = binding.imageButtonFavoriteBtn
    val layout: ConstraintLayout = binding.linearlayoutTechnoCinemaList
    val cinemasLabel: TextView = binding.cinemasLabel
    val gotoDetailsImage: ImageView = binding.imageButtonGotoDetailsTechnoCinema
}
