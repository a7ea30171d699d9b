/*
 * Picks which e-cards to show from the local Realm database and returns them in a priority order.
 * National cards come first, then local cards tied to a favorite cinema, then cards valid in all
 * cinemas, then cards with a nearby cinema. Each method that reads Realm directly opens its own
 * instance and closes it at the end of a use block. The class also looks up a cinema by id and
 * reports whether a pass card of certain types is stored.
 */
package com.galvitia.cgp.viewmodel

import app.data.realm.RealmDataSource
import com.galvitia.cgp.utils.rx.SchedulerProvider

import com.galvitia.cgp.data.logic.MarquageEventLogic
import com.galvitia.cgp.data.model.db.Cinema
import com.galvitia.cgp.data.model.db.Ecard
import com.galvitia.cgp.data.model.db.tunnel.Card

import io.realm.Realm

class EcardsViewModel(realmDataSource: RealmDataSource, schedulerProvider: SchedulerProvider, mMarquageEventLogic: MarquageEventLogic) : CPGBaseViewModel(schedulerProvider) {
    val mMarquageEventLogic=mMarquageEventLogic
    val realmDataSource=realmDataSource


    /**
     * Resolves each stored favorite's refHubble to a cinema and collects that cinema's id.
     * Favorites with no ref or no matching cinema are skipped, and two favorites resolving to the
     * same cinema add its id twice.
     */
    private fun getFavoriteCinemas(): List<String> {
        val favoriteCinemas = mutableListOf<String>()
        realmDataSource.findAllCinemaFavorites().forEach { cinemaFavorite ->
            cinemaFavorite.refHubble?.let { refId ->
                realmDataSource.findCinemaByFavoriteRef(refId)?.let { cinema ->
                    favoriteCinemas.add(cinema.id)
                }
            }
        }
        return favoriteCinemas
    }
    /**
     * mutableMapOf keeps insertion order, so the order of the steps below sets the order of the
     * result, and putIfAbsent keeps the first place a card was given. Local cards that match no
     * favorite go into fullAccessMap and are checked again in the later steps.
     */
    fun getAllEcardSorted() : List<Ecard>{
        val listOfMyFavoriteCinemas = getFavoriteCinemas()
        val listOfCardsToReturn = mutableMapOf<String, Ecard>()
        val localAccessMap = mutableMapOf<String, Ecard>()
        val fullAccessMap = mutableMapOf<String, Ecard>()
        Realm.getInstance(realmDataSource.realmConfiguration).use { realm ->
            val allEcardAvailables = realm.where(Ecard::class.java).findAll()
            // The copies are detached from Realm, so they stay readable after use closes the
            // instance.
            val unmanagedlist = realm.copyFromRealm(allEcardAvailables)
            //separate cards between national and locals accessibility
            for (ecard in unmanagedlist){
                // Cards are keyed by id, so a repeated id keeps the last card read.
                if (ecard.isNational) {
                    listOfCardsToReturn[ecard.id] = ecard
                } else {
                    localAccessMap[ecard.id] = ecard
                }
            }
            //Is one of the card's cinemas a favorite ?


            for ((id, card) in localAccessMap) {
                var isFavorite = false
                card.cinemas?.let { cinemas ->
                    if (!cinemas.isNullOrEmpty()) {
                        var i = 0
                        // The loop stops at the first match. A card with null or empty cinemas is
                        // never a favorite and falls to fullAccessMap.
                        while (i < cinemas.size && !isFavorite) {
                            if (listOfMyFavoriteCinemas.contains(cinemas[i])) {
                                isFavorite = true
                            }
                            i++
                        }
                    }
                }
                if (isFavorite) {
                    listOfCardsToReturn.putIfAbsent(id, card)
                } else {
                    fullAccessMap.putIfAbsent(id, card)
                }
            }


            //Step 3
            for ((id, card) in fullAccessMap) {
                // A card valid in all cinemas is added whatever the user's location.
                if (card.allCinemas) {
                    listOfCardsToReturn.putIfAbsent(id, card)
                }
            }

            //Step 4
            //Get locations
            var cinemasNear = realmDataSource.findNearbyCinemas(6)
            val settings = realmDataSource.findSettings()
            // If no settings are stored, the location step is skipped and no card is added for
            // being nearby.
            settings?.let {
                val maxGeolocCinemas = settings.maxGeolocCinemas
                // Example: five nearby cinemas and a limit of 3 give subList(0, 3), keeping the
                // first three.
                if (cinemasNear.count() > maxGeolocCinemas) {
                    cinemasNear = cinemasNear.subList(0, maxGeolocCinemas)
                }
                val cinemasNearId = cinemasNear.map { it.id }.toSet()
                val result = mutableMapOf<String, Ecard>()
                //Cards with a nearby cinema are returned, the others are kept apart
                for ((id, card) in fullAccessMap) {
                    var isNearby = false
                    card.cinemas?.let {
                        if (!it.isNullOrEmpty()) {
                            var i = 0
                            while (i < it.size && !isNearby) {
                                if (cinemasNearId.contains(it[i])) {
                                    isNearby = true
                                }
                                i++
                            }
                        }
                    }
                    if (isNearby) {
                        // A card already added for allCinemas is not added twice, because
                        // putIfAbsent leaves the existing entry.
                        listOfCardsToReturn.putIfAbsent(id, card)
                    } else {
                        result.putIfAbsent(id, card)
                    }
                }
            }

        }



        // The list follows insertion order: national, favorite, all-cinema, then nearby cards.
        return listOfCardsToReturn.values.toList()

    }

    /**
     * Delegates to the data source and returns null when no cinema has this id.
     */
    fun getCinema(id : String): Cinema? {
        return this.realmDataSource.findCinemaById(id)
    }

    /**
     * The or() chain matches a Card whose type equals any one of the listed strings. The Realm
     * instance is closed by use once the answer is known.
     */
    fun hasCinepass() : Boolean
    {
        return Realm.getInstance(this.realmDataSource.realmConfiguration).use { realm ->
        val allCards = realm.where(Card::class.java)
            .equalTo("type","CINEPASS")
            .or().equalTo("type","CINEPASS_26")
            .or().equalTo("type","CINEPASS_DUO")
            .or().equalTo("type","CINEPASS_SILVER")
            .or().equalTo("type","IPL")
            .or().equalTo("type","IPN")
            .or().equalTo("type","PRO")

            // findFirst returns null when no card matches, giving false.
            allCards.findFirst() != null
        }

    }
}
