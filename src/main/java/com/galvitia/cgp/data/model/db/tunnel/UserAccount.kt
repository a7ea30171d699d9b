/*
 * Holds the signed-in user's account as a Realm object keyed by id, with nested subscription,
 * loyalty, newsletter and statistics objects. It also derives the next sign-up step. signUpAction
 * checks registered before emailVerified, so an account that is neither registered nor verified
 * gets REGISTER first and EMAIL only once it is registered.
 */
package com.galvitia.cgp.data.model.db.tunnel

import io.realm.RealmList
import com.galvitia.cgp.data.model.enums.AccountNextSignUpAction
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * The signed-in user's account: identity, communication choices, loyalty, subscription and
 * statistics. dateOfBirth is "dd-MM-yyyy"; cinemaVisited is the Vista reference of the last cinema
 * visited.
 */
open class UserAccount(
    @PrimaryKey
    var id: String = "",
    var email: String? = null,
    var salutation: String? = null,
    var firstname: String? = null,
    var infixname: String = "",
    var lastname: String? = null,
    var name: String = "",
    var dateOfBirth: String? = null,
    var zipCode: String? = null,
    var homePhone: String? = null,
    var mobilePhone: String? = null,
    var email_SHA256: String? = null,
    var registered: Boolean = true,
    var preferredLanguage: Boolean = false,
    var favoriteCinema: Boolean = false,
    var emailVerified: Boolean = false,
    var isFirstLogin: Boolean = false,
    var hasChange: Boolean? = null,
    var cardType: String = "",
    var currentCardNumber: String = "",
    var passType: String? = null,
    var cinepassType: String? = null,
    var pathepassSubscription: Boolean? = null,
    var subscription: Subscription? = null,
    var hasLoyalty: Boolean = false,
    var loyalty: Loyalty? = null,
    var loyaltyLevel: String? = null,
    var sendNewsletter: Boolean? = null,
    var mailCommunicationPathe: Boolean? = null,
    var pushCommunicationPathe: Boolean? = null,
    var optinCommunicationPathe: RealmList<String> = RealmList(),
    var newsletters: RealmList<Item> = RealmList(),
    var cityNewsletter: Item? = null,
    var cinemaVisited: String? = null,
    var statNbEventsSeen: Int? = null,
    var statNbMoviesRated: Int? = null,
    var statNbTimeSpent: Int? = null,
    var statTopFilmCategory: String? = null,
    var statFavoriteMovieCategory: RealmList<MovieCategory>? = RealmList()
) : RealmObject()

/** What the user still has to do to finish signing up: register first, then verify the email. */
val UserAccount.signUpAction: AccountNextSignUpAction
    get() = when {
        // Checked first, so an unregistered account gets REGISTER even when its email is
        // unverified as well. registered defaults to true, so a new UserAccount skips this step
        // unless the flag is set false.
        !registered -> AccountNextSignUpAction.REGISTER
        // Only reached for a registered account; with emailVerified also true the result is NONE.
        !emailVerified -> AccountNextSignUpAction.EMAIL
        else -> AccountNextSignUpAction.NONE
    }
