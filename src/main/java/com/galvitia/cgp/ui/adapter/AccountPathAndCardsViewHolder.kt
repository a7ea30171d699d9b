/*
 * Binds one account-pass row of a RecyclerView. getInstance inflates the ViewCardPassItem2Binding
 * layout, and bind then takes one of two paths. With no card, or when the holder's type is 0,
 * bindDataForQrCodeNonDispo hides the pass-specific views and fills only the holder name and
 * links. Otherwise bindDataForCommonView fills the name, add-on lines, photo, subtitle, loyalty
 * points, card number, QR code, subscription link and terms. The ConstantCommon country checks
 * (BE, NL, CH) and the card type string decide which views show, and taps open bottom sheets, a
 * web view, listener callbacks or a tracking event.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.R
import com.galvitia.cgp.data.model.db.tunnel.Card
import com.galvitia.cgp.data.model.db.tunnel.Offer
import com.galvitia.cgp.data.model.db.tunnel.UserAccount
import com.galvitia.cgp.data.model.events.MarquageParams
import com.galvitia.cgp.data.logic.MarquageEventLogicImpl
import com.galvitia.cgp.databinding.ViewCardPassItem2Binding
import com.galvitia.cgp.ui.fragment.BottomSheetTermsCardFragment
import com.galvitia.cgp.ui.fragment.BottomSheetZoomQrCodeFragment
import com.galvitia.cgp.ui.fragment.WebViewFragment
import com.galvitia.cgp.utils.BrcLog
import com.galvitia.cgp.utils.CPGUtils
import com.galvitia.cgp.utils.ConstantCommon
import com.galvitia.cgp.utils.PicassoCustom
import com.galvitia.cgp.utils.TextUtils
import com.galvitia.cgp.utils.getFormattedTitle
import listener.AccountNavigationListener
import listener.CinepassLinkOpener
import com.galvitia.cgp.viewmodel.TicketViewModel
import com.squareup.picasso.Callback

/**
 * Holds the fragment manager used for every bottom sheet and dialog, the context for strings and
 * colours, and the view model for language and tracking. The account field is what the common path
 * reads, and a type of 0 forces the no-card layout whatever card is passed.
 */
