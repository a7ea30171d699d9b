/*
 * Bottom-sheet dialog that shows the info text for either a card or a voucher, picked by an
 * InfoType that show stores in the arguments. The Card path reads the card from the injected
 * UserService and joins its non-empty fields. The Voucher path takes a VoucherOverview from the
 * arguments and renders its text as HTML. Views and injection are set up in onViewCreated, and
 * onDestroyView releases the view bindings.
 */
package net.cytenix.Pathe2.ticket

import android.app.Dialog
import android.os.Bundle
import androidx.core.text.HtmlCompat
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Unbinder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.VoucherOverview
import net.cytenix.Pathe2.images.UserService
import net.cytenix.Pathe2.util.ThemedDialog

class CardInfoDialogFragment : BottomSheetDialogFragment() {

    enum class InfoType {
        Card,
        Voucher
    }

    @Inject
    lateinit var userService: UserService

    @JvmField @BindView(R.id.page_title) protected var pageTitle: TextView? = null
    @JvmField @BindView(R.id.info_text) protected var infoTextView: TextView? = null

    private var unbinder: Unbinder? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ThemedDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_card_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        unbinder = ButterKnife.bind(this, view)

        // Injection must happen before userService is read below, or the lateinit access throws.
        BiosApplication.fromContext(requireContext())
            .biosComponent.inject(this)

        // The type travels as its enum name. Missing arguments throw through !!, and an unknown
        // name makes valueOf throw IllegalArgumentException.
        val type = InfoType.valueOf(arguments?.getString(KEY_TYPE)!!)

        when (type) {
            InfoType.Card -> {
                val card = userService.card

                // For example, condition "A", terms null and instruction "" leave only "A". If all
                // three are empty, the layout's own text stays.
                val infoText = listOf(card?.condition, card?.terms, card?.instruction)
                    .filter { !it.isNullOrEmpty() }

                if (infoText.isNotEmpty()) {
                    infoTextView?.text = TextUtils.join("\n\n", infoText)
                }
            }

            else -> {
                pageTitle?.setText(R.string.terms_section)
                val voucher: VoucherOverview = arguments?.getParcelable(KEY_EXTRA)!!

                // Terms are preferred over the description, and a fixed string is used when both
                // are null. Flag 0 is legacy HTML mode.
                val voucherInfo = voucher.termsConditions ?: voucher.description
                infoTextView?.text = HtmlCompat.fromHtml(
                    voucherInfo ?: getString(R.string.voucher_no_terms),
                    0
                )
            }
        }
    }

    override fun onDestroyView() {
        unbinder?.unbind()
        super.onDestroyView()
    }

    @OnClick
    fun onCloseButtonClicked() {
        dismiss()
    }

    companion object {
        private const val KEY_TYPE = "key_type"
        private const val KEY_EXTRA = "key_extra"
        /**
         * The extra is stored only when non-null, so a Voucher shown without one fails in
         * onViewCreated.
         */
        fun show(type: InfoType, activity: AppCompatActivity, extra: Parcelable? = null) {
            val data = Bundle()
            data.putString(KEY_TYPE, type.name)
            if (extra != null) data.putParcelable(KEY_EXTRA, extra)
            CardInfoDialogFragment().apply {
                arguments = data
            }.show(activity.supportFragmentManager, "card-info")
        }
    }
}
