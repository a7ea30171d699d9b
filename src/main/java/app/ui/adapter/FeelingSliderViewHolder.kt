/*
 * Binds one category row of a profile screen. It sets the category title and its colour and wires
 * the view-all link, then picks one of three states from the film list and the loaded flag. A
 * non-empty list fills a horizontal list with a FeelingAdapter. An empty list before loading shows
 * the skeleton. An empty list after loading shows a no-feeling panel whose texts depend on
 * feelingType.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Categorie
import com.galvitia.cgp.databinding.AdapterFilmFeelingSliderBinding
import com.galvitia.cgp.ui.activity.DiscoverFilmClickListener
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import listener.OpenFilmListener
import listener.OpenProfileShowListener
import net.cytenix.Pathe2.R

class FeelingSliderViewHolder(
    val binding: AdapterFilmFeelingSliderBinding,
    @JvmField val context: Context,
    @JvmField val feelingType: Int
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Captured once from the layout, so a recycled holder can go back to the original colour after
     * a negative ID turned the title black.
     */
    private val defaultTitleColors = binding.textviewListcategorieTitle.textColors

    fun bind(
        categorie: Categorie,
        stringList: MutableList<FeelingFilm>,
        openFeelingShowListener: OpenProfileShowListener,
        openFilmListener: OpenFilmListener,
        profileViewModel: MyAccountViewModel,
        isFeelingLoaded: Boolean
    ) {
        val recyclerView = binding.recyclerView

        val layoutNoFeeling = binding.layoutNoFeeling

        val card = binding

        //set categorie title
        card.textviewListcategorieTitle.text = categorie.label
        card.textviewListcategorieTitle.visibility = View.VISIBLE

        // Set again on every bind, so the listener always carries the category currently shown in
        // this row.
        card.textviewViewAll.setOnClickListener(
            SlideAndCategoryClickListener(
                this, profileViewModel, openFilmListener,
                categorie, 1
            )
        )

        // A non-numeric id is logged and treated as 0, which keeps the default colour. For
        // example, "abc" gives 0 and the default colour, while "-3" gives -3 and a black title.
        val categoryID = try {
            categorie.id.toInt()
        } catch (ex: Exception) {
            AppLogger.logger?.error("Category ID : Invalid Int categoryID ${ex.message}")
            0
        }

        if (categoryID < 0) {
            card.textviewListcategorieTitle.setTextColor(context.getColor(R.color.black))

        } else {
            card.textviewListcategorieTitle.setTextColor(defaultTitleColors)
        }

        //feeling slider
        if (stringList.isNotEmpty()) {
            card.skeletonFeelings.root.visibility = View.GONE
            layoutNoFeeling.root.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            card.textviewViewAll.visibility = View.VISIBLE

            // A new layout manager and a new adapter are set on every bind that has a non-empty
            // list.
            recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            val adapter = FeelingAdapter(
                context, stringList,  openFilmListener, profileViewModel,feelingType
            )

            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false

        } else if (stringList.isEmpty() && !isFeelingLoaded) {
            // Only the skeleton is changed here, and the list, the no-feeling panel and the
            // view-all link keep whatever visibility they already had.
            card.skeletonFeelings.root.visibility = View.VISIBLE
        } else {
            card.skeletonFeelings.root.visibility = View.GONE
            layoutNoFeeling.root.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the space of the view-all link in the layout.
            card.textviewViewAll.visibility = View.INVISIBLE
            // feeling type 1 shows the intention texts, any other the emotion texts
            if (feelingType== 1) {
                layoutNoFeeling.textviewTitleNoFeeling.text =
                    context.getString(R.string.label_my_profile_discover_film_intention)
                layoutNoFeeling.textviewDescriptionNoFeeling.text =
                    context.getString(R.string.label_my_profile_description_discover_film_intention)
            } else {
                layoutNoFeeling.textviewTitleNoFeeling.text =
                    context.getString(R.string.label_my_profile_discover_film_emotion)
                layoutNoFeeling.textviewDescriptionNoFeeling.text =
                    context.getString(R.string.label_my_profile_description_discover_film_emotion)
            }
            // The button's listener gets openFeelingShowListener and the value 22.
            layoutNoFeeling.buttonDiscoverFilm.setOnClickListener(
                DiscoverFilmClickListener(openFeelingShowListener, 22)
            )
        }

    }


}
