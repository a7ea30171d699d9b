/*
 * Shows two lists as one continuous run of rows: positions below goodies.size read goodies, and
 * later positions read advantages shifted back by that size. Each bind copies the entry's id and
 * name into a new Item and fills the title, an optional expiry line and the picture. When a card
 * exists, the bind also gives the Item and the card to a DispatchClickListener set on both the
 * more-info text and the whole row.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdvantageViewHolder
import app.ui.adapter.PicassoSingleton
import com.galvitia.cgp.data.model.Item
import com.galvitia.cgp.data.model.db.Advantage
import com.galvitia.cgp.data.model.db.Goodies
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.databinding.ViewAdvantageBsItemBinding
import com.galvitia.cgp.ui.fragment.DispatchClickListener
import com.galvitia.cgp.utils.DateUtils
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import net.cytenix.Pathe2.R
import java.util.Date

/**
 * The advantages sheet's list: the user's goodies first, then the advantages, one row each with its
 * name, its end of validity and its picture. A tap on a row opens its detail for the card.
 */
class AdvantagesAdapter(
    private val context: Context,
    private val goodies: List<Goodies>,
    private val advantages: List<Advantage>,
    private val myAccountViewModel: MyAccountViewModel,
    private val card: Card?,
    private val fragmentManager: FragmentManager
) : RecyclerView.Adapter<AdvantageViewHolder>() {

    /**
     * Example: 2 goodies and 3 advantages give 5 rows, at positions 0 to 4.
     */
    override fun getItemCount(): Int = goodies.size + advantages.size

    override fun getItemViewType(position: Int): Int = AdvantageViewHolder.DEFAULT_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvantageViewHolder =
        AdvantageViewHolder(
            myAccountViewModel,
            ViewAdvantageBsItemBinding.inflate(LayoutInflater.from(context), parent, false),
            context,
            fragmentManager
        )

    override fun onBindViewHolder(holder: AdvantageViewHolder, position: Int) {
        val item = Item()
        val image: String?
        val expirationDate: Date?
        if (position < goodies.size) {
            val goodie = goodies[position]
            item.id = goodie.id
            item.name = goodie.name
            image = goodie.image
            expirationDate = goodie.expirationDate
        } else {
            // Subtracting goodies.size maps the position into advantages: with 2 goodies, position
            // 4 reads advantages[2]. Advantages use vistaRecognitionId as the Item's id.
            val advantage = advantages[position - goodies.size]
            item.id = advantage.vistaRecognitionId
            item.name = advantage.name
            image = advantage.image
            expirationDate = advantage.expirationDate
        }
        val binding = holder.binding
        binding.textviewAdvantageTitle.text = item.name.orEmpty()
        if (expirationDate != null) {
            binding.textviewThisMoment.visibility = View.VISIBLE
            binding.textviewThisMoment.text = context.getString(
                R.string.advantage_detail_expiration,
                DateUtils.formatDate(expirationDate, "dd/MM/yyyy")
            )
        } else {
            // Holders are reused, so the expiry line is hidden explicitly; otherwise a date bound
            // for an earlier row could stay visible.
            binding.textviewThisMoment.visibility = View.GONE
        }
        if (!image.isNullOrEmpty()) {
            PicassoSingleton.instance?.load(image)?.into(binding.imageviewAdvantage)
        } else {
            // Cancelling first stops a load started for an earlier row from filling this reused
            // view after it is cleared.
            PicassoSingleton.instance?.cancelRequest(binding.imageviewAdvantage)
            binding.imageviewAdvantage.setImageDrawable(null)
        }
        // The detail sheet needs the card: without one the row shows but opens nothing.
        if (card != null) {
            // The card is fixed for the whole adapter, so either every row gets these listeners or
            // none does.
            val clickListener = DispatchClickListener(item, card, holder, 9)
            binding.textviewMoreInfo.setOnClickListener(clickListener)
            binding.rootAdvantageLayout.setOnClickListener(clickListener)
        }
    }
}
