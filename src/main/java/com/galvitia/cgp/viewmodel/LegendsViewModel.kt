package com.galvitia.cgp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.galvitia.cgp.data.model.db.Legend

/** One entry of a cinema's price legend (view_legend_item): its mark and what it means. */
class LegendsViewModel : BaseLiveDataViewModel() {

    private val number = MutableLiveData<String>()
    private val label = MutableLiveData<String>()

    fun getNumber(): LiveData<String> = number

    fun getLabel(): LiveData<String> = label

    /** A legend without its own mark is numbered by its place in the list, from 1. */
    fun bind(legend: Legend, position: Int) {
        number.value = legend.key.ifEmpty { (position + 1).toString() }
        label.value = legend.value
    }
}
