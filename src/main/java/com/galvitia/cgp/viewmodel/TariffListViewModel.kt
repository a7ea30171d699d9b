/*
 * Loads one cinema's detail and spreads it over RecyclerView adapters and LiveData values that
 * show or hide the ticket, service, additional-price and eCard sections. setCinemaIdAndLoadData
 * stores the cinema id and page, then starts loadPrices. loadPrices fetches the detail on the IO
 * scheduler and handles it on the main thread, where each onRetrieve…/set… helper fills one
 * adapter. cinemaId is shared state that findLegends reads during that pass, and parentFragment is
 * read when eCards or the cinepass subscribe button are handled, so setParentFragment should run
 * before data arrives. One subscription is kept, replaced on each load and disposed in onCleared.
 */
package com.galvitia.cgp.viewmodel

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.ui.adapter.CinepassListAdapter
import app.ui.adapter.EcardAdapter
import app.ui.adapter.LegendsAdapter
import app.adapter.ServiceListAdapter
import app.adapter.TariffAdditionalListAdapter
import app.adapter.TariffListAdapter
import app.data.realm.RealmDataSource
import com.galvitia.cgp.data.logic.AccountLogic
import com.galvitia.cgp.data.logic.CinemaDetailLogic
import com.galvitia.cgp.data.logic.CinemaDetailLogicImpl
import com.galvitia.cgp.data.logic.LanguageLogic
import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.model.db.CinePass
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.CinemaDetail
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.Legend
import com.galvitia.cgp.data.model.db.Price
import com.galvitia.cgp.data.model.db.ServiceCinema
import com.galvitia.cgp.ui.fragment.CinepassAllTariffsFragment
import com.galvitia.cgp.ui.fragment.EcardsAllTariffsFragment
import com.galvitia.cgp.utils.AppLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.kotlin.where
import logging.LogLevel
import logging.log
import net.cytenix.Pathe2.R
import java.util.ArrayList
import java.util.LinkedHashSet

/**
 * Several helpers cast cinemaDetailLogic to CinemaDetailLogicImpl, so any other CinemaDetailLogic
 * implementation makes a load throw ClassCastException.
 */
