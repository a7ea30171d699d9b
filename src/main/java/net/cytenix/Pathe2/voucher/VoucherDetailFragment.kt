/*
 * Shows one voucher in a dialog. The companion's show puts the Voucher into the arguments.
 * onViewCreated binds the views, injects the services, starts a clock that ticks once per second
 * and requests the voucher overview by code. When the overview arrives, showOverview fills the
 * texts, loads the poster and QR images, chooses between a balance and a ticket count for the
 * right column, and starts an endless sweep of the glow view. onDestroyView removes the clock
 * callback, unbinds the views and clears the disposables, so neither the clock nor a pending
 * request outlives the view.
 */
package net.cytenix.Pathe2.voucher

import timber.log.Timber

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import butterknife.BindColor
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.base.BaseDialogFragment2
import net.cytenix.Pathe2.data.entity.Voucher
import net.cytenix.Pathe2.data.entity.VoucherOverview
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.inject.ImageLoader
import net.cytenix.Pathe2.ticket.CardInfoDialogFragment
import net.cytenix.Pathe2.util.QrCodeTransformation
import org.greenrobot.eventbus.EventBus

class VoucherDetailFragment : BaseDialogFragment2() {

  @BindView(R.id.picture)
  @JvmField
  var picture: ImageView? = null
  @BindView(R.id.glow)
  @JvmField
  var glow: View? = null
  @BindView(R.id.voucherName)
  @JvmField
  var voucherName: TextView? = null
  @BindView(R.id.voucherNameBottom)
  @JvmField
  var voucherNameBottom: TextView? = null
  @BindView(R.id.voucherDescription)
  @JvmField
  var voucherDescription: TextView? = null
  @BindView(R.id.voucherCode)
  @JvmField
  var voucherCode: TextView? = null
  @BindView(R.id.qrCodeView)
  @JvmField
  var qrCodeView: ImageView? = null
  @BindView(R.id.leftLabel)
  @JvmField
  var leftLabel: TextView? = null
  @BindView(R.id.leftValue)
  @JvmField
  var leftValue: TextView? = null
  @BindView(R.id.rightLabel)
  @JvmField
  var rightLabel: TextView? = null
  @BindView(R.id.rightValue)
  @JvmField
  var rightValue: TextView? = null
  @BindView(R.id.voucherMoreInfo)
  @JvmField
  var voucherMoreInfo: View? = null
  @BindView(R.id.voucherStatus)
  @JvmField
  var voucherStatus: TextView? = null
  @BindView(R.id.currentTime)
  @JvmField
  var currentTime: TextView? = null
  @BindColor(R.color.card_blocked)
  @JvmField
  var cardBlockedColor: Int = 0

  private var unbinder: Unbinder? = null

  private val handler = Handler()
  private val disposables = CompositeDisposable()

  /**
   * Reposts itself every 1000 ms, so one post from onViewCreated keeps the clock running until
   * onDestroyView removes it. Reposting stops early only once the fragment is detached.
   */
  private val timeUpdateTask = object : Runnable {
    override fun run() {
      (currentTime)?.let {
        it.text = timeFormat.format(Date())
      }
      if (!isDetached) {
        handler.postDelayed(this, 1000)
      }
    }
  }

