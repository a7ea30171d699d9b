/*
 * Models one card record from JSON, with several accepted spellings for each card type. Gson fills
 * the annotated properties. Two derived properties turn the dd-MM-yyyy start string into a Date
 * and then into a readable text. doesCardBlockEditingAccount combines the type with the active and
 * blocked flags into one yes/no rule.
 */
package net.cytenix.Pathe2.data.entity

import com.google.gson.annotations.SerializedName
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class Card {
  @SerializedName("id")
  var cardNumber: String? = null

  @SerializedName("name")
  var name: String? = null

  @SerializedName("displayName")
  var displayName: String? = null

  @SerializedName("cardType")
  var cardType: CardType = CardType.UNKNOWN

  @SerializedName("state")
  var state: State = State.INACTIVE

  @SerializedName("stateComment")
  var stateComment: String? = null

  @SerializedName("condition")
  var condition: String? = null

  @SerializedName("instruction")
  var instruction: String? = null

  @SerializedName("cardDescription")
  var cardDescription: String? = null

  @SerializedName("isActive")
  var isActive: Boolean = false

  @SerializedName("isLoyalty")
  var isLoyalty: Boolean = false

  @SerializedName("isBlocked")
  var isBlocked: Boolean = false

  @SerializedName("isMovieCard")
  var isMovieCard: Boolean = false

  @SerializedName("tickets")
  var tickets: Int = 0

  @SerializedName("points")
  var points: Int = 0

  @SerializedName("startDate")
  var startDateString: String? = null

  @SerializedName("expiryDate")
  var expiryDate: String? = null

  @SerializedName("balance")
  var balance: Int = 0

  @SerializedName("cardHolder")
  var cardHolder: CardHolder? = null

  @SerializedName("addons")
  var addOns: List<AddOn>? = null

  @SerializedName("terms")
  var terms: String? = null

  @SerializedName("displayState")
  var displayState: String? = null

  @SerializedName("passbookMovieCardUrl")
  var passbookMovieCardUrl: String? = null

  @SerializedName("qrCodeUrl")
  var qrCodeUrl: String? = null

  enum class State {
    @SerializedName("active") ACTIVE,
    @SerializedName("inactive") INACTIVE,
    @SerializedName("blocked") BLOCKED,
    @SerializedName("UNKNOWN") UNKNOWN
  }

  enum class CardType {
    /**
     * Gson matches the value and alternates exactly, so UnlimitedGold, unlimitedgold,
     * UNLIMITEDGOLD and unlimited_gold all give UNLIMITED_GOLD, while Unlimitedgold matches none
     * of them.
     */
    @SerializedName(
      value = "UnlimitedGold", alternate = [
        "unlimitedgold",
        "UNLIMITEDGOLD",
        "unlimited_gold"
      ]
    )
    UNLIMITED_GOLD,

    @SerializedName(value = "Unlimited", alternate = ["unlimited", "UNLIMITED"])
    UNLIMITED,

    @SerializedName(value = "MovieCard", alternate = ["moviecard", "MOVIECARD"])
    MOVIE_CARD,

    @SerializedName(value = "LoyaltyCard", alternate = ["loyaltycard", "LOYALTYCARD"])
    LOYALTY,

    @SerializedName("Family")
    FAMILY,

    @SerializedName("Explorer")
    EXPLORER,

    /*
     * Shall be used as a fallback for unknown/invalid values.
     */
    @SerializedName(value = "UNKNOWN")
    UNKNOWN
  }

  /**
   * True only for Unlimited or Unlimited Gold cards that are active or blocked. For example, an
   * inactive, unblocked UNLIMITED card gives false, and so does an active LOYALTY card.
   */
  fun doesCardBlockEditingAccount(): Boolean {
    return (cardType == CardType.UNLIMITED ||
      cardType == CardType.UNLIMITED_GOLD) && (isActive || isBlocked)
  }

  /**
   * Parsed again on every read. A null string gives null, and text without dashes, such as
   * 31/01/2020, is logged and gives null.
   */
  val startDate: Date?
    get() = startDateString?.let {
      try {
        // A new formatter is built on each call, so no formatter instance is shared; 05-03-2021
        // parses as 5 March 2021.
        SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).parse(it)
      } catch (e: ParseException) {
        Timber.e(e, "Error while parsing start date")
        null
      }
    }

  /**
   * Empty when startDate is null; otherwise 05-03-2021 becomes 5 March 2021, with the month name
   * in the device's default locale.
   */
  val startDateFormatted: String
    get() = startDate?.let {
      SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        .format(it)
    }.orEmpty()
}
