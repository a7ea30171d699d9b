/*
 * Holds the binding for a cinema seance comparison row and passes its root view and context to
 * BaseViewHolder.
 */
package app.ui.adapter

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.galvitia.cgp.databinding.AdapterCinemasSeanceCompareBinding

class CinemaSeanceCompareHolder(
    val binding: AdapterCinemasSeanceCompareBinding,
    private val mContext: Context,
    val fragmentManager: FragmentManager,
) : BaseViewHolder( binding.root, mContext) {

    companion object {
        const val FIRST_POSITION = 0
    }

    /**
     * Must be assigned before it is read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CinemaSeanceAdapter
}
