package com.galvitia.cgp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvitia.cgp.data.model.db.Price

/** One row of a cinema's price list (view_price_item, view_price_additional_item). */
class PriceViewModel : BaseLiveDataViewModel() {

    val price = MutableLiveData<Price>()
    val selected = MutableLiveData<Boolean>()
    val viewType = MutableLiveData<Int>()
    /** The additional prices that hang under this one (their parent is its id). */
    val extraPrices = MutableLiveData<List<Price>>()

    fun bind(price: Price, selected: Boolean, viewType: Int, extraPrices: List<Price>?) {
        this.price.value = price
        this.selected.value = selected
        this.viewType.value = viewType
        this.extraPrices.value = extraPrices?.filter { it.parent == price.id } ?: emptyList()
    }
}
