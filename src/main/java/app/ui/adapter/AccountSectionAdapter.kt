/*
 * Drives a RecyclerView for the account screen whose rows are fixed sections, each mapped to its
 * own view holder by a SectionTypeAccountPathe value. getItemCount builds the section order,
 * getItemViewType turns a position into that enum's value, and onCreateViewHolder turns the value
 * back into a holder, so getItemCount must run before the other two. onBindViewHolder then fills
 * each holder. The card-pass section uses the first card and the stored account, or the user found
 * through the view model's realm data source when there is no card. The banner uses fixed strings
 * and a drawable loaded through PicassoSingleton, and the subscription section nests a
 * SubscriptionListAdapter over the same cards.
 */
package app.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.utils.getFormattedTitle
import callback.ImageTransformCallback
import com.galvitia.cgp.CommonHelpers
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.enums.SectionTypeAccountPathe
import com.galvitia.cgp.databinding.AdapterMySubscriptionsBinding
import com.galvitia.cgp.databinding.ViewAdvantageViewholderBinding
import com.galvitia.cgp.databinding.ViewCardPassItem2Binding
import com.galvitia.cgp.ui.activity.ClickDispatcher
import com.galvitia.cgp.ui.activity.DiscoverClickListener
import com.galvitia.cgp.ui.fragment.MyAccountFragmentCommon
import com.galvitia.cgp.utils.AppLogger
import com.galvitia.cgp.viewmodel.TicketViewModel
import listener.AccountNavigationListener
import listener.CinepassLinkOpener
import net.cytenix.Pathe2.R
import com.galvitia.cgp.utils.CPGUtils
import app.ui.adapter.AdvantageBannerViewHolder

/**
 * Takes the cards and account shared by every section. At holder creation, cards decides whether
 * the card section is a pass, and the listeners are handed on to click handlers, holders and the
 * nested subscription adapter.
 */