class AccountPathAndCardsViewHolder(val supportFragmentManager: FragmentManager,
    private val bindingCardPass: ViewCardPassItem2Binding,
    val context: Context,val type: Int,
    val account: UserAccount?,
    val viewModel: TicketViewModel

) :RecyclerView.ViewHolder(bindingCardPass.root) {

    companion object {
        /**
         * Inflates with attachToParent false because RecyclerView attaches item views itself; the
         * parent is passed only so the root view gets layout params from it.
         */
        fun getInstance(supportFragmentManager: FragmentManager,parent: ViewGroup, context: Context, type: Int,  account: UserAccount?, viewModel: TicketViewModel): AccountPathAndCardsViewHolder {
            val layoutInflater = LayoutInflater.from(context)
            val bindingCardPass = ViewCardPassItem2Binding.inflate(layoutInflater, parent, false)
            return AccountPathAndCardsViewHolder(supportFragmentManager,bindingCardPass, context, type, account, viewModel)
        }
    }
    /**
     * Can run again on a recycled holder; each branch rewrites only the views it touches, so a
     * view that the current branch leaves alone keeps the state from the previous bind.
     */
    fun bind( mUserAccount: UserAccount?, card: Card?, openCardListener: AccountNavigationListener?, openCinePassURLListener: CinepassLinkOpener) {
        setupCardLayout(mUserAccount, card, openCardListener,openCinePassURLListener)
    }

    private fun setupCardLayout( mUserAccount: UserAccount?, card: Card?, openCardListener: AccountNavigationListener?,openCinePassURLListener: CinepassLinkOpener) {
        // Example: a non-null card with type 1 takes the common path; the same card with type 0,
        // or a null card with any type, takes the no-card path.
        if (card == null || type == 0) {
            bindDataForQrCodeNonDispo(mUserAccount,openCardListener,openCinePassURLListener)
        } else {
            val theCard = card
            bindDataForCommonView(theCard, openCinePassURLListener,openCardListener)
        }
    }
    /**
     * Reads the holder's account field rather than the account given to bind. Name, add-ons,
     * photo, subtitle and loyalty are filled only when that field is non-null, while card number,
     * QR code, subscription link and terms are filled in either case.
     */
    private fun bindDataForCommonView(
        card: Card,
        openCinepassURLListener: CinepassLinkOpener,
        openCardListener: AccountNavigationListener?
    ) {
        var username = ""
        if (account != null) {
            //****** card holder name
            val name = listOfNotNull(account?.firstname, account?.infixname, account?.lastname)
                .filter { it.isNotBlank() }
                .joinToString(" ")
            // BE cards of type INFINITY and every NL card put the name in userNameForNl and make
            // textviewName INVISIBLE, so it still takes space. All other cases use textviewName
            // and set userNameForNl to GONE.
            if((ConstantCommon.isBE() && card.type == "INFINITY") || ConstantCommon.isNL()){
                bindingCardPass.textviewName.visibility = View.INVISIBLE
                bindingCardPass.userNameForNl.visibility = View.VISIBLE
                username = name
                // The name joins the non-null, non-blank first, infix and last names with single
                // spaces, so "Anna", null, "Smit" gives "Anna Smit". When all three are blank the
                // joined string is empty, so account.name is shown instead, or an empty string if
                // that is null too.
                bindingCardPass.userNameForNl.text = username.ifEmpty { account?.name ?: "" }
            }
            else{
                bindingCardPass.userNameForNl.visibility = View.GONE
                bindingCardPass.textviewName.visibility = View.VISIBLE
                username = name
                bindingCardPass.textviewName.text = username.ifEmpty { account?.name ?: "" }
            }

            var unlimitedKidsDesc = ""
            var unlimitedAdultDesc = ""

            // Only NL shows the add-on block. Add-ons are split by value CHILD or ADULT, so any
            // other value lands in neither list, and a null subscription or add-on list gives two
            // empty lists.
            if (ConstantCommon.isNL()) {
                val addons = account.subscription?.addons ?: emptyList()

                val unlimitedKids = addons.filter { it.value == "CHILD" }
                val unlimitedAdult = addons.filter { it.value == "ADULT" }

                bindingCardPass.layoutUnlimitedNl.visibility = View.VISIBLE

                // getFormattedTitle makes one summary string per list. An empty list still gets a
                // string, but configureTextView hides its view because the size passed is 0.
                unlimitedKidsDesc = unlimitedKids.getFormattedTitle()
                unlimitedAdultDesc = unlimitedAdult.getFormattedTitle()

                // With no adult add-ons, the kids summary goes into the adult slot, so the single
                // line sits in the first position. textUnlimitedKids is hidden in this branch.
                if (unlimitedAdult.isEmpty()) {
                    configureTextView(bindingCardPass.textUnlimitedAdult, unlimitedKidsDesc, unlimitedKids.size)
                    configureTextView(bindingCardPass.textUnlimitedKids, "", 0)
                } else {
                    // With adult add-ons present, each line shows in its own slot only when its
                    // list is non-empty. For example, 0 kids and 2 adults leaves the kids line
                    // invisible and shows the adult summary.
                    configureTextView(bindingCardPass.textUnlimitedKids, unlimitedKidsDesc, unlimitedKids.size)
                    configureTextView(bindingCardPass.textUnlimitedAdult, unlimitedAdultDesc, unlimitedAdult.size)
                }

                // Upper-casing of the header title is set only in this NL branch.
                bindingCardPass.headerQrCode.textviewTitleAccountPathe.isAllCaps = true
            }

            // For BE cards of type INFINITY the validity line shows the active-subscription label;
            // for every other case the validity text is not touched here.
            if (ConstantCommon.isBE() && card.type == "INFINITY") {
                bindingCardPass.textviewValidity.setText(context.getString(R.string.label_ticket_card_pass_commitment_abonnement_actif))

            }

            //****** image of profile
            var photoURL = card.photoUrl
            // With a null URL the photo view is shown with the default picture.
            if (photoURL != null) {
                // Loads the photo asynchronously, showing the default picture while loading and on
                // error. Both callbacks are empty, so success or failure changes nothing else in
                // the row.
                bindingCardPass.cardViewProfilePhoto.visibility = View.VISIBLE

                PicassoCustom.with()
                    .load(photoURL)
                    .placeholder(R.drawable.ic_user_pic_default)
                    .error(R.drawable.ic_user_pic_default)
                    .into(bindingCardPass.imageViewProfilePicture, object : Callback {
                        override fun onSuccess() {
                        }

                        override fun onError(e: Exception?) {
                        }
                    })
            } else {
                bindingCardPass.cardViewProfilePhoto.visibility = View.VISIBLE
                // Cancelling any pending load on this view keeps a request from an earlier bind of
                // a recycled row from later replacing the default picture.
                PicassoCustom.with().cancelRequest(bindingCardPass.imageViewProfilePicture)
                bindingCardPass.imageViewProfilePicture.setImageResource(R.drawable.ic_user_pic_default)
            }
            // ***** title of card pass
            getTitleSubCard(card, account!!)

            // CH hides the photo shown above and takes points from the first offer whose type is
            // one of the four listed loyalty types. With no such offer, or a null offer list, the
            // points text keeps whatever it held before.
            if (ConstantCommon.isCH()) {
                bindingCardPass.cardViewProfilePhoto.visibility = View.GONE
                val offer: Offer? = card.offersList?.find { offer ->
                    offer.type == "PATHE FID" || offer.type == "PATHE_STAFF" || offer.type == "PATHE_MGMT" || offer.type == "PATHE_VIP"
                }

                if(offer != null) {
                    // The count both picks the plural form and fills the format argument, so for
                    // example 1 point and 12 points can select different forms of text_loyalty_pt.
                    val textPts = context.resources.getQuantityString(R.plurals.text_loyalty_pt, offer.pointsRemaining, offer.pointsRemaining)
                    bindingCardPass.textviewLoyaltyPts.text = textPts
                }

            } else if (ConstantCommon.isBE()){
                // On BE only the one card type checked here shows points, and they come from the
                // account's loyalty data, not from card offers. A null remaining value sets the
                // text to null, which leaves the view visible but empty; other BE cards hide it.
                if (card.type.equals("PATHE_STAR")) {
                    bindingCardPass.textviewLoyaltyPts.text = account.loyalty?.points?.remaining?.let {
                        context.resources.getQuantityString(R.plurals.text_loyalty_pt,
                            it, account.loyalty?.points?.remaining)
                    }
                    bindingCardPass.textviewLoyaltyPts.visibility = View.VISIBLE

                } else {
                    bindingCardPass.textviewLoyaltyPts.visibility = View.GONE
                }
            }

            // Outside CH and BE, the advantages link passes the card id to openAdvantages, and a
            // null listener makes the tap do nothing. CH and BE instead relabel the link and point
            // it at a loyalty web page through handleLoyaltyViews.
            if(!ConstantCommon.isCH() && !ConstantCommon.isBE()){
                bindingCardPass.textviewDisplayAdvantages.setOnClickListener {
                    if (openCardListener != null) {
                        openCardListener.openAdvantages(card.id)
                    }
                }
            }
            else{
               handleLoyaltyViews()
            }

        }
        //****** number of card
        bindingCardPass.textviewNumberViewcardCinepass.text =
            TextUtils().displayNumber(card.getDisplayNumber(), context)
        // The number is filled and shown on this path even when account is null. The no-card path
        // sets it INVISIBLE, so this line restores it on a recycled holder.
        bindingCardPass.textviewNumberViewcardCinepass.visibility = View.VISIBLE


        // ******* QR Code
        if (card.code != null && card.code!!.isNotEmpty()) {
            // The QR bitmap is drawn at the size of the given dimension resource, and only for a
            // non-empty code. Only then is the skeleton swapped for the QR card; with a null or
            // empty code, those two views keep their current visibility.
            CPGUtils.getBitmapImageQRCode(
                context,
                R.dimen.qcode_prepay_width_height,
                card.code,
                bindingCardPass.headerQrCode.imageviewQrcode
            )
            bindingCardPass.headerQrCode.cardviewQrCode.visibility = View.VISIBLE
            bindingCardPass.headerQrCode.cardviewSkeletonQrCodeCard.visibility = View.GONE
        }
        // The image is made visible and clickable whatever the code is; a tap opens the zoom sheet
        // with card.code as it is, then sends the tracking event.
        bindingCardPass.headerQrCode.imageviewQrcode.visibility = View.VISIBLE
        bindingCardPass.headerQrCode.imageviewQrcode.setOnClickListener {
            BottomSheetZoomQrCodeFragment.newInstance(card.code)
                .show(supportFragmentManager, "BottomSheetAdvantageDetalFragment")
            sendTrackingEventToFirebase()
        }

        // When isAuth0 is true, the subscription link builds a fixed base address plus a path from
        // string resources and hands it to the listener; otherwise its visibility is not changed
        // here.
        if (ConstantCommon.isAuth0()) {
            bindingCardPass.textviewDisplayMySub.visibility = View.VISIBLE
            bindingCardPass.textviewDisplayMySub.setOnClickListener {
                val url_mysub = "https://c.cinema-app.example/".plus(context.getString(R.string.url_pass_auth0))

                openCinepassURLListener.openCinepassURL(url_mysub)
            }
        }


        // Terms are bound last and for every card, whether or not the account is present.
        termsHandler(card)
    }
    /**
     * Hides with INVISIBLE rather than GONE, so the slot keeps its height, and a hidden view keeps
     * its old text. Example: size 0 hides the view whatever text is given; size 3 shows the given
     * text.
     */
    private fun configureTextView(textView: TextView, text: String?, size: Int) {
        if (size > 0) {
            textView.text = text
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.INVISIBLE
        }
    }



    /**
     * A non-empty description is shown together with an underlined link that opens the terms sheet
     * for card.id. A null or empty description clears the text and hides both views, so a recycled
     * row shows no old terms.
     */
    private fun termsHandler(card: Card) {
        //****** card terms
        val descriptionTermCard: String? = card.description
        if (descriptionTermCard != null && descriptionTermCard.isNotEmpty()) {

            bindingCardPass.textviewCardTerms.text = descriptionTermCard
            bindingCardPass.textviewCardTerms.visibility = View.VISIBLE
            bindingCardPass.texviewDisplayCardTerms.visibility = View.VISIBLE
            bindingCardPass.texviewDisplayCardTerms.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
            bindingCardPass.texviewDisplayCardTerms.setOnClickListener {
                BottomSheetTermsCardFragment.newInstance(card.id)
                    .show(supportFragmentManager, "terms")
            }
        } else {
            bindingCardPass.textviewCardTerms.text = ""
            bindingCardPass.textviewCardTerms.visibility = View.GONE
            bindingCardPass.texviewDisplayCardTerms.visibility = View.GONE
        }

    }

    /**
     * Paints the subtitle with a horizontal gradient from cold to dark_orange over x 0 to 100
     * pixels. CLAMP keeps the end colour beyond that, so any text past x=100 is drawn fully
     * dark_orange. The shader stays on the paint until something replaces it.
     */
    private fun changeColorPass() {
        //changeColor the text
        val colors = intArrayOf(
            ContextCompat.getColor(
                context,
                R.color.cold
            ),
            ContextCompat.getColor(
                context,
                R.color.dark_orange
            )
        )
        val paint = bindingCardPass.headerQrCode.textviewTitleSubCard.getPaint()
        val shader = LinearGradient(0f, 0f, 100f, 0f, colors, null, Shader.TileMode.CLAMP)
        paint.setShader(shader)
    }

    /**
     * Builds the parameters for a QR-display event and sends them asynchronously. The cast
     * requires the view model's event logic to be a MarquageEventLogicImpl; any other
     * implementation throws ClassCastException on tap.
     */
    private fun sendTrackingEventToFirebase() {
        val mMarquageParams = MarquageParams(
            page_category = "account::my_pathe_account",
            event_name = "display_QRcode",
            eventCategory = "QRcode",
            eventAction = "display_QRcode",

            screen_name = "my_pathe_account",
            event_location = "my_account")
        (viewModel.mMarquageEventLogic as MarquageEventLogicImpl).sendEventAsync(mMarquageParams,context, "display_QRcode")
        //end marquage firebase
    }

    /**
     * Sets the header subtitle, its icon and its colour from the country and card type. BE decides
     * by the INFINITY type or the loyalty flag, while other countries switch on the type string. A
     * type with no branch leaves the text, icon and colour as they were.
     */
    private fun getTitleSubCard(card: Card, user: UserAccount) {
        bindingCardPass.headerQrCode.textviewTitleSubCard.visibility = View.VISIBLE
        if (ConstantCommon.isBE()) {
            if (card.type == "INFINITY") {
                bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                bindingCardPass.headerQrCode.textviewTitleSubCard.setText(R.string.pathe_infinity)
            } else {
                BrcLog.e("getTitleSubCard", "hasLoyalty: " + user.hasLoyalty)
                // The check reads the holder's account field, and the user argument is only
                // logged. The flag must be exactly true; false or null sets nothing here, so the
                // subtitle stays visible with its previous text.
                if (this.account?.hasLoyalty == true) {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    bindingCardPass.headerQrCode.imageviewSubCard.setImageResource(R.drawable.ic_added_my_list_grey)
                    bindingCardPass.headerQrCode.textviewTitleSubCard.visibility = View.VISIBLE
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.battleshipGrey
                        )
                    )
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(R.string.pathe_star)
                }
            }
        } else {
            // Each type string has its own branch even where results match. CINEPASS_26, CINEPASS,
            // PASS and CINEPASS_DUO all show the subscribe label with the gradient, and IPL and
            // IPN both show the white-card label in grey.
            when (card.type) {
                "PATHE FID", "PATHE_VIP", "PATHE_STAFF", "PATHE_MGMT" -> {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    bindingCardPass.headerQrCode.imageviewSubCard.setImageResource(R.drawable.ic_added_my_list_grey)
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.battleshipGrey
                        )
                    )
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(context.getString(R.string.pathe_club))
                }
                "CINEPASS_26" -> {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    changeColorPass()
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(R.string.text_card_cinepass_subscribe)
                }
                "CINEPASS" -> {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    changeColorPass()
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(R.string.text_card_cinepass_subscribe)
                }
                "PASS" -> {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    changeColorPass()
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(R.string.text_card_cinepass_subscribe)
                }
                "IPL" -> {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.battleshipGrey
                        )
                    )
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(R.string.white_card)
                }
                "IPN" -> {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.battleshipGrey
                        )
                    )
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(R.string.white_card)
                }
                "PRO" -> {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.battleshipGrey
                        )
                    )
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(R.string.text_card_pro_des)
                }
                "UNLIMITED_GOLD", "UNLIMITED GOLD" -> {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    changeColorPass()
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(context.getString(R.string.pass_unlimited_gold))
                }
                "UNLIMITED" -> {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    changeColorPass()
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(context.getString(R.string.pass_unlimited))
                }
                "FAMILY" -> {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    changeColorPass()
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(context.getString(R.string.pass_family))
                }
                "EXPLORER" -> {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    changeColorPass()
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(context.getString(R.string.pass_explorer))
                }
                "CINEPASS_DUO" -> {
                    bindingCardPass.headerQrCode.imageviewSubCard.visibility = View.VISIBLE
                    changeColorPass()
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(R.string.text_card_cinepass_subscribe)
                }
                "MOVIECARD_20" -> {
                    // The MOVIECARD types set only the text; icon visibility and text colour stay
                    // as the layout or an earlier bind left them.
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(context.getString(R.string.label_MOVIECARD_20))
                }
                "MOVIECARD_21" -> {
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(context.getString(R.string.label_MOVIECARD_21))
                }
                "MOVIECARD_25" -> {
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(context.getString(R.string.label_MOVIECARD_25))
                }
                "MOVIECARD_50" -> {
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(context.getString(R.string.label_MOVIECARD_50))
                }
                "PATHE PASS" -> {
                    changeColorPass()
                    bindingCardPass.headerQrCode.textviewTitleSubCard.setText(context.getString(R.string.pathe_pass))
                }
            }
        }
    }

    /**
     * Builds the address as base, then the stored language code, then the request string, with no
     * separator added. For example, language "fr" and request "/x" give the base followed by
     * "fr/x". The web view is then shown as a dialog fragment.
     */
    private fun openWebView(request: String) {
        val mUrlLang = "https://c.cinema-app.example/"

        val langueEnregistrer: String = viewModel.languageLogic.getLocalLanguage()
        val langue = mUrlLang + langueEnregistrer + request
        WebViewFragment.newInstance(langue, true, "")
            .show(supportFragmentManager, WebViewFragment.TAG)
    }


    /**
     * Uses the account passed to bind, not the holder's field. It hides the photo, the terms link
     * and the points, and makes the number INVISIBLE so it keeps its space. The advantages link,
     * subscription link and holder name are then set as below.
     */
    private fun bindDataForQrCodeNonDispo( account: UserAccount?, openCardListener: AccountNavigationListener?, openCinepassURLListener: CinepassLinkOpener) {


        // Hide all the pass-specific views, leave only the QR code and title.
        bindingCardPass.cardViewProfilePhoto.visibility = View.GONE

        // + Voir les avantages, description, (terms)
        bindingCardPass.texviewDisplayCardTerms.visibility = View.GONE

        // number of pts
        bindingCardPass.textviewLoyaltyPts.visibility = View.GONE

        //Number view
        bindingCardPass.textviewNumberViewcardCinepass.visibility = View.INVISIBLE

        // No card exists here, so the listener gets an empty id; on BE and CH, handleLoyaltyViews
        // replaces this click listener further down.
        bindingCardPass.textviewDisplayAdvantages.setOnClickListener {
            if (openCardListener != null) {
                openCardListener.openAdvantages("")
            }
        }

        // Acceder à mon abonnement
        if (ConstantCommon.isAuth0()) {
            bindingCardPass.textviewDisplayMySub.visibility = View.VISIBLE
            bindingCardPass.textviewDisplayMySub.setOnClickListener {
                val url = "https://c.cinema-app.example/".plus(context.getString(R.string.url_pass_auth0))
                openCinepassURLListener.openCinepassURL(url)
            }
        }

        // Runs after the generic listener is set, so for BE and CH the web-page listener is the
        // one that stays.
        if(ConstantCommon.isBE() || ConstantCommon.isCH() ){
            handleLoyaltyViews()
        }
        if (account != null) {
            // Any exception while building the name is logged and not rethrown, so the row stays
            // bound without a name instead of crashing.
            try {
                var username = ""
                //****** card holder name
                val name =
                    listOfNotNull(account?.firstname, account?.infixname, account?.lastname)
                        .filter { it.isNotBlank() }
                        .joinToString(" ")

                // Unlike the common path, every BE account uses userNameForNl here, and
                // textviewName is set to GONE rather than INVISIBLE.
                if (ConstantCommon.isBE() ||
                    ConstantCommon.isNL()
                ) {
                    bindingCardPass.textviewName.visibility = View.GONE
                    bindingCardPass.userNameForNl.visibility = View.VISIBLE
                    username = name
                    bindingCardPass.userNameForNl.text = username.ifEmpty { account?.name ?: "" }
                } else {
                    bindingCardPass.userNameForNl.visibility = View.GONE
                    bindingCardPass.textviewName.visibility = View.VISIBLE
                    username = name
                    bindingCardPass.textviewName.text = username.ifEmpty { account?.name ?: "" }

                }
            } catch (e: Exception) {
                BrcLog.e("bindDataForCardPass", "ex: $e")

            }
        }
    }

    /**
     * Called only for BE and CH. BE gets the advantages label and the advantage page, and CH gets
     * the loyalty-points label and the loyalty page. The request string and language are read when
     * the link is tapped, not at bind time.
     */
    private fun handleLoyaltyViews(){
        var headerText = R.string.label_my_loyalty_points
        if (ConstantCommon.isBE()) {
            headerText = R.string.label_my_profile_my_advantages
        }
        bindingCardPass.textviewDisplayAdvantages.setText(context.getString(headerText))
        bindingCardPass.textviewDisplayAdvantages.setOnClickListener {
            var request = R.string.loyalty_program
            if(ConstantCommon.isBE()) {
                request = R.string.loyalty_program_advantage
            }
            val newString = context.getString(request)
            openWebView(newString)
        }
    }
}
