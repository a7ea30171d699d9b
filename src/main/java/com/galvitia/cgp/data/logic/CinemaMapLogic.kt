package com.galvitia.cgp.data.logic

import androidx.credentials.h_2
import com.bumptech.glide.d_2
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.utils.MapConstants
import com.google.android.gms.maps.model.LatLng
import io.reactivex.internal.operators.observable.v_2
import com.galvitia.cgp.utils.rx.SchedulerProvider

class CinemaMapLogic(
    schedulerProvider: SchedulerProvider,
    private val apiHelper: ApiHelper,
) : h_2(schedulerProvider), CinemaMapLogicContract {

    /**
     * Fetch Cinema Locations
     */
    override fun fetchCinemaLocations(): v_2<*, *> {
        val defaultLocation: LatLng = MapConstants.DEFAULT_LOCATION
        val cinemas = d_2.w(apiHelper.getCinemas(), schedulerProvider)
        val mapper = LambdaFunctionAdapter(LogicLambdas(13), 25)
        return v_2(cinemas, mapper, 1)
    }
}
