/*
 * Shows one chip per entry in listAllVersion. A chip is enabled when its version id matches a
 * listTag entry, ignoring case, and drawn as checked when it matches a listVersionChecked entry.
 * Tapping an enabled chip flips its selected state and reports the new state, holder and version
 * to the listener. Disabled chips are dimmed and unclickable. The adapter only reads its lists, so
 * the chip colours change only after the lists are updated and rows are rebound.
 */
package app.ui.adapter

import androidx.core.content.ContextCompat
import android.util.TypedValue
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.listener.VersionFilterListener
import com.galvitia.cgp.data.model.db.Version
import com.galvitia.cgp.databinding.AdapterVersionFilterseanceBinding
import net.cytenix.Pathe2.R

class VersionFilterAdapter ( private val mContext:Context,
                             private val listTag: ArrayList<String>,
                             private val listAllVersion: List<Version>,
                             private val listVersionChecked: ArrayList<String>,
                             private val listener: VersionFilterListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int { return listAllVersion.size }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as VersionFilterViewHolder
        // Keeps each holder out of the shared pool, so a view is never rebound for a different
        // position.
        vh.setIsRecyclable(false)
        // Matching ignores case: a listTag entry "abc" enables a version whose id is "ABC". The
        // same rule sets isChecked below.
        var tag = false
        listTag.forEach {
            if(it.equals(listAllVersion[position].id,true)) tag= true
        }

        var isChecked = false
        listVersionChecked.forEach {
            if(it.equals(listAllVersion[position].id,true)) isChecked = true
        }
        val version = listAllVersion[position]
        val isFirst = position == 0
        val isLast = position == (listAllVersion.size-1)
        val context = vh.context
        val binding = vh.binding

        binding.textViewVersionFilterseance.text = version.title.uppercase()


        if(tag){
            binding.linearLayoutVersionFilter.isClickable = true
            binding.linearLayoutVersionFilter.isSelected = isChecked
            binding.linearLayoutVersionFilter.setOnClickListener(View.OnClickListener {
                // isChecked is captured at bind. A chip bound as checked can only be turned off,
                // and one bound as unchecked only on. Because isSelected has already flipped, a
                // second tap before the next rebind does nothing.
                if (isChecked) {
                    if(binding.linearLayoutVersionFilter.isSelected) {
                        binding.linearLayoutVersionFilter.isSelected = false
                        listener.onClick(false, vh, version )
                    }

                } else {
                    if(!binding.linearLayoutVersionFilter.isSelected) {
                        binding.linearLayoutVersionFilter.isSelected = true
                        listener.onClick(true, vh, version)
                    }
                }
            })
            // Background, text colour and elevation follow isChecked at bind time, not the live
            // isSelected state, so the look changes only on rebind.
            if(!isChecked){
                binding.linearLayoutVersionFilter.background = ContextCompat.getDrawable(context, R.drawable.background_transparent_rounded)
                binding.textViewVersionFilterseance.setTextColor(context.getColor(R.color.white))
                binding.linearLayoutVersionFilter.elevation = 0F

            }else{
                binding.linearLayoutVersionFilter.background = ContextCompat.getDrawable(context, R.drawable.background_yellow_bigrounded)
                binding.textViewVersionFilterseance.setTextColor(context.getColor(R.color.dark_text))
                binding.linearLayoutVersionFilter.elevation = 4F

            }
        }else {
            // Disabled chips are dimmed to 30% opacity. No click listener is attached to them
            // during this bind.
            binding.linearLayoutVersionFilter.elevation = 0F
            binding.linearLayoutVersionFilter.alpha = 0.3F
            binding.linearLayoutVersionFilter.isClickable = false
        }


        // 4dp converted to pixels. At display density 2.0, for example, this is 8.0, truncated to
        // 8 px.
        val margin = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            4f, context.resources.displayMetrics
        ).toInt()

        // 0dp always converts to 0 px, so the first chip has no start margin and the last no end
        // margin. A single chip gets neither.
        val start = if(isFirst)  TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0f, context.resources.displayMetrics
        ).toInt() else margin
        val end = if(isLast)  TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            0f, context.resources.displayMetrics
        ).toInt() else margin

        // The cast requires the chip's layout params to be MarginLayoutParams, which depends on
        // its parent layout.
        val params : ViewGroup.MarginLayoutParams = binding.linearLayoutVersionFilter.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = start
        params.marginEnd = end
        // Assigning the params back requests a new layout, so the changed margins take effect.
        binding.linearLayoutVersionFilter.setLayoutParams(params);
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AdapterVersionFilterseanceBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return VersionFilterViewHolder(binding, mContext)
    }
}
