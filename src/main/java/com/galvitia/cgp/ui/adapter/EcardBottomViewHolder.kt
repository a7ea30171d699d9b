/*
 * Shows a list row with two buttons, each of which opens a web address through the supplied
 * CinepassLinkOpener. getInstance inflates the row, and bind attaches the click handlers, so the
 * buttons do nothing until bind runs.
 */
package com.galvitia.cgp.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galvitia.cgp.R
import com.galvitia.cgp.databinding.AdapterEcardCinepassBinding
import listener.CinepassLinkOpener

class EcardBottomViewHolder(val binding: AdapterEcardCinepassBinding, var context: Context) : RecyclerView.ViewHolder(binding.root) {
    fun bind(onClickListener: CinepassLinkOpener){
        binding.buttonBuyEcardadapter.setOnClickListener {
            // Each address is a fixed prefix joined to a string resource that is read when the
            // button is tapped.
            onClickListener.openCinepassURL("https://s.tickets.example/"+context.getString(R.string.label_ticket_url_pass_new))
        }
        binding.buttonBonEcardadapter.setOnClickListener {
            onClickListener.openBonCinepassURL("https://s.tickets.example/"+context.getString(R.string.label_ticket_url_bon_offre_auth0))
        }
    }

    companion object {
        fun getInstance(parent: ViewGroup, context: Context): EcardBottomViewHolder {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            val binding = AdapterEcardCinepassBinding.inflate(LayoutInflater.from(context), parent, false)
            return EcardBottomViewHolder(binding,context)
        }
    }

}