class AccountSectionAdapter(
    private val fragmentManager: FragmentManager,
    private val fragment: MyAccountFragmentCommon,
    private val context: Context,
    private val cards: List<Card>?,
    private val extraItems: List<Any>?,
    private val viewModel: TicketViewModel,
    private val account: UserAccount?,
    private val navigationListener: AccountNavigationListener,
    private val openCinePassUrlListener: CinepassLinkOpener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Section order, indexed by adapter position. It is lateinit and only assigned in
     * getItemCount, so reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var showItem: ArrayList<SectionTypeAccountPathe>

    override fun getItemCount(): Int {
        // Rebuilt on every call, so the count is always 2: position 0 is the account card section
        // and position 1 is the advantage banner.
        showItem = arrayListOf()
        showItem.add(SectionTypeAccountPathe.SECTION_ACCOUNT_PATHE)
        showItem.add(SectionTypeAccountPathe.SECTION_ADVANTAGE)
        return showItem.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the enum's int value, which onCreateViewHolder maps back with fromInt. For
        // example, position 1 gives SECTION_ADVANTAGE.value, which gives an
        // AdvantageBannerViewHolder.
        return showItem[position].value
    }

    override fun onBindViewHolder(
        holderSection: RecyclerView.ViewHolder,
        position: Int
    ) {

        // Branches on the holder's class rather than on position, so whichever holder
        // onCreateViewHolder built for the view type decides what gets bound.
        when (holderSection) {
            is CardPassViewHolder -> {
               // Keeps this holder out of RecyclerView's reuse pool, so the many visibility and
               // style changes below are never carried into a binding for another position.
               holderSection.setIsRecyclable(false)
               // Looked up again on each bind. Its subscription drives bindSubscriptionState, and
               // when no card is shown it also supplies the displayed name.
               val user = viewModel.realmDataSource.findUserAccount()
               // The card section sits at position 0, so this is the first card. getOrNull gives
               // null instead of throwing when cards is empty.
               val card = cards?.getOrNull(position)
                val userHasSubscription = user?.subscription != null
                val binding = holderSection.binding
                val holderContext = holderSection.context
                // Both must hold for the pass layout. isPathePass was fixed when the holder was
                // created, from whether cards was non-empty at that time.
                if (card != null && holderSection.isPathePass) {
                    val holderAccount = holderSection.account
                    if (holderAccount != null) {
                        // Null parts are dropped and blank ones filtered out, then the rest are
                        // joined with spaces. For example, firstname "Anna", infixname "" and
                        // lastname "Berg" give "Anna Berg". If every part is null or blank, the
                        // account's name is shown instead.
                        val fullName = listOfNotNull(
                            holderAccount.firstname,
                            holderAccount.infixname,
                            holderAccount.lastname
                        ).filter { !it.isBlank() }.joinToString(" ")
                        // INVISIBLE keeps the plain name view's space in the layout, unlike the
                        // GONE used in the no-card path.
                        binding.textviewName.visibility = View.INVISIBLE
                        binding.userNameForNl.visibility = View.VISIBLE
                        binding.userNameForNl.text = if (fullName.isEmpty()) holderAccount.name else fullName

                        val addons = holderAccount.subscription?.addons ?: emptyList()
                        // Add-ons are split by exact value, so an add-on whose value is neither
                        // "CHILD" nor "ADULT" appears on neither line.
                        val childAddons = addons.filter { it.value == "CHILD" }
                        val adultAddons = addons.filter { it.value == "ADULT" }
                        binding.layoutUnlimitedNl.visibility = View.VISIBLE
                        val childText = childAddons.getFormattedTitle()
                        val adultText = adultAddons.getFormattedTitle()
                        if (adultAddons.isEmpty()) {
                            // Without adult add-ons the child add-ons take the adult line
                            val textUnlimitedAdult = binding.textUnlimitedAdult
                            // The kids line is not touched in this branch. With one child add-on
                            // and no adult ones, the child title appears on the adult line alone.
                            if (childAddons.size > 0) {
                                textUnlimitedAdult.text = childText
                                textUnlimitedAdult.visibility = View.VISIBLE
                            } else {
                                textUnlimitedAdult.visibility = View.INVISIBLE
                            }
                        } else {
                            val textUnlimitedKids = binding.textUnlimitedKids
                            if (childAddons.size > 0) {
                                textUnlimitedKids.text = childText
                                textUnlimitedKids.visibility = View.VISIBLE
                            } else {
                                textUnlimitedKids.visibility = View.INVISIBLE
                            }
                            val textUnlimitedAdult = binding.textUnlimitedAdult
                            if (adultAddons.size > 0) {
                                textUnlimitedAdult.text = adultText
                                textUnlimitedAdult.visibility = View.VISIBLE
                            } else {
                                textUnlimitedAdult.visibility = View.INVISIBLE
                            }
                        }
                        binding.headerQrCode.textviewTitleAccountPathe.setAllCaps(true)

                        // The profile photo card is only made visible when the card has a photo
                        // URL; otherwise its visibility stays as inflated.
                        val photoUrl = card.photoUrl
                        if (photoUrl != null) {
                            binding.cardViewProfilePhoto.visibility = View.VISIBLE
                            // Throws IllegalStateException when PicassoSingleton.instance is null, so it must be set
                            // before any card with a photo is bound.
                            PicassoSingleton.pendingInit = false
                            val picasso = PicassoSingleton.instance
                                ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
                            val requestCreator = picasso.load(photoUrl)
                            // The same default user picture is shown while loading and when the
                            // load fails.
                            requestCreator.placeholder(R.drawable.ic_user_pic_default)
                            requestCreator.error(R.drawable.ic_user_pic_default)
                            requestCreator.into(binding.imageViewProfilePicture, ImageTransformCallback(18))
                        }

                        // The subtitle is shown for every card type. The when below sets its text
                        // and styling, and types it does not list keep the text the layout
                        // provides.
                        binding.headerQrCode.textviewTitleSubCard.visibility = View.VISIBLE
                        // Matching is on exact strings, which is why "UNLIMITED GOLD" and
                        // "UNLIMITED_GOLD" are both listed. Subscription-style types call the
                        // holder's applySubscribedStyle, while club, white-card, pro and silver
                        // types set the battleshipGrey color directly, and the MOVIECARD types
                        // only change the text.
                        when (card.type) {
                            "PATHE FID", "PATHE_VIP", "PATHE_STAFF", "PATHE_MGMT" -> {
                                binding.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                                binding.headerQrCode.imageviewSubCard.setImageResource(R.drawable.ic_added_my_list_grey)
                                binding.headerQrCode.textviewTitleSubCard.setTextColor(holderContext.getColor(R.color.battleshipGrey))
                                binding.headerQrCode.textviewTitleSubCard.text = holderContext.getString(R.string.pathe_club)
                            }

                            "EXPLORER" -> {
                                binding.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                                holderSection.applySubscribedStyle()
                                binding.headerQrCode.textviewTitleSubCard.text = holderContext.getString(R.string.pass_explorer)
                            }

                            "CINEPASS_26", "CINEPASS", "PASS", "CINEPASS_DUO" -> {
                                binding.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                                holderSection.applySubscribedStyle()
                                binding.headerQrCode.textviewTitleSubCard.setText(R.string.text_card_cinepass_subscribe)
                            }

                            "MOVIECARD_20" -> binding.headerQrCode.textviewTitleSubCard.text =
                                holderContext.getString(R.string.label_MOVIECARD_20)

                            "MOVIECARD_21" -> binding.headerQrCode.textviewTitleSubCard.text =
                                holderContext.getString(R.string.label_MOVIECARD_21)

                            "MOVIECARD_25" -> binding.headerQrCode.textviewTitleSubCard.text =
                                holderContext.getString(R.string.label_MOVIECARD_25)

                            "MOVIECARD_50" -> binding.headerQrCode.textviewTitleSubCard.text =
                                holderContext.getString(R.string.label_MOVIECARD_50)

                            "UNLIMITED GOLD", "UNLIMITED_GOLD" -> {
                                binding.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                                holderSection.applySubscribedStyle()
                                binding.headerQrCode.textviewTitleSubCard.text = holderContext.getString(R.string.pass_unlimited_gold)
                            }

                            "IPL", "IPN" -> {
                                binding.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                                binding.headerQrCode.textviewTitleSubCard.setTextColor(holderContext.getColor(R.color.battleshipGrey))
                                binding.headerQrCode.textviewTitleSubCard.setText(R.string.white_card)
                            }

                            "PRO" -> {
                                binding.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                                binding.headerQrCode.textviewTitleSubCard.setTextColor(holderContext.getColor(R.color.battleshipGrey))
                                binding.headerQrCode.textviewTitleSubCard.setText(R.string.text_card_pro_des)
                            }

                            "UNLIMITED" -> {
                                binding.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                                holderSection.applySubscribedStyle()
                                binding.headerQrCode.textviewTitleSubCard.text = holderContext.getString(R.string.pass_unlimited)
                            }

                            "CINEPASS_SILVER" -> {
                                binding.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                                binding.headerQrCode.textviewTitleSubCard.setText(R.string.text_card_silver_cinepass_subscribe)
                                binding.headerQrCode.imageviewSubCard.setImageResource(R.drawable.ic_added_my_list_grey)
                                binding.headerQrCode.textviewTitleSubCard.setTextColor(holderContext.getColor(R.color.battleshipGrey))
                            }

                            "PATHE PASS" -> {
                                // Unlike the other subscription types, this case does not make the
                                // subtitle icon visible.
                                holderSection.applySubscribedStyle()
                                binding.headerQrCode.textviewTitleSubCard.text = holderContext.getString(R.string.pathe_pass)
                            }

                            "FAMILY" -> {
                                binding.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                                holderSection.applySubscribedStyle()
                                binding.headerQrCode.textviewTitleSubCard.text = holderContext.getString(R.string.pass_family)
                            }

                            else -> {}
                        }
                        // Only wired when an account is present. With a card but no account, this
                        // view gets no listener from this bind.
                        binding.textviewDisplayAdvantages.setOnClickListener(
                            ClickDispatcher(21, navigationListener, card)
                        )
                    }

                    // This and everything below runs for any card, whether or not the account was
                    // present.
                    binding.textviewNumberViewcardCinepass.text = card.getDisplayNumber()
                    val code = card.code
                    // The QR bitmap is only drawn, and the skeleton only swapped out, when the
                    // code has content. With a null or empty code, the skeleton stays as inflated.
                    if (!code.isNullOrEmpty()) {
                        CPGUtils.getBitmapImageQRCode(
                            holderContext,
                            R.dimen.qcode_prepay_width_height,
                            card.code,
                            binding.headerQrCode.imageviewQrcode
                        )
                        binding.headerQrCode.cardviewQrCode.visibility = View.VISIBLE
                        binding.headerQrCode.cardviewSkeletonQrCodeCard.visibility = View.GONE
                    }
                    // The QR image view is made visible and clickable even when no code was drawn
                    // into it.
                    binding.headerQrCode.imageviewQrcode.visibility = View.VISIBLE
                    // Tapping the QR code passes 0 as the listener's last argument, while the
                    // terms link below passes 1.
                    binding.headerQrCode.imageviewQrcode.setOnClickListener(CardClickListener(card, holderSection, 0))
                    holderSection.bindSubscriptionState(userHasSubscription, openCinePassUrlListener)

                    val description = card.description
                    if (!description.isNullOrEmpty()) {
                        binding.textviewCardTerms.text = description
                        // The assignment replaces all paint flags with the underline flag alone.
                        binding.texviewDisplayCardTerms.paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        binding.texviewDisplayCardTerms.setOnClickListener(CardClickListener(card, holderSection, 1))
                        // Both outcomes return, so the code below runs only when card is null or
                        // the holder is not a pass.
                        return
                    }
                    binding.textviewCardTerms.text = ""
                    binding.textviewCardTerms.visibility = View.GONE
                    binding.texviewDisplayCardTerms.visibility = View.GONE
                    return
                }

                // Fallback for no card or a non-pass holder: card-only views are hidden, and the
                // advantages link gets an AdvantagesClickListener that carries no card.
                binding.cardViewProfilePhoto.visibility = View.GONE
                binding.texviewDisplayCardTerms.visibility = View.GONE
                binding.textviewLoyaltyPts.visibility = View.GONE
                binding.textviewNumberViewcardCinepass.visibility = View.INVISIBLE
                binding.textviewDisplayAdvantages.setOnClickListener(AdvantagesClickListener(navigationListener, 0))
                holderSection.bindSubscriptionState(userHasSubscription, openCinePassUrlListener)
                // Without a user found in the data source, the name views keep their layout
                // defaults.
                if (user != null) {
                    try {
                        // Uses the same name rule as the card path, but on the stored user. Any
                        // exception while building or setting the name is logged instead of
                        // thrown, and nothing is logged when AppLogger.logger is null.
                        val fullName = listOfNotNull(
                            user.firstname,
                            user.infixname,
                            user.lastname
                        ).filter { !it.isBlank() }.joinToString(" ")
                        binding.textviewName.visibility = View.GONE
                        binding.userNameForNl.visibility = View.VISIBLE
                        binding.userNameForNl.text = if (fullName.isEmpty()) user.name else fullName
                    } catch (e: Exception) {
                        val message = CommonHelpers.formatMessage("ex: ", "message", e)
                        AppLogger.logger?.error("bindDataForCardPass : $message")
                    }
                }
            }

            is AdvantageBannerViewHolder -> {
                val card = cards?.firstOrNull()
                val advantageBinding = holderSection.binding
                // The banner's texts all come from fixed string resources.
                advantageBinding.textviewThisMoment.text =
                    holderSection.context.getString(R.string.experience_with_club_pathe)
                advantageBinding.textviewAdvantageTitle.text =
                    holderSection.context.getString(R.string.save_for_cool)
                val textviewDiscover = advantageBinding.textviewDiscover
                textviewDiscover.visibility = View.VISIBLE
                textviewDiscover.text = textviewDiscover.context.getString(R.string.discover_club_pathe)
                textviewDiscover.setOnClickListener(DiscoverClickListener(textviewDiscover, 16))
                advantageBinding.advantageBanner.foreground = null
                // Throws IllegalStateException when PicassoSingleton.instance is null, as in the card branch.
                PicassoSingleton.pendingInit = false
                val picasso = PicassoSingleton.instance
                    ?: throw IllegalStateException("PicassoSingleton n'a pas \u00e9t\u00e9 initialis\u00e9 ! Appelle init(context) dans Application.")
                // Loads a bundled drawable instead of a URL, with a skeleton placeholder, no error
                // image and no callback.
                val requestCreator = picasso.load(R.drawable.recognition_nl)
                requestCreator.placeholder(R.drawable.background_skeleton_poster)
                requestCreator.into(advantageBinding.advantageBanner, null)
            }

            is SubscriptionViewHolder -> {
                val subscriptionBinding = holderSection.binding
                // The title text is set and then hidden, so it never shows while this section is
                // bound.
                subscriptionBinding.textviewListcategorieTitle.text =
                    holderSection.context.getText(R.string.label_ticket_my_subscription)
                subscriptionBinding.textviewListcategorieTitle.visibility = View.GONE
                val recyclerViewSubscriptions = subscriptionBinding.recyclerViewSubscriptions
                // A new nested adapter and layout manager are created on every bind, over the same
                // cards and account as the outer list.
                recyclerViewSubscriptions.adapter = SubscriptionListAdapter(
                    recyclerViewSubscriptions.context,
                    cards,
                    account,
                    navigationListener,
                    openCinePassUrlListener
                )
                recyclerViewSubscriptions.layoutManager =
                    LinearLayoutManager(recyclerViewSubscriptions.context, LinearLayoutManager.VERTICAL, false)
                recyclerViewSubscriptions.visibility = View.VISIBLE
                // Disabling nested scrolling lets the inner list move with the outer one instead
                // of scrolling on its own.
                recyclerViewSubscriptions.isNestedScrollingEnabled = false
            }

        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Reverses getItemViewType, and the holder class chosen here decides which branch of
        // onBindViewHolder runs.
        val sectionType = SectionTypeAccountPathe.fromInt(viewType)
        val _component = viewModel
        // Inflates with the adapter's context rather than the parent's.
        val inflater = LayoutInflater.from(context)
        return when (sectionType) {
            SectionTypeAccountPathe.SECTION_ACCOUNT_PATHE -> {
                // isPathePass is computed once here from cards, so a holder created while cards is
                // null or empty binds the no-card path.
                CardPassViewHolder(
                    fragmentManager,
                    ViewCardPassItem2Binding.inflate(inflater, parent, false),
                    context,
                    isPathePass = !cards.isNullOrEmpty(),
                    account = account,
                    viewModel = _component
                )
            }

            SectionTypeAccountPathe.SECTION_ADVANTAGE -> {
                AdvantageBannerViewHolder(
                    ViewAdvantageViewholderBinding.inflate(inflater, parent, false),
                    context, viewModel
                )
            }

            // MY_SUBSCRIPTION, and any other value that fromInt returns, gets a
            // SubscriptionViewHolder.
            SectionTypeAccountPathe.MY_SUBSCRIPTION -> SubscriptionViewHolder(
                AdapterMySubscriptionsBinding.inflate(inflater, parent, false),
                context
            )

            else -> SubscriptionViewHolder(
                AdapterMySubscriptionsBinding.inflate(inflater, parent, false),
                context
            )
        }

    }
}
