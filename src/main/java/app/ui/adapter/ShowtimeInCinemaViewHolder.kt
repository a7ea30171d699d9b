package app.ui.adapter

import android.content.Context
import com.galvitia.cgp.databinding.AdapterFilmShowtimeInCinemaBinding
import com.galvitia.cgp.databinding.AdapterShowtimeViewBinding

class ShowtimeInCinemaViewHolder(val binding: AdapterFilmShowtimeInCinemaBinding, val mContext: Context) : BaseViewHolder(binding.root, mContext) {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var showtimeView : AdapterShowtimeViewBinding

    companion object {
        const val defaultType = 0
    }

}
