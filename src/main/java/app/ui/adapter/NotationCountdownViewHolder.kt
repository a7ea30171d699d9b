/*
 * Drives a countdown row that steps through a list of films and fills a progress bar as each one
 * is handled. Callers must set total, remaining and progressAnimation before calling advance. Each
 * advance call scrolls the inner list to the given position, then animates the bar forward by one
 * step. It then either rewrites the title with the new remaining count or, once none remain, posts
 * a DelayedTask on the main thread after delayMillis.
 */
package app.ui.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tasks.DelayedTask
import app.ui.listener.MovieIgnoreListener
import com.galvitia.cgp.databinding.ViewNotationContextBinding
import com.galvitia.cgp.utils.AnimationProgressBar
import com.galvitia.cgp.viewmodel.MyAccountViewModel
import net.cytenix.Pathe2.R

class NotationCountdownViewHolder(
    val binding: ViewNotationContextBinding,
    val context: Context,
    val listener: MovieIgnoreListener,
    val profileViewModel: MyAccountViewModel
) : RecyclerView.ViewHolder(binding.root) {

    val animationDuration = 500L
    var remaining = 0
    var total = 0

    companion object{
        const val VIEW_TYPE = 0
    }

    var progressAnimation: AnimationProgressBar? = null
    val delayMillis: Long = 400

    fun advance(position: Int){
        with(binding){

            (recylerlabelMovieNotation.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(position, 0)



            // Pre-decrement: remaining drops first. For example, total 4 and remaining 4 become
            // remaining 3 and completedFilms 1, so the bar animates from 0% to 25%. The
            // percentages are floats, so total must be positive for them to mean anything.
            val completedFilms = total - --remaining
            val fromPercent = (completedFilms-1) * 100f / total
            val toPercent = completedFilms * 100f / total


            // With progressAnimation still null, these assignments are skipped and the bounds stay
            // unset.
            progressAnimation?.fromPercent = fromPercent
            progressAnimation?.toPercent = toPercent

            progressBarFilmNumber.startAnimation(progressAnimation)

            //Mettre à jour le texte du titre
            if(remaining > 0){
                updateTitle(remaining)
            }else{
                // At zero remaining the title is left as is, and the follow-up runs delayMillis
                // later on the main looper.
                Handler(Looper.getMainLooper()).postDelayed(DelayedTask(this@NotationCountdownViewHolder, 11), delayMillis)
            }
        }

    }

    /**
     * Uses the plural string with the count when more than one remains; otherwise the singular
     * string.
     */
    fun updateTitle(remaining : Int){
        with(binding){
            viewCommonsOptinsTop.setTextTitle(
                if (remaining > 1) {
                    context.getString(R.string.title_optins_movies_top, remaining)
                } else {
                    context.getString(R.string.title_optins_movie_top)
                }
            )
        }


    }
}
