/*
 * Fills FastfoodOrderAdapter through setItems, binds each order row by hand and reads its binding,
 * then binds the first row of the nested item list that the order row sets up. Prices are given as
 * strings and are expected back unchanged, followed by a space and the currency code. The discount
 * fields are checked for an order with a real discount and for one whose discount is zero.
 */
package app.ui.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.galvitia.cgp.data.model.db.tunnel.Concession
import com.galvitia.cgp.data.model.db.tunnel.ConcessionItem
import io.realm.RealmList
import net.cytenix.Pathe2.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The food and drink orders of a ticket: each order's number, total, discount and items.
 */
@RunWith(RobolectricTestRunner::class)
class FastfoodOrderAdapterTest {
    private val context: Context =
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Context>(), R.style.AppTheme)

    /**
     * The view type comes from getItemViewType, so the holder created matches the row at that
     * position.
     */
    private fun bind(adapter: FastfoodOrderAdapter, position: Int): OrderFastfoodViewHolder {
        val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder as OrderFastfoodViewHolder
    }

    @Test
    fun anOrderShowsItsItemsWithPricesAndItsDiscountOnlyWhenThereIsOne() {
        val popcorn = ConcessionItem(id = 1, label = "Popcorn", finalPrice = "6.50")
        val soda = ConcessionItem(id = 2, label = "Soda", finalPrice = "4.00")
        // The discount uses a decimal comma while the totals use a dot; the expected texts show
        // each string as given, with no reformatting.
        val discounted = Concession(orderCSId = "A12", concessionsItems = RealmList(popcorn, soda),
            totalPrice = "9.00", totalDiscount = "1,50", currency = "EUR")
        val plain = Concession(orderCSId = "A13", concessionsItems = RealmList(soda),
            totalPrice = "4.00", totalDiscount = "0,00", currency = "EUR")
        // As BSCommandFastFoodFragment builds and fills it.
        val adapter = FastfoodOrderAdapter(context, arrayListOf())
        // The adapter starts with an empty list and receives the orders through setItems, as the
        // fragment fills it; itemCount then counts the two orders.
        adapter.setItems(listOf(discounted, plain))
        assertEquals(2, adapter.itemCount)

        val first = bind(adapter, 0)
        assertEquals("Order no. A12", first.binding.commandNumberTextview.text.toString())
        // Each price is its string, a space, then the currency code, for example 9.00 and EUR
        // giving 9.00 EUR.
        assertEquals("9.00 EUR", first.binding.priceFastfoodTotalTextview.text.toString())
        assertEquals(View.VISIBLE, first.binding.priceFastfoodDiscountTextview.visibility)
        assertEquals("1,50 EUR", first.binding.priceFastfoodDiscountTextview.text.toString())

        // The order row gives its own RecyclerView an adapter over that order's items, which is
        // two for the first order.
        val items = first.binding.priceOrderFastfoodRecyclerview.adapter!!
        assertEquals(2, items.itemCount)
        // This nested row is bound by hand, like the outer rows, because no layout pass runs in
        // the test.
        val itemHolder = items.onCreateViewHolder(FrameLayout(context), items.getItemViewType(0))
        items.onBindViewHolder(itemHolder, 0)
        val itemBinding = (itemHolder as PriceOrderFastfoodViewHolder).binding
        assertEquals("Popcorn", itemBinding.fastfoodTitleTextview.text.toString())
        assertEquals("6.50 EUR", itemBinding.priceFastfoodTextview.text.toString())

        // "0,00" is no discount: the discount lines stay hidden.
        val second = bind(adapter, 1)
        // A discount of 0,00 hides both the discount amount and its label.
        assertEquals(View.GONE, second.binding.priceFastfoodDiscountTextview.visibility)
        assertEquals(View.GONE, second.binding.fastfoodDiscountTextview.visibility)
    }
}
