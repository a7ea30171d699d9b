/*
 * Wires a VoucherViewHolder to its item layout in the ButterKnife style. The constructor looks up
 * each required view by id, stores it in the holder's matching field and hooks click and
 * long-click on the parent view to the holder's handlers. It also resolves the two selection
 * colours and the valid-until string. unbind later nulls the view fields and detaches both
 * listeners.
 */
package net.cytenix.Pathe2.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.DebouncingOnClickListener
import butterknife.internal.Utils
import androidx.core.content.ContextCompat
import net.cytenix.Pathe2.R

class `VoucherAdapter$VoucherViewHolder_ViewBinding`(
    holder: VoucherAdapter.VoucherViewHolder,
    view: View
) : Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private var target: VoucherAdapter.VoucherViewHolder? = holder
    private var clickableView: View? = null

    init {
        val resources = view.context.resources

        // A required lookup throws if the layout lacks this id; the description names every
        // binding that depends on it.
        val view1 = Utils.findRequiredView(view, R.id.parentView, "field 'parentView', method 'onContainerClick', "
                    + "and method 'onContainerLongClick'")
        holder.parentView = Utils.castView(view1, R.id.parentView, "field 'parentView'", ViewGroup::class.java)
        clickableView = view1

        // The debouncing listener drops repeated clicks arriving in quick succession before
        // forwarding to onContainerClick.
        view1.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                holder.onContainerClick(
                    Utils.castParam(view, "doClick", 0, "onContainerClick", 0, ViewGroup::class.java)
                )
            }
        })

        // The long-click result is passed straight back so the holder decides whether the press is
        // consumed.
        view1.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                return holder.onContainerLongClick(
                    Utils.castParam(view, "onLongClick", 0,
                            "onContainerLongClick", 0, ViewGroup::class.java)
                )
            }
        })

        holder.voucherImage = Utils.findRequiredViewAsType(view, R.id.voucherImage, "field 'voucherImage'", ImageView::class.java)
        holder.titleTextView = Utils.findRequiredViewAsType(view, R.id.titleTextView, "field 'titleTextView'", TextView::class.java)
        holder.descriptionTextView = Utils.findRequiredViewAsType(view, R.id.descriptionTextView, "field 'descriptionTextView'", TextView::class.java)
        holder.expireTextView = Utils.findRequiredViewAsType(view, R.id.expireTextView, "field 'expireTextView'", TextView::class.java)
        holder.errorMessage = Utils.findRequiredViewAsType(view, R.id.errorMessage, "field 'errorMessage'", TextView::class.java)
        holder.okStamp = Utils.findRequiredViewAsType(view, R.id.ok_stamp, "field 'okStamp'", ImageView::class.java)
        holder.indeterminateBar = Utils.findRequiredView(view, R.id.indeterminateBar, "field 'indeterminateBar'")
        holder.newVoucherTag = Utils.findRequiredViewAsType(view, R.id.new_voucher_tag, "field 'newVoucherTag'", TextView::class.java)
        // Colours are resolved once per holder and compared by value against the row background.
        holder.colorVoucherSelected = ContextCompat.getColor(view.context, R.color.selected_voucher)
        holder.colorVoucherUnselected = ContextCompat.getColor(view.context, R.color.transparent)
        holder.myVouchersValidUntil = resources.getString(R.string.my_vouchers_valid_until)
    }

    override fun unbind() {
        // Calling unbind twice throws IllegalStateException.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.parentView = null
        target.voucherImage = null
        target.titleTextView = null
        target.descriptionTextView = null
        target.expireTextView = null
        target.errorMessage = null
        target.okStamp = null
        target.indeterminateBar = null
        target.newVoucherTag = null

        // Listeners are detached so the row view no longer calls into the unbound holder.
        clickableView!!.setOnClickListener(null)
        clickableView!!.setOnLongClickListener(null)
        clickableView = null
    }
}
