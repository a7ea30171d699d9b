/*
 * Shows the signed-in user's membership card as a dialog, with name, avatar, type-specific
 * details, a QR code, a live clock and an endlessly moving glow and spinning logo. onViewCreated
 * binds the views, injects userService and starts a one-second clock. onResume then calls
 * updateCardDetails, which reads the current user and card from userService and fills the views;
 * with no user it logs out and closes the dialog. configureCardActions wires the three center
 * buttons per card type; the PIN button fetches a PIN and then turns into a change-PIN launcher
 * whose result refreshes the card. onDestroyView undoes the clock, pending requests, logo spin and
 * view bindings.
 */
package net.cytenix.Pathe2.ticket

import timber.log.Timber

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.account.ChangePincodeFragment
import net.cytenix.Pathe2.base.BaseDialogFragment2
import net.cytenix.Pathe2.data.entity.Card
import net.cytenix.Pathe2.inject.ImageLoader
import net.cytenix.Pathe2.main.MainActivity
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.util.QrCodeTransformation
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * The lateinit view fields are set by ButterKnife.bind in onViewCreated and must not be read
 * before it; the nullable ones are only touched through safe calls.
 */
class PatheCardFragment : BaseDialogFragment2() {
    @BindView(R.id.user_name)
    @JvmField
    var userName: TextView? = null

    @BindView(R.id.member_since_container)
    lateinit var memberSinceContainer: View

    @BindView(R.id.member_since)
    lateinit var memberSince: TextView

    @BindView(R.id.card_number)
    @JvmField
    var cardNumber: TextView? = null

    @BindView(R.id.glow)
    @JvmField
    var glow: View? = null

    @BindView(R.id.pathe_logo)
    @JvmField
    var patheLogo: ImageView? = null

    @BindView(R.id.card_status)
    @JvmField
    var cardStatus: TextView? = null

    @BindView(R.id.pathe_label)
    @JvmField
    var patheLabel: TextView? = null

    @BindView(R.id.avatar)
    @JvmField
    var avatar: ImageView? = null

    @BindView(R.id.current_time)
    @JvmField
    var currentTime: TextView? = null

    @BindView(R.id.card_color)
    @JvmField
    var cardColor: View? = null

    @BindView(R.id.card_name)
    @JvmField
    var cardName: TextView? = null

    @BindView(R.id.icon_left)
    lateinit var iconLeft: AppCompatImageView

    @BindView(R.id.center_button_left)
    @JvmField
    var centerButtonLeft: View? = null

    @BindView(R.id.center_button_label_left)
    @JvmField
    var centerButtonLabelLeft: TextView? = null

    @BindView(R.id.icon_center)
    lateinit var iconCenter: AppCompatImageView

    @BindView(R.id.center_button_center)
    @JvmField
    var centerButtonCenter: View? = null

    @BindView(R.id.center_button_label_center)
    @JvmField
    var centerButtonLabelCenter: TextView? = null

    @BindView(R.id.center_button_right)
    @JvmField
    var centerButtonRight: View? = null

    @BindView(R.id.center_button_label_right)
    @JvmField
    var centerButtonLabelRight: TextView? = null

    @BindView(R.id.qr_code_view)
    @JvmField
    var qrCodeView: ImageView? = null

    @BindView(R.id.member_since_label)
    lateinit var memberSinceLabel: TextView

    @BindView(R.id.balance_container)
    lateinit var balanceContainer: View

    @BindView(R.id.balance_label)
    lateinit var balanceLabel: TextView

    @BindView(R.id.balance)
    lateinit var balance: TextView

    @BindView(R.id.birthdate_container)
    lateinit var birthdateContainer: View

    @BindView(R.id.birth_date_label)
    lateinit var birthDateLabel: TextView

    @BindView(R.id.birthdate)
    lateinit var birthdate: TextView

    @BindView(R.id.extra_info)
    @JvmField
    var extraInfo: TextView? = null

    /**
     * Filled from the color resource at bind time and used only for the status text of a BLOCKED
     * card.
     */
    @BindColor(R.color.card_blocked_status_text_color)
    @JvmField
    var cardBlockedColor = 0

    @BindView(R.id.icon_right)
    lateinit var iconRight: AppCompatImageView

    @BindView(R.id.loading_view)
    @JvmField
    var loadingView: View? = null

    /**
     * Injected in onViewCreated, which runs before onResume, so updateCardDetails can rely on it
     * being set.
     */
    @Inject
    lateinit var userService: UserService

