/*
 * Holds the birthday opt-in row's binding with the account view model, context and optional
 * listener, each exposed as a Java-visible field.
 */
package app.ui.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import callbacks.BirthdayOfferListener
import com.galvitia.cgp.databinding.ViewOptinBirthdayBinding
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import java.util.Calendar

class BirthdayOptinViewHolder(
    @JvmField val myAccountViewModel: MyAccountViewModel,
    @JvmField val binding: ViewOptinBirthdayBinding,
    @JvmField val context: Context,
    @JvmField val callback: BirthdayOfferListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder, so it holds the time the holder was built, not the time it is
     * bound.
     */
    @JvmField val calendar: Calendar = Calendar.getInstance()

    companion object {
        const val defaultValue: Int = 0
    }

}
