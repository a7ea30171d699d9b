/*
 * Describes the account as the account service sends it, every field nullable, with the nested
 * subscription, loyalty, newsletter and statistics payloads, and turns it into the Realm
 * UserAccount. userAccountResponseToUserAccount replaces missing scalars with defaults, copies
 * each list into a new RealmList and rebuilds each nested response as its Realm type. Nested
 * objects stay null when missing. A response holding only id "u1" gives registered true,
 * emailVerified false, empty name, infixname, cardType and currentCardNumber, and empty opt-in,
 * newsletter and category lists. Its signUpAction is then EMAIL.
 */
package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmList

/** The account as the account service sends it; see userAccountResponseToUserAccount. */
open class UserAccountResponse(
    var id: String? = null,
    var email: String? = null,
    var salutation: String? = null,
    var firstname: String? = null,
    var infixname: String? = null,
    var lastname: String? = null,
    var name: String? = null,
    var dateOfBirth: String? = null,
    var zipCode: String? = null,
    var homePhone: String? = null,
    var mobilePhone: String? = null,
    var email_SHA256: String? = null,
    var registered: Boolean? = null,
    var preferredLanguage: Boolean? = null,
    var favoriteCinema: Boolean? = null,
    var emailVerified: Boolean? = null,
    var isFirstLogin: Boolean? = null,
    var hasChange: Boolean? = null,
    var cardType: String? = null,
    var currentCardNumber: String? = null,
    var passType: String? = null,
    var cinepassType: String? = null,
    var pathepassSubscription: Boolean? = null,
    var subscription: SubscriptionResponse? = null,
    var hasLoyalty: Boolean? = null,
    var loyalty: LoyaltyResponse? = null,
    var loyaltyLevel: String? = null,
    var sendNewsletter: Boolean? = null,
    var mailCommunicationPathe: Boolean? = null,
    var pushCommunicationPathe: Boolean? = null,
    var optinCommunicationPathe: List<String>? = null,
    var newsletters: List<ItemResponse>? = null,
    var cityNewsletter: ItemResponse? = null,
    var cinemaVisited: String? = null,
    var statNbEventsSeen: Int? = null,
    var statNbMoviesRated: Int? = null,
    var statNbTimeSpent: Int? = null,
    var statTopFilmCategory: String? = null,
    var statFavoriteMovieCategory: List<MovieCategoryResponse>? = null
)

/**
 * An entry as sent; it becomes an Item both in the newsletters list and as cityNewsletter, with id
 * and name unchanged.
 */
open class ItemResponse(
    var id: String = "",
    var name: String? = null
)

/**
 * Copied into a MovieCategory. A null statFavoriteMovieCategory gives an empty list, not null.
 */
open class MovieCategoryResponse(
    var name: String? = null,
    var percentage: Double = 0.0
)

/**
 * Becomes a Subscription whose addons are a new RealmList, empty when addons is null; id and type
 * are copied even when null.
 */
open class SubscriptionResponse(
    var id: String? = null,
    var type: String? = null,
    var addons: List<AddonResponse>? = null
)

/**
 * Copied into an Addon with value and title unchanged, in the order sent.
 */
open class AddonResponse(
    var value: String? = null,
    var title: String? = null
)

/**
 * Becomes a Loyalty with the same id; a null points gives a Loyalty whose points are null.
 */
open class LoyaltyResponse(
    var id: String = "",
    var points: PointsResponse? = null
)

/**
 * Becomes a PointsObject; remaining is copied even when null, and a null expiration stays null.
 */
open class PointsResponse(
    var remaining: Int? = null,
    var expiration: ExpirationResponse? = null
)

/**
 * Becomes an ExpirationObject with date and number unchanged.
 */
open class ExpirationResponse(
    var date: String = "",
    var number: Int? = null
)

/** The account to store: missing values take the account's defaults, lists become RealmLists. */
fun userAccountResponseToUserAccount(response: UserAccountResponse): UserAccount =
    UserAccount(
        id = response.id ?: "",
        email = response.email,
        salutation = response.salutation,
        firstname = response.firstname,
        infixname = response.infixname ?: "",
        lastname = response.lastname,
        name = response.name ?: "",
        dateOfBirth = response.dateOfBirth,
        zipCode = response.zipCode,
        homePhone = response.homePhone,
        mobilePhone = response.mobilePhone,
        email_SHA256 = response.email_SHA256,
        registered = response.registered ?: true,
        preferredLanguage = response.preferredLanguage ?: false,
        favoriteCinema = response.favoriteCinema ?: false,
        emailVerified = response.emailVerified ?: false,
        isFirstLogin = response.isFirstLogin ?: false,
        hasChange = response.hasChange,
        cardType = response.cardType ?: "",
        currentCardNumber = response.currentCardNumber ?: "",
        passType = response.passType,
        cinepassType = response.cinepassType,
        pathepassSubscription = response.pathepassSubscription,
        subscription = response.subscription?.let { s -> Subscription(s.id, s.type, RealmList<Addon>().apply { s.addons?.forEach { add(Addon(it.value, it.title)) } }) },
        hasLoyalty = response.hasLoyalty ?: false,
        loyalty = response.loyalty?.let { l -> Loyalty(l.id, l.points?.let { p -> PointsObject(p.remaining, p.expiration?.let { e -> ExpirationObject(e.date, e.number) }) }) },
        loyaltyLevel = response.loyaltyLevel,
        sendNewsletter = response.sendNewsletter,
        mailCommunicationPathe = response.mailCommunicationPathe,
        pushCommunicationPathe = response.pushCommunicationPathe,
        optinCommunicationPathe = RealmList<String>().apply { response.optinCommunicationPathe?.let { addAll(it) } },
        newsletters = RealmList<Item>().apply { response.newsletters?.forEach { add(Item(it.id, it.name)) } },
        cityNewsletter = response.cityNewsletter?.let { Item(it.id, it.name) },
        cinemaVisited = response.cinemaVisited,
        statNbEventsSeen = response.statNbEventsSeen,
        statNbMoviesRated = response.statNbMoviesRated,
        statNbTimeSpent = response.statNbTimeSpent,
        statTopFilmCategory = response.statTopFilmCategory,
        statFavoriteMovieCategory = RealmList<MovieCategory>().apply { response.statFavoriteMovieCategory?.forEach { add(MovieCategory(it.name, it.percentage)) } }
    )
