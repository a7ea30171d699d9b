package com.galvitia.cgp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvitia.cgp.data.model.db.CinePass
import com.galvitia.cgp.data.model.db.Legend

/** One pass offer of a cinema's tariffs (view_cinepass_item), with the legends of the cinema. */
class CinepassViewModel : BaseLiveDataViewModel() {

    val cinepass = MutableLiveData<CinePass>()
    val legends = MutableLiveData<List<Legend>>()

    fun bind(cinepass: CinePass, legends: List<Legend>?) {
        this.cinepass.value = cinepass
        this.legends.value = legends ?: emptyList()
    }
}