    /**
     * Holds the PIN requests started from the center button, so onDestroyView can drop their
     * callbacks before the views are unbound.
     */
    private val disposables = CompositeDisposable()
    /**
     * A no-argument Handler uses the Looper of the thread that constructs the fragment, and
     * updateTimeRunnable runs on that thread.
     */
    private val handler = Handler()
    private var unbinder: Unbinder? = null

    /**
     * Writes the current time and reposts itself one second later, so after the first post from
     * onViewCreated it fires at about 0, 1000 and 2000 ms onward. The chain stops when
     * onDestroyView removes the callback, or when the fragment is detached and it no longer
     * reposts.
     */
    private val updateTimeRunnable = object : Runnable {
        override fun run() {
            currentTime?.text = dateTimeFormat.format(Date())

            if (!isDetached) {
                handler.postDelayed(this, DateUtils.SECOND_IN_MILLIS)
            }
        }
    }

    /**
     * Called from onResume and after a successful PIN change, so every step here must be safe to
     * repeat, including resetting the button actions and restarting both animations.
     */
    private fun updateCardDetails() {
        val user = userService.currentUser
        // A card screen without a user is treated as an error: the host is logged out if it is a
        // MainActivity, an error dialog is shown on the activity, and this dialog closes before
        // any view is touched.
        if (user == null) {
            Timber.w("User is logged out, but has a card? How is that possible?")
            activity?.let {
                (it as? MainActivity)?.logoutUser()

                AlertDialog.Builder(it)
                    .setTitle(R.string.error_card_no_user_title)
                    .setMessage(R.string.error_card_no_user_message)
                    .setPositiveButton(R.string.ok, DismissClickListener)
                    .show()
            }
            dismiss()
            return
        }

        userName?.text = user.fullName

        // The local avatar shadows the view field, hence this.avatar below; with no stored avatar
        // the layout's default image stays.
        val avatar = userService.avatarBase64
        if (avatar != null) {
            val decodedAvatar = Base64.decode(avatar, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(decodedAvatar, 0, decodedAvatar.size)
            this.avatar?.scaleType = ImageView.ScaleType.CENTER_CROP
            this.avatar?.setImageBitmap(bitmap)
        }

        // With no card, this whole block is skipped and the card views keep their layout values,
        // while the glow and logo animations below still start.
        userService.card?.let { card ->
            configureCardActions(card)
            // The branches are checked in order: a LOYALTY card shows its points balance; any
            // other type except MOVIE_CARD shows its start date when it has one; everything else
            // hides both rows. For example, an UNLIMITED card starting on the 5th of March 2021
            // shows "05-03-2021".
            when {
                card.cardType == Card.CardType.LOYALTY -> {
                    balance.text = getString(R.string.pathe_card_balance_value_stars, card.points)
                    balanceContainer.visibility = View.VISIBLE
                    memberSinceContainer.visibility = View.GONE
                }
                card.startDate != null && card.cardType != Card.CardType.MOVIE_CARD -> {
                    card.startDate?.let { date -> memberSince.text = DATE_FORMAT.format(date) }
                    memberSinceContainer.visibility = View.VISIBLE
                    balanceContainer.visibility = View.GONE
                }

                else -> {
                    memberSinceContainer.visibility = View.GONE
                    balanceContainer.visibility = View.GONE
                }
            }

            val bd = user.birthDate
            // Birth date is shown only on UNLIMITED and UNLIMITED_GOLD cards, and only when the
            // user has one.
            if (bd != null && (card.cardType == Card.CardType.UNLIMITED || card.cardType == Card.CardType.UNLIMITED_GOLD)) {
                birthdate.text = DATE_FORMAT.format(bd)
                birthdateContainer.visibility = View.VISIBLE
            } else {
                birthdateContainer.visibility = View.GONE
            }

            // extraInfo is changed only for MOVIE_CARD; other types keep the layout's value.
            if (card.cardType == Card.CardType.MOVIE_CARD) {
                // Empty site or company values are skipped. With both present, the text is "site
                // company", joined by one space. With neither, extraInfo is cleared and hidden.
                val infoElements = ArrayList<String>()
                user.favoriteSite?.let { if (it.isNotEmpty()) infoElements.add(it) }
                user.company?.let { if (it.isNotEmpty()) infoElements.add(it) }
                val extraFieldValue: String? = when {
                    infoElements.size > 1 -> infoElements.joinToString(" ")
                    infoElements.size == 1 -> infoElements[0]
                    else -> null
                }
                extraInfo?.text = extraFieldValue
                extraInfo?.visibility = if (extraFieldValue != null) View.VISIBLE else View.GONE
            }

            cardStatus?.text = requireContext().getString(R.string.card_status, card.displayState)
            // This sets the default color; the LOYALTY branch below runs afterwards and makes the
            // status white, even when blocked.
            cardStatus?.setTextColor(if (card.state == Card.State.BLOCKED) cardBlockedColor else Color.BLACK)

            // Sets the footer background and card name per type; other types only log a warning
            // and keep the layout's styling.
            when (card.cardType) {
                Card.CardType.UNLIMITED -> {
                    cardColor?.setBackgroundResource(R.drawable.footer_unlimited)
                    cardName?.setText(R.string.unlimited)
                    cardName?.setTextColor(Color.WHITE)
                }
                Card.CardType.UNLIMITED_GOLD -> {
                    cardColor?.setBackgroundResource(R.drawable.footer_gold)
                    cardName?.setText(R.string.unlimited_gold)
                    cardName?.setTextColor(Color.WHITE)
                }
                Card.CardType.MOVIE_CARD -> {
                    cardColor?.setBackgroundResource(R.drawable.footer_movie_card)
                    cardName?.setText(R.string.movie_card)
                    cardName?.setTextColor(Color.BLACK)
                }
                Card.CardType.LOYALTY -> {
                    glow?.alpha = 0.7f
                    cardColor?.setBackgroundResource(R.drawable.footer_black)
                    // Strip the R.string.pathe text from the card's display name
                    cardName?.text = card.displayName?.replace(getString(R.string.pathe), "", ignoreCase = true)
                    cardName?.setTextColor(ContextCompat.getColor(requireContext(), R.color.footer_black_text_color))
                    patheLabel?.setTextColor(Color.WHITE)
                    cardStatus?.setTextColor(Color.WHITE)
                    cardNumber?.setTextColor(Color.WHITE)
                    currentTime?.setTextColor(Color.WHITE)
                    patheLogo?.setImageResource(R.drawable.ic_card_all_stars)
                }
                else -> Timber.w("Unexpected card type!")
            }

            // Loads the card's QR code with QrCodeTransformation applied, cached on disk, at high
            // priority and without a fade-in.
            qrCodeView?.let {
                ImageLoader.with(it)
                    .load(card.qrCodeUrl)
                    .transform(QrCodeTransformation())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .disallowHardwareConfig()
                    .into(it)
            }
            cardNumber?.text = card.cardNumber.toString()
        }

        // The glow sweeps from past the left edge to past the right edge. With a 1080 px screen
        // and a 200 px glow it moves from -740 to +740 px, each pass taking 1700 ms after a 100 ms
        // offset, repeated forever.
        val glowWidth = requireContext().resources.getDimensionPixelSize(R.dimen.card_glow_width)
        // Uses the system display width rather than this dialog's width.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels.toFloat()

        val translateAnimation = TranslateAnimation(-screenWidth / 2f - glowWidth, screenWidth / 2f + glowWidth, 0f, 0f)
        translateAnimation.duration = 1700
        translateAnimation.startOffset = 100
        translateAnimation.repeatCount = Animation.INFINITE
        glow?.startAnimation(translateAnimation)

        // Spins the logo 360 degrees every 3 s without end. On each finish, the listener detaches
        // from the old animator and sets rotationY back to 0, because a new rotationY(360f) from
        // 360 would not move. It then starts the next turn with itself as listener. onDestroyView
        // cancels it.
        patheLogo?.animate()?.rotationY(360f)?.setDuration(3000)?.setInterpolator(LinearInterpolator())?.setListener(object :
            AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                animation?.removeAllListeners()
                patheLogo?.rotationY = 0f
                patheLogo?.animate()?.rotationY(360f)?.setInterpolator(LinearInterpolator())?.setDuration(3000)?.setListener(this)
            }
        })
    }

    /**
     * Fades the loading overlay in or out over 350 ms, cancelling any running fade first so quick
     * toggles don't fight. When hiding, HideViewRunnable sets the view to GONE once the fade ends;
     * the animator starts on its own without start().
     */
    private fun setLoadingVisible(visible: Boolean) {
        loadingView?.let {
            it.animate().cancel()
            if (visible) {
                it.alpha = 0f
                it.visibility = View.VISIBLE
                it.animate().alpha(1f).setDuration(350).start()
            } else {
                it.animate().alpha(0f).setDuration(350).withEndAction(HideViewRunnable(it))
            }
        }
    }

    /**
     * Only a result of 100 from the change-PIN dialog refreshes the card. The refresh also runs
     * configureCardActions again, so the center button goes back to fetching the PIN.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_CHANGE_PINCODE && resultCode == 100) {
            updateCardDetails()
        }
    }

    @OnClick(R.id.close_button)
    fun onCloseButtonClicked() {
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_pathe_card, container, false)

    /**
     * Pending PIN callbacks, the clock and the logo spin are stopped before the views are unbound,
     * since all of them write to bound views.
     */
    override fun onDestroyView() {
        disposables.clear()
        handler.removeCallbacks(updateTimeRunnable)
        patheLogo?.animate()?.cancel()
        unbinder?.unbind()
        super.onDestroyView()
    }

    /**
     * Refreshes on every resume, so the card reflects userService whenever the dialog comes back
     * to the foreground.
     */
    override fun onResume() {
        super.onResume()
        updateCardDetails()
    }

    /**
     * Order matters here: views are bound before injection, and the clock starts last because its
     * first run writes to currentTime.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)
        BiosApplication.fromContext(requireContext()).biosComponent
            .inject(this)

        handler.post(updateTimeRunnable)
    }

    /**
     * LOYALTY cards get a challenge link on the left and a shop link in the center. Every other
     * type gets the friends dialog and the PIN button. The right button opens the card info dialog
     * for all types.
     */
    private fun configureCardActions(card: Card) {
        val context = requireContext()
        when (card.cardType) {
            Card.CardType.LOYALTY -> {
                centerButtonLabelLeft?.text = getString(R.string.pathe_card_loyalty_label_left)
                centerButtonLabelCenter?.text = getString(R.string.pathe_card_loyalty_label_center)

                iconLeft.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_card_actions))
                iconCenter.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_card_shop))

                centerButtonLeft?.setOnClickListener(ChallengeClickListener)
                centerButtonCenter?.setOnClickListener(ShopClickListener)
            }
            else -> {
                centerButtonLabelLeft?.text = getString(R.string.pathe_card_unlimited_label_left)
                centerButtonLabelCenter?.text = getString(R.string.pathe_card_unlimited_label_center)

                iconLeft.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_card_friends))
                iconCenter.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_card_eye))

                centerButtonLeft?.setOnClickListener {
                    activity?.supportFragmentManager?.let { CardFriendsDialogFragment().show(it, "card-friends") }
                }
                // On the first tap the button shows the loading overlay and requests the PIN. On
                // failure it shows a toast and stays in fetch mode. On success the label shows the
                // PIN, the icon becomes an edit icon, and the listener is replaced so the next tap
                // opens the change-PIN dialog.
                centerButtonCenter?.setOnClickListener {
                    setLoadingVisible(true)
                    val cardNumber = card.cardNumber
                    disposables += userService.getPin(cardNumber)
                        .subscribeBy(
                            onError = {
                                setLoadingVisible(false)
                                Toast.makeText(context, R.string.error_fetching_pin, Toast.LENGTH_LONG)
                                    .show()
                            },
                            onSuccess = {
                                setLoadingVisible(false)
                                centerButtonLabelCenter?.text = it
                                iconCenter.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_card_edit))
                                centerButtonCenter?.setOnClickListener {
                                    // Inside these lambdas this is the fragment, so the change-PIN
                                    // dialog sends its result to onActivityResult here.
                                    ChangePincodeFragment.newInstance()
                                        .also { fragment -> fragment.setTargetFragment(this,
                                            REQUEST_CODE_CHANGE_PINCODE
                                        ) }
                                        .show(requireActivity().supportFragmentManager, "change-pincode")
                                }
                            }
                        )
                }
            }
        }

        centerButtonRight?.setOnClickListener {
            CardInfoDialogFragment.show(CardInfoDialogFragment.InfoType.Card, requireActivity() as AppCompatActivity)
        }
    }

    /**
     * REQUEST_CODE_CHANGE_PINCODE ties the change-PIN result to this fragment. Both formats use
     * day-month-year in the US locale, and the clock format adds hours, minutes and seconds with a
     * trailing space.
     */
    companion object {
        private const val REQUEST_CODE_CHANGE_PINCODE = 1001
        private val DATE_FORMAT = SimpleDateFormat("dd-MM-yyyy", Locale.US)
        private val dateTimeFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss ", Locale.US)

        /**
         * Shows a new instance with an empty tag on the activity's fragment manager.
         */
        fun show(activity: AppCompatActivity) {
            val dialog = PatheCardFragment()
            dialog.show(activity.supportFragmentManager, "")
        }
    }
}