  @OnClick(R.id.closeButton)
  fun onCloseButtonClicked() {
    dismiss()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.fragment_voucher_detail, container, false)
  }

  /**
   * The callback is removed before unbinding so the clock never writes to a released view.
   * Clearing the disposables cancels a pending overview request, so showOverview is not called
   * after the view is gone.
   */
  override fun onDestroyView() {
    handler.removeCallbacks(timeUpdateTask)
    unbinder?.unbind()
    disposables.clear()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    unbinder = ButterKnife.bind(this, view)

    val biosComponent = BiosApplication.fromContext(requireContext()).biosComponent
    // Must run before loadVoucher, which reads the lateinit userService and would throw if
    // injection had not happened yet.
    biosComponent.inject(this)

    handler.post(timeUpdateTask)

    // The argument is put there by show. The !! throws when the fragment was created without it.
    val voucher = arguments?.getParcelable<Voucher>(ARG_VOUCHER)!!

    loadVoucher(voucher)
  }

  private fun loadVoucher(voucher: Voucher) {
    // The overview is fetched by the voucher's code. A failure is only logged, and the views keep
    // their layout defaults.
    val single = userService.getVoucherOverview(voucher.voucherCode)
    disposables += single.subscribeBy(
        { throwable: Throwable -> Timber.e(throwable, "Error getting voucher overview.") },
        { showOverview(it) })
  }

  @Inject
  internal lateinit var eventBus: EventBus
  @Inject
  internal lateinit var userService: UserService
  @Inject
  internal lateinit var imageService: ImageService

  private fun showOverview(voucher: VoucherOverview) {
    voucherName?.text = voucher.title

    voucherNameBottom?.text = voucher.title
    voucherDescription?.text = voucher.description
    voucherCode?.text = voucher.voucherCode

    // A voucher that has a money amount gets the card status text; any other voucher gets the
    // voucher status text.
    voucherStatus?.let {
      if (voucher.amountMoney != null) {
        it.text = it.context.getString(R.string.card_status, voucher.statusTitle)
      } else {
        it.text = it.context.getString(R.string.voucher_status, voucher.statusTitle)
      }
    }

    // The API string in yyyy-MM-dd form is redisplayed as day, abbreviated month followed by a
    // period, and year. A missing expiry shows "-". A string that does not start with the API
    // pattern makes parse throw.
    val expiryDate : Date? = voucher.expiryDate?.let { apiDateFormat.parse(it) }
    leftValue?.text = expiryDate?.let { displayDateFormat.format(it) } ?: "-"
    // This is the ticket count. It is overwritten with the balance further down when amountMoney
    // is present.
    rightValue?.text = voucher.amountTickets?.toString() ?: "-"

    voucher.image?.let {
      ImageLoader.with(picture!!)
          .load(imageService.getImageUrl(it, ImageService.ImageFormat.NORMAL_MOVIE_POSTER_FORMAT))
          .dontAnimate()
          .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = false

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
              // Reset width so the view wraps the loaded image
              picture!!.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

              // Returning false lets Glide put the drawable into the view itself.
              return false
            }
          })
          .into((picture)!!)
    }

    (qrCodeView)?.let {
      // The QR URL is loaded through QrCodeTransformation, cached on disk, requested at high
      // priority and kept out of hardware bitmaps.
      ImageLoader.with(it).load((voucher.qrCodeUrl)).transform(QrCodeTransformation())
              .diskCacheStrategy(DiskCacheStrategy.ALL).priority(Priority.HIGH).dontAnimate().disallowHardwareConfig().into((it))
    }

    // amountMoney is divided by 100 before formatting. For example, 1250 becomes 12.5, which
    // prints as "12,50" with the Dutch symbols. When there is no money amount and the ticket count
    // is exactly 0, the right column is hidden; any other count stays visible.
    if (voucher.amountMoney != null) {
      rightLabel?.setText(R.string.voucher_detail_balance)
      rightValue?.let {
        it.text = getString(R.string.euro_price, priceFormat.format(voucher.amountMoney!! / 100f))
      }
    } else if (voucher.amountTickets != null && voucher.amountTickets == 0) {
      rightLabel?.visibility = View.GONE
      rightValue?.visibility = View.GONE
    }

    // The listener captures the loaded overview rather than the Voucher argument. It casts the
    // host activity to AppCompatActivity.
    voucherMoreInfo?.setOnClickListener { v ->
      val activity = requireActivity() as AppCompatActivity
      CardInfoDialogFragment.show(CardInfoDialogFragment.InfoType.Voucher, activity, voucher)
    }

    val context = requireContext()
    val glowWidth = context.resources.getDimensionPixelSize(R.dimen.card_glow_width)
    // The glow travels from half the screen width plus the glow width on the left to the same
    // distance on the right, using the system display width. For a 1080 px screen and a 100 px
    // glow, that is -640 to 640 px. Each pass takes 1700 ms, and it repeats without end.
    val transformation = TranslateAnimation(-Resources.getSystem().displayMetrics.widthPixels / 2f - glowWidth,
        Resources.getSystem().displayMetrics.widthPixels / 2f + glowWidth, 0f, 0f)
    transformation.duration = 1700
    transformation.startOffset = 100
    transformation.repeatCount = ValueAnimator.INFINITE

    (glow)?.startAnimation(transformation)
  }

  companion object {

    /**
     * These formatters live in the companion, so every instance of the fragment shares them.
     */
    private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val displayDateFormat = SimpleDateFormat("dd MMM. yyyy", Locale.US)
    private val timeFormat = SimpleDateFormat("dd-MM-yyyy HH:mm:ss ", Locale.US)

    /**
     * Dutch symbols give a comma as the decimal separator, always with two decimals.
     */
    private val priceFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale("nl", "NL")))

    private const val ARG_VOUCHER = "voucher"

    /**
     * Shows a [VoucherDetailFragment] dialog with the voucher info
     *
     * @param activity that the detail view is shown from
     * @param voucher  that has to be shown
     */
    fun show(activity: FragmentActivity, voucher: Voucher) {
      // The voucher travels in the arguments Bundle, which is where onViewCreated reads it back.
      val detailFragment = VoucherDetailFragment()
      val inputArguments = Bundle()
      inputArguments.putParcelable(ARG_VOUCHER, voucher)
      detailFragment.arguments = inputArguments

      detailFragment.show(activity.supportFragmentManager, "")
    }
  }
}
