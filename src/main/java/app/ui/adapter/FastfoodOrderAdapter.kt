/*
 * Shows a list of fast-food orders, one row per Concession, with the order number, the total, an
 * optional discount line and a nested vertical list of that order's items. The outer adapter
 * shares its items list with whoever built it, and setItems refills that list in place before a
 * full refresh. Each bind builds a fresh FastfoodGenreAdapter for the nested list and fills it
 * after attaching it.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.data.model.db.tunnel.Concession
import com.galvitia.cgp.data.model.db.tunnel.ConcessionItem
import com.galvitia.cgp.databinding.ViewCommandOrderFastfoodBinding
import net.cytenix.Pathe2.R

class FastfoodOrderAdapter() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var items: ArrayList<Concession>
    lateinit var context: Context

    /**
     * The no-argument primary constructor leaves both lateinit fields unset, so any use before
     * this constructor or a direct assignment sets them throws
     * UninitializedPropertyAccessException.
     */
    constructor(context: Context, items: ArrayList<Concession>) : this() {
        this.context = context
        this.items = items
    }

    /**
     * Replaces the content in place, so the list passed at construction changes too;
     * notifyDataSetChanged then redraws every row.
     */
    fun setItems(videoGames: List<Concession>){
        items.clear()
        items.addAll(videoGames)
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return items.count()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OrderFastfoodViewHolder) {
           // Marking the holder non-recyclable keeps RecyclerView from putting it back in the
           // shared pool for reuse by another position.
           holder.setIsRecyclable(false);
            val concession = items[position]
            holder.apply {
                binding.apply {

                    commandNumberTextview.text= context.getString(R.string.command_numero_text,concession.orderCSId)
                    priceFastfoodTotalTextview.text= "${concession.totalPrice} ${concession.currency}"

                    // Both separators are stripped before parsing, so "1,50" becomes 150 and
                    // "0.00" becomes 0. Only whether the result is above zero is used, and null or
                    // unparseable text counts as zero.
                    val totalDiscount: Float = try {
                        concession.totalDiscount?.replace(",", "")?.replace(".", "")?.toFloatOrNull() ?: 0f
                    } catch (exception: Exception) {
                        0f
                    }

                    if(totalDiscount > 0){
                        priceFastfoodDiscountTextview.isVisible =true
                        priceFastfoodDiscountTextview.text = "${concession.totalDiscount} ${concession.currency}"

                        fastfoodDiscountTextview.isVisible =true
                    }

                    val concessionItemList = mutableListOf<ConcessionItem>()
                    val currency = concession.currency
                    // The nested adapter starts on an empty list, and the order's items are copied
                    // into it below, once the RecyclerView holds it.
                    orderModel = FastfoodGenreAdapter(concessionItemList, context, currency)

                    val fastfoodItemsList =  concession.concessionsItems?.toMutableList() ?: mutableListOf()

                    priceOrderFastfoodRecyclerview.apply {
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        adapter = orderModel
                        isNestedScrollingEnabled = false
                        setRecycledViewPool(RecyclerView.RecycledViewPool())
                        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                    }
                    orderModel?.let { genreAdapter ->
                        val updatedItems = fastfoodItemsList.toMutableList()
                        val currentItems = genreAdapter.items as ArrayList<ConcessionItem>
                        currentItems.clear()
                        currentItems.addAll(updatedItems)
                        genreAdapter.notifyDataSetChanged()
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewCommandOrderFastfoodBinding.inflate(LayoutInflater.from(context), parent, false)
        return OrderFastfoodViewHolder(binding.root).apply {
            this.binding = binding
            this.context = this@FastfoodOrderAdapter.context
        }
    }
}