class TariffListViewModel(
    private val cinemaDetailLogic: CinemaDetailLogic,
    val accountLogic: AccountLogic,
    var mMarquageEventLogic: MarquageEventLogic,
    val languageLogic: LanguageLogic,
    val realmDataSource: RealmDataSource
) : BaseLiveDataViewModel() {

    /**
     * Set before each load because findLegends reads it while the response is handled.
     */
    private var cinemaId: String? = null
    /**
     * Only the latest load is kept here, so a reload or onCleared can cancel a request still
     * running.
     */
    private var subscription: Disposable? = null
    val tariffListAdapter = TariffListAdapter().apply {
        page = 0
        favorites = arrayListOf()
    }
    val tariffAdditionalListAdapter = TariffAdditionalListAdapter()
    val serviceListAdapter = ServiceListAdapter()
    var serviceSectionsVisibility = MutableLiveData<Int>()
    var ticketSectionsVisibility = MutableLiveData<Int>()
    val cinepassListAdapter = CinepassListAdapter().apply {
        filters = arrayListOf()
    }
    /**
     * Read when data arrives, so its type decides whether eCard clicks and cinepass subscribe
     * reach a fragment.
     */
    private var parentFragment: Fragment? = null
    val ecardsAllTariffsAdapter: EcardAdapter
    val legendsListAdapter = LegendsAdapter()
    val priceTerms: MutableLiveData<String> = MutableLiveData()
    val loadingVisibility: MutableLiveData<Int> = MutableLiveData()
    private val errorMessage: MutableLiveData<Int?> = MutableLiveData()
    val additionalPriceVisibility:  MutableLiveData<Int> = MutableLiveData()
    val ecardsVisibility:  MutableLiveData<Int> = MutableLiveData()
    private var ecardIdList = arrayListOf<Int>()
    private var ecardList = arrayListOf<Ecard>()

    init {
        // The adapter is built with this view model.
        ecardsAllTariffsAdapter = EcardAdapter(this)
    }

    /**
     * The id is stored before loading because favorites and cinepass filters are looked up by
     * this.cinemaId.
     */
    fun setCinemaIdAndLoadData(cinemaId: String, page: Int) {
        this.cinemaId = cinemaId
        tariffListAdapter.page = page
        loadPrices(cinemaId)
    }

    fun setParentFragment(fragment: Fragment) {
        this.parentFragment = fragment
        serviceListAdapter.fragment = fragment
    }

    fun getCinema(id: String): Cinema? {
        return realmDataSource.findCinemaById(id)
    }

    /**
     * Returns the eCards for this cinema and also stores them in ecardList. The order is national
     * eCards, then eCards flagged allCinemas, then the requested ids. addedIds is shared with
     * collectDistinctEcards and is checked by the loop, so the loop fetches each id at most once.
     * Loop results are copied with copyFromRealm because the Realm is closed when use ends.
     */
    private fun getEcardListFromIds(idList: List<Int>, cinemaDetail: CinemaDetail): List<Ecard> {
        ecardIdList.clear()
        ecardList.clear()
        // A Realm is opened from the implementation's configuration, so the cast is required.
        val dataSource = (cinemaDetailLogic as CinemaDetailLogicImpl).realmDataSource
        val ecards = ArrayList<Ecard>()
        val addedIds = LinkedHashSet<String>()
        try {
            Realm.getInstance(dataSource.realmConfiguration).use { realm ->
                // National and all-cinema eCards first, then the requested ids not added yet
                realm.where<Ecard>().equalTo("isNational", true).findAll()?.let {
                    RealmDataSource.collectDistinctEcards(realm, addedIds, ecards, it)
                }
                realm.where<Ecard>().equalTo("allCinemas", true).findAll()?.let {
                    RealmDataSource.collectDistinctEcards(realm, addedIds, ecards, it)
                }
                for (id in idList.map { it.toString() }) {
                    if (addedIds.add(id)) {
                        realm.where<Ecard>().equalTo("id", id).findFirst()?.let {
                            ecards.add(realm.copyFromRealm(it))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failure is only logged, and any eCards gathered before it still go through the
            // filter below.
            val message = "Erreur lors de la r\u00e9cup\u00e9ration des eCards : " + e.message
            AppLogger.logger?.log(LogLevel.ERROR, "RealmDataSource : $message")
        }

        // An eCard is kept only if it lists this cinema's id or is flagged allCinemas. A national
        // eCard with cinemas ["A"] and allCinemas false is dropped for cinema "B".
        val filtered = ecards.filter { ecard ->
            ecard.cinemas?.contains(cinemaDetail.id) == true ||
                    ecard.allCinemas
        }
        ecardList = ArrayList(filtered) // Assigner la liste filtrée
        return ecardList
    }

    /**
     * Both sections are hidden before anything else, so a null id leaves them hidden and starts no
     * request.
     */
    private fun loadPrices(cinemaId: String?) {
        this.ticketSectionsVisibility.value = View.GONE
        this.serviceSectionsVisibility.value = View.GONE
        if (cinemaId == null) return

        // Disposing the previous request stops an older response from overwriting a newer one.
        subscription?.dispose()
        // onRetrievePostListStart clears the error when the request is subscribed, and
        // onRetrievePostListFinish hides loading on both success and error. A null detail updates
        // nothing, so the sections stay hidden.
        subscription = cinemaDetailLogic.getCinemaDetail(cinemaId, languageLogic.language
        ).subscribeOn(Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()
        ).doOnSubscribe { onRetrievePostListStart() }
            .doOnTerminate { onRetrievePostListFinish() }
            .subscribe(
                { cinemaDetail ->
                    cinemaDetail?.let { detail ->
                        this.ticketSectionsVisibility.value =
                            if (detail.prices.isEmpty() && detail.additionalPrices.isEmpty()) View.GONE else View.VISIBLE

                        // Tickets are shown in ascending price order.
                        onRetrievePostListSuccess(detail.prices.sortedBy { it.price })
                        onRetrieveServiceListSuccess(detail.services)
                        onRetrieveAdditionalPriceListSuccess(detail.additionalPrices)
                        onRetrieveEcardListSuccess(detail.ecards, detail)
                        setCinepassList(detail.cinePass)
                        setLegendsList(detail.legends)
                        this.priceTerms.value = detail.priceTerms
                    }
                },
                { onRetrievePostListError() }
            )
    }

    /**
     * An empty list only hides the section and leaves the adapter's previous items in place.
     */
    private fun onRetrieveAdditionalPriceListSuccess(additionalPriceList: List<Price>) {
        if (additionalPriceList.isEmpty()) {
            additionalPriceVisibility.value = View.GONE
        } else {
            additionalPriceVisibility.value = View.VISIBLE

            // Parent prices are grouped with their children before the items are handed to the
            // adapter.
            val sortedPriceList: List<Price> = sortAdditionalPrice(additionalPriceList)
            tariffAdditionalListAdapter.items = sortedPriceList
            tariffAdditionalListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Hides the eCard section when no eCard survives the cinema filter. Otherwise it fills the
     * adapter.
     */
    private fun onRetrieveEcardListSuccess(
        eCardIdList: List<Int>,
        cinemaDetail: CinemaDetail
    ) {
        ecardIdList = ArrayList(eCardIdList)

        val eCardList = getEcardListFromIds(ArrayList(eCardIdList), cinemaDetail)
        if (eCardList.isEmpty()) {
            ecardsVisibility.value = View.GONE
        } else {
            ecardsVisibility.value = View.VISIBLE
            val parentFragment = parentFragment
            // A click listener is attached only when the parent is an EcardsAllTariffsFragment. It
            // is set before the items are refreshed.
            if (parentFragment != null && parentFragment is EcardsAllTariffsFragment) {
                ecardsAllTariffsAdapter.apply {
                    clickListener = parentFragment
                }
            }
            ecardsAllTariffsAdapter.apply {
                ecards = eCardList
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Hides loading and posts a string resource id for the error text.
     */
    private fun onRetrievePostListError() {
        loadingVisibility.value = View.GONE
        errorMessage.value = R.string.label_cinema_error_loading_date
    }

    private fun onRetrievePostListFinish() {
        loadingVisibility.value = View.GONE
    }

    /**
     * Resets the error at subscribe time so a past failure is not shown during a new load.
     */
    private fun onRetrievePostListStart() {
        errorMessage.value = null
    }

    /**
     * Favorites come from findLegends for the current cinemaId and are set together with the items
     * in one refresh.
     */
    private fun onRetrievePostListSuccess(priceList: List<Price>) {
        val tariffList = priceList.toList()
        val favorites = (cinemaDetailLogic as CinemaDetailLogicImpl).findLegends(cinemaId)

        tariffListAdapter.apply {
            items = tariffList
            this.favorites = favorites
            notifyDataSetChanged()
        }
    }

    /**
     * With an empty list the section is hidden, but the adapter keeps its previous services.
     */
    private fun onRetrieveServiceListSuccess(serviceList: List<ServiceCinema>) {
        serviceSectionsVisibility.value = if (serviceList.isEmpty()) View.GONE else View.VISIBLE

        val serviceListFiltered = serviceList.toList()
        if (serviceListFiltered.isNotEmpty()) {
            serviceListAdapter.services = serviceListFiltered
            serviceListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Disposing the subscription keeps a late response from writing into LiveData after the view
     * model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        subscription?.dispose()
    }

    /**
     * The cast throws ClassCastException if the parent is another fragment type. With no parent
     * set, nothing happens.
     */
    fun onSubscribeCinepassClicked() {
        val parentFragment = parentFragment as CinepassAllTariffsFragment?
        parentFragment?.onClickSubscribeCinepass()
    }

    /**
     * With a null list the adapter keeps its current content. Otherwise the cinepasses are
     * filtered by the same findLegends result used for tariffs.
     */
    private fun setCinepassList(cinePasses: List<CinePass>?) {
        cinePasses?.let {
            val favorites =
                (cinemaDetailLogic as CinemaDetailLogicImpl).findLegends(cinemaId)
            cinepassListAdapter.apply {
                this.cinepassList = cinePasses
                this.filters = favorites
                notifyDataSetChanged()
            }
        }
    }

    /**
     * With a null list the adapter keeps its current legends.
     */
    private fun setLegendsList(legends: List<Legend>?) {
        legends?.let {
            legendsListAdapter.apply {
                legendsList = legends
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Sorting by parent and then price puts parents (null parent sorts first) in price order. Each
     * child is then inserted right after the first entry whose id equals its parent. Because every
     * insert goes to index j + 1, children of one parent end up in reverse price order. For parent
     * P (id "a") with children at 3 and 7, the result is P, 7, 3. A child whose parent id matches
     * no entry is left out.
     */
    private fun sortAdditionalPrice(additionalPriceList: List<Price>): List<Price> {
        val sortedPriceList: MutableList<Price> =
            additionalPriceList.sortedWith(compareBy<Price>({ it.parent }, { it.price })).toMutableList()
        val parentsList = mutableListOf<Price>()
        val childList = mutableListOf<Price>()
        for (price in sortedPriceList) {
            if (price.parent == null)
                parentsList.add(price)
            else
                childList.add(price)
        }
        val result = parentsList.toMutableList()
        for (child in childList) {
            val parent = child.parent
            for (j in 0 until result.size) {
                if (parent == result[j].id) {
                    result.add(j + 1, child)
                    break
                }
            }
        }
        return result
    }
}
