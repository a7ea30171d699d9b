/*
 * Fills one e-card row: image, price, per-place price, name, place count, buy button, description,
 * the cinemas where the card applies, and terms that can be toggled open. Cinema codes become
 * names through EcardsViewModel when it is present, and otherwise through TariffListViewModel. If
 * both are null, the single-cinema label is empty and the multi-cinema label lists no names. The
 * buy button forwards its click through DispatchClickListener to the listener passed by the
 * caller. Most views are set or cleared on each bind, so a recycled holder does not keep the
 * previous card's values.
 */
package app.ui.adapter

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.auto
import com.galvitia.cgp.databinding.AdapterEcardItemBinding
import com.galvitia.cgp.ui.fragment.DispatchClickListener
import com.galvitia.cgp.viewmodel.EcardsViewModel
import com.galvitia.cgp.viewmodel.TariffListViewModel
import java.text.DecimalFormat
import net.cytenix.Pathe2.R

class EcardViewHolder(
    val binding: AdapterEcardItemBinding,
    val context: Context,
    val ecardsViewModel: EcardsViewModel?,  // Optional
    private val tariffListViewModel: TariffListViewModel? // Optional
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val TYPE_DEFAULT = 0
    }

    fun bindEcard(ecard: Ecard, listener: View.OnClickListener) {

        // Load the image using Picasso
        PicassoSingleton.pendingInit = true
        // The instance is read right after pendingInit is set. If it is still null the bind throws
        // IllegalStateException, so PicassoSingleton has to be initialised before any row is
        // bound.
        val picasso = PicassoSingleton.instance
            ?: throw IllegalStateException("PicassoSingleton n'a pas été initialisé ! Appelle init(context) dans Application.")
        picasso.load(ecard.image?.auto)
            .into(binding.imageViewImageEcardadapter)

        // Set the price
        binding.textViewPriceEcardadapter.text = context.getString(
            R.string.labal_price_with_currency,
            DecimalFormat("0.#").format(ecard.priceVat / 100f).toString()
        )

        // Set the price per place
        binding.textViewPriceperplaceEcardadapter.text = ""
        // Amounts are in hundredths. A priceVat of 1250 shows as 12.5 through the 0.# pattern, and
        // a singlePriceAmount of 850 shows as 8.50 here, with two decimals in the default locale.
        ecard.singlePriceAmount?.let {
            val prixUnitaire = it.toInt()
            binding.textViewPriceperplaceEcardadapter.text = String.format(
                context.getString(R.string.label_ticket_ecard_placeprice),
                String.format("%.2f", prixUnitaire / 100f)
            )

        }

        // Set the e-card name
        binding.textViewNameEcardadapter.text = ecard.label

        // Set the number of places
        binding.textViewNbplaceEcardadapter.text = ""
        // A count above 1 uses "places" and any other count uses "place". The label is cleared
        // first, so a card without a count shows nothing.
        ecard.placesCount?.let {
            val noPlace = it.toInt()
            binding.textViewNbplaceEcardadapter.text = String.format(
                context.getString(R.string.label_ticket_ecard_nb_places),
                noPlace, if (noPlace > 1) "places" else "place"
            )
        }

        // Handle buy button click
        binding.buttonBuyEcardadapter.setOnClickListener(DispatchClickListener(ecard, this, listener, 12))

        // Set description or hide if it's empty
        if (ecard.description.isEmpty()) {
            // When the description is empty the view is only hidden, so it keeps the previous
            // bind's text while invisible.
            binding.textViewValidityEcardadapter.visibility = View.GONE
        } else {
            binding.textViewValidityEcardadapter.visibility = View.VISIBLE
            binding.textViewValidityEcardadapter.text = Html.fromHtml(ecard.description, Html.FROM_HTML_MODE_LEGACY)
        }

        // Set cinemas where the e-card can be used
        binding.textViewIncinemasEcardadapter.text = when {
            // An empty list means every cinema. A null list fails both size checks and falls
            // through to the empty string.
            ecard.cinemas?.isEmpty() == true -> context.getString(R.string.label_ticket_in_all_cinema)

            ecard.cinemas?.size == 1 -> {
                val cinema = ecard.cinemas!![0]
                // A null code in a one-element list resolves to no cinema and gives an empty
                // label.
                val cinemaObj = if (cinema != null) {
                    if (ecardsViewModel != null) {
                        ecardsViewModel.getCinema(cinema)
                    } else {
                        tariffListViewModel?.getCinema(cinema)
                    }
                } else {
                    null
                }
                cinemaObj?.let { "Dans le cinéma : ${it.name}" } ?: ""
            }

            (ecard.cinemas?.size ?: 0) > 1 -> {
                val listCinema = mutableListOf<String>()
                ecard.cinemas?.forEach { cssCode ->
                    val cinema = if (ecardsViewModel != null) {
                        ecardsViewModel.getCinema(cssCode!!)
                    } else {
                        tariffListViewModel?.getCinema(cssCode!!)
                    }
                    // Codes that resolve to no cinema, or to a cinema without a name, are skipped,
                    // so the joined list can be shorter than the list of codes.
                    cinema?.name?.let { listCinema.add(it) }
                }
                "Dans les cinémas : ${listCinema.joinToString(", ")}"
            }

            else -> ""
        }

        // Handle terms and conditions display
        if (ecard.cgu == null) {
            binding.constraintLayoutConditionEcardadapter.visibility = View.GONE
        } else {
            binding.constraintLayoutConditionEcardadapter.visibility = View.VISIBLE

            // Empty paragraphs are removed and escaped angle brackets are restored before parsing,
            // so markup stored escaped renders as HTML. LinkMovementMethod makes its links
            // tappable.
            ecard.cgu?.apply {
                val html = this
                    .replace("<p>&nbsp;</p>", "")
                    .replace("&lt;", "<")  // Replace encoded '<' with actual '<'
                    .replace("&gt;", ">")  // Replace encoded '>' with actual '>'
                binding.textViewConditionEcardadapter.text = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                binding.textViewConditionEcardadapter.movementMethod = LinkMovementMethod.getInstance()
            }
            // showCgu starts false on every bind, but the condition text's visibility is not reset
            // here. The first tap always shows the text and switches to the up arrow, and the next
            // tap hides it again.
            var showCgu = false
            binding.imageViewDiplayhideconditionEcardadapter.setOnClickListener {
                showCgu = !showCgu
                binding.textViewConditionEcardadapter.visibility = if (showCgu) View.VISIBLE else View.GONE
                binding.imageViewDiplayhideconditionEcardadapter.setImageResource(
                    if (showCgu) R.drawable.icon_arrow_up else R.drawable.icon_arrow_down
                )
            }
        }
    }
}
