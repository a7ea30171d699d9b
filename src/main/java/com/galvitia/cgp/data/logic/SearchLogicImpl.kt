package com.galvitia.cgp.data.logic

import com.galvitia.cgp.data.model.api.SearchItemResponse
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.News
import com.galvitia.cgp.data.model.db.Show
import com.galvitia.cgp.data.model.db.toImage
import com.galvitia.cgp.data.remote.ApiHelper
import com.galvitia.cgp.utils.rx.SchedulerProvider

/**
 * The search of the explorer screen: the account API and schedulers that its requests use.
 */
class SearchLogicImpl(
    schedulerProvider: SchedulerProvider,
    val apiHelper: ApiHelper,
) : BaseLogic(schedulerProvider), SearchLogic {

    /**
     * The results of the full search as the screens show them: a film ("show"/"film") as a Show,
     * a cinema as a Cinema, anything else (news, offers...) as a News of its type.
     */
    fun toSearchResults(results: Any?): List<Any> =
        (results as? List<*>).orEmpty().filterIsInstance<SearchItemResponse>().map { item ->
            when (item.type) {
                "show", "film" -> Show().apply {
                    id = item.id
                    name = item.name ?: item.title ?: ""
                    slug = item.slug
                    backdrop = item.backdrop?.toImage()
                }
                "cinema" -> Cinema(id = item.id, name = item.name ?: item.title ?: "")
                else -> News(
                    id = item.id,
                    title = item.title ?: item.name,
                    image = item.backdrop?.toImage(),
                    url = item.url,
                    type = item.type,
                    dateType = item.dateType,
                    releaseStartDate = item.releaseStartDate,
                    releaseEndDate = item.releaseEndDate
                )
            }
        }
}
