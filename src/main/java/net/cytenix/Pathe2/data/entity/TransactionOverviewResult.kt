/*
 * Holds one page of Gson-parsed transactions and derives filtered, newest-first views, treating a
 * null list as empty and comparing against the current time.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName

import org.threeten.bp.ZonedDateTime

/**
 * This is the result of an order/transaction request.
 */
data class TransactionOverviewResult(
    @SerializedName("page")
    val page: Int = 0,
    @SerializedName("pageSize")
    val pageSize: Int = 0,
    @SerializedName("total")
    val total: Int = 0,
    @SerializedName("entries")
    val transactions: List<TransactionOverview>? = null
) {
    /**
     * Transient, so Gson neither fills nor writes it; it stays null unless assigned.
     */
    @Transient
    var year: Int? = null

    fun getTransactionsWithState(state: TransactionOverview.Status) : List<TransactionOverview> {
        // Matches against the enum constant's name or its wire spelling (SerializedName), ignoring case.
        val wireState = TransactionOverview.Status::class.java.getField(state.name).getAnnotation(SerializedName::class.java)?.value
        var filtered = transactions?.filter { it.state.equals(state.name, true) || it.state.equals(wireState, true) }

        // Null end dates sort first, then unfinished shows, then finished ones, each by start
        // time; once reversed, finished shows lead with the latest start first.
        filtered = filtered?.sortedWith(compareBy (
            {
                val date = it.showEndDate
                if(date == null) null
                else !date.isAfter(ZonedDateTime.now())
            },
            {it.showTimeDate}
        ))

        return filtered?.reversed().orEmpty()
    }

    fun getActiveOrRateableTransactionsAsResult() : TransactionOverviewResult {
        val filtered = transactions
            ?.filter { it.isActiveOrRateable() }
            ?.sortedByDescending { it.showTimeDate }
            .orEmpty()

        // Copy keeps page, pageSize and total unchanged and resets year to null, since year is
        // outside the constructor.
        return copy(transactions = filtered)
    }

    fun getSortedPastTransactions() : List<TransactionOverview> {
        // Entries without a show time are dropped, and the result is newest first.
        val filtered = transactions
            ?.filter {  it.showTimeDate?.isBefore(ZonedDateTime.now()) ?: false }
            ?.sortedBy { it.showTimeDate }
            ?.reversed()
            .orEmpty()

        return filtered
    }

    /**
     * False for both a null and an empty list.
     */
    val isNotEmpty
    get() = !transactions.isNullOrEmpty()
}
