/*
 * Exposes a cinema service's image, resolved through auto, as LiveData.
 */
package com.galvitia.cgp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.galvitia.cgp.data.model.db.ServiceCinema
import com.galvitia.cgp.data.model.db.auto

class ServiceViewModel : BaseLiveDataViewModel() {

    val urlImage = MutableLiveData<Any?>()

    fun bind(service: ServiceCinema) {
        // Setting value directly must happen on the main thread.
        urlImage.value = service.image?.auto
    }

}
