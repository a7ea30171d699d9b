/*
 * Holds one callback per caseIndex for TicketLogicImpl and is invoked with the raw emission. Cases
 * 1, 3 and 5 log a Throwable and return Unit. Cases 2, 4 and the default convert API responses,
 * store them through the owner's realmDataSource and return the converted list. Case 0 turns a JWT
 * resource into either a Google Pay call or a LiveData.
 */
package com.galvitia.cgp.data.logic

import androidx.lifecycle.liveData

import bindings.ViewBindings

import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.Resource
import com.galvitia.cgp.data.model.TicketPayJwt
import com.galvitia.cgp.data.model.api.request.GooglePayBody
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.CardResponse
import com.galvitia.cgp.data.model.db.tunnel.Offer
import com.galvitia.cgp.data.model.db.tunnel.mapToCard
import com.galvitia.cgp.data.model.db.tunnel.mapToCardList
import com.galvitia.cgp.data.model.db.tunnel.mapToPrepaidList
import com.galvitia.cgp.utils.AppLogger

import io.realm.RealmList

import keys.SecretKeys

import kotlinx.coroutines.Dispatchers

import realm.ListTransaction
import app.data.realm.RealmCommandBase

class ResponseDispatcher(
    val owner: TicketLogicImpl,
    val caseIndex: Int
) : (Any?) -> Any? {

    /**
     * The declared return type Any lets each branch return a different kind of value: a repository
     * result, a LiveData, Unit or a list.
     */
    override fun invoke(p1: Any?): Any {
        val logic: TicketLogicImpl = owner

        return when (caseIndex) {

            0 -> {
                // The generic argument is erased at runtime, so only the Resource class itself is
                // checked here.
                val ebillietJWTRessource = p1 as Resource<TicketPayJwt>
                when (ebillietJWTRessource.status) {
                    Resource.Status.SUCCESS -> {
                        val apiKey = ViewBindings.asString(SecretKeys.apiKey)
                        // If data is null, GooglePayBody is built with a null jwt and is still
                        // passed to googlePay.
                        logic.paymentRepository.googlePay(GooglePayBody(ebillietJWTRessource.data?.jwt), apiKey)
                    }

                    Resource.Status.ERROR ->
                        liveData<Resource<TicketPayJwt>>(Dispatchers.IO) {
                            JwtErrorEmitter(ebillietJWTRessource).emit(this)
                        }

                    Resource.Status.LOADING ->
                        liveData<Resource<TicketPayJwt>> { emit(Resource.loading(null)) }

                    Resource.Status.NOT_MODIFIED ->
                        liveData<Resource<TicketPayJwt>> { emit(Resource.notModified()) }
                }
            }

            1 -> {
                // Cases 1 and 3 behave identically. Each logs through the optional logger, prints
                // the stack trace and returns Unit so the branch still yields a value.
                val it = p1 as Throwable
                val tag = logic.tag
                AppLogger.logger?.error("$tag : getCardssList error")
                it.printStackTrace()
                Unit
            }

            2 -> {
                // The converted cards are saved synchronously before their count is logged, so the
                // returned list is already stored when the caller receives it.
                val cards = (p1 as List<CardResponse>)
                    .mapToCardList()
                logic.realmDataSource.executeTransaction(ListTransaction(cards, 14))
                val tag = logic.tag
                val message = CommonHelpers.concatIntString(cards.size, "cards size ", "message")
                val logger = AppLogger.logger
                if (logger != null) {
                    CommonHelpers.logDebugMessage(tag, " : ", message, logger)
                }
                cards
            }

            3 -> {
                val it = p1 as Throwable
                val tag = logic.tag
                AppLogger.logger?.error("$tag : getCardssList error")
                it.printStackTrace()
                Unit
            }

            4 -> {
                // The command built with 13 runs synchronously first. Only then is the async save
                // of the new prepaids queued, so that write starts after the command has finished.
                val prepaids = (p1 as List<*>).mapToPrepaidList()
                val realmDataSource = logic.realmDataSource
                realmDataSource.executeTransaction(
                    RealmCommandBase(13)
                )
                realmDataSource.executeTransactionAsync(ListTransaction(prepaids, 3))
                prepaids
            }

            5 -> {
                val it = p1 as Throwable
                val tag = logic.tag
                // The log text is built from the throwable's message, which may be null.
                val message = CommonHelpers.messageFor(it.message, "getPrepaidsList error ")
                val logger = AppLogger.logger
                if (logger != null) {
                    CommonHelpers.logErrorMessage(tag, " : ", message, logger)
                }
                it.printStackTrace()
                Unit
            }

            else -> {
                // Any caseIndex outside 0 to 5, negative ones included, lands here and expects a
                // single CardResponse.
                val offers: RealmList<Offer> =
                    (p1 as CardResponse).mapToCard().offersList

                // mapNotNull drops null offers, so cardList can be shorter than offers. For
                // example, 3 offers with one null produce two cards.
                val cardList = offers.mapNotNull { offer ->
                    offer?.let {
                        // Only the first expiry entry of the offer is used
                        val exp = if (offer.expiryPointsList.size > 0) offer.expiryPointsList[0] else null

                        val expiryDate = exp?.expireOn
                        // With no expiry entry, expiryDate stays null and expiryPoints defaults to
                        // 0.
                        val pointsToExpire = exp?.pointsExpiring ?: 0

                        Card(
                            id = offer.offerId,
                            title = offer.number,
                            number = offer.number,
                            expiryDate = expiryDate,
                            code = offer.code,
                            type = offer.type,
                            active = offer.active,
                            expiryPoints = pointsToExpire
                        )
                    }
                }

                // Each card receives the whole offers list, not just its own offer. In the example
                // above, both cards hold all 3 entries, the null one included.
                cardList.forEach {
                    it.offersList = offers
                }

                logic.realmDataSource.executeTransaction(ListTransaction(cardList, 14))
                val tag = logic.tag
                // The logged count is offers.size, so it includes null offers that produced no
                // card.
                val message = CommonHelpers.concatIntString(offers.size, "offers size ", "message")
                val logger = AppLogger.logger
                if (logger != null) {
                    CommonHelpers.logDebugMessage(tag, " : ", message, logger)
                }
                cardList.toList()
            }
        }
    }

}
