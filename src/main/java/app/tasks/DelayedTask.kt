package app.tasks

import app.ui.adapter.NotationCountdownViewHolder

/**
 * What the films-to-rate block does once its countdown is over ([kind] 11: the last film was
 * rated or dismissed): the block is closed through the holder's listener.
 */
class DelayedTask(private val holder: NotationCountdownViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        holder.listener.closeNoteBlock()
    }
}
