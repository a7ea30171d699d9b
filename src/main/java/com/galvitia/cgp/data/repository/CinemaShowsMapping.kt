package com.galvitia.cgp.data.repository

import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.model.db.technoShowResponseListToTechnoShows
import io.reactivex.Observable
import kotlin.jvm.internal.Ref

/**
 * The remote side of the fetch of the shows of technology [idTechno] in cinema [idCinema]: the
 * answer of [url] as a Resource, its error when the call fails. [kind] is 0, the only kind there is.
 */
class CinemaShowsMapping(
    private val repository: DataRepository,
    private val url: Ref.ObjectRef<String>,
    private val language: String,
    private val idTechno: String,
    private val idCinema: String,
    private val kind: Int
) : () -> Observable<Any> {

    override fun invoke(): Observable<Any> =
        repository.remoteDataSource.apiService.getTechnoCinemaShowsApi(url.element, language)
            .map<Any> { response ->
                val body = response.body()
                if (response.isSuccessful && body != null) {
                    Resource.success(body.technoShowResponseListToTechnoShows(idTechno, idCinema))
                } else {
                    Resource.error<Any>(" " + response.code() + " " + response.message())
                }
            }
            .onErrorReturn { error -> Resource.error<Any>(error.message ?: error.toString()) }
}
