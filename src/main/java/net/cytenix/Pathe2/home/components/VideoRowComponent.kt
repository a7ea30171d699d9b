/*
 * Shows a titled, horizontally scrolling row of videos. The constructor builds one `VideoAdapter`
 * and a horizontal layout manager for each row. Each `bind` then replaces the adapter's list and
 * sets the title from the content type.
 */
package net.cytenix.Pathe2.home.components

import net.cytenix.Pathe2.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.data.entity.Video
import net.cytenix.Pathe2.home.adapter.VideoAdapter
import net.cytenix.Pathe2.util.NetworkUtils

class VideoRowComponent(itemView: View) : BaseComponent<Any>(itemView) {
    @BindView(R.id.recyclerView)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.title)
    lateinit var title: TextView

    init {
        ButterKnife.bind(this, itemView)

        val videoAdapter = VideoAdapter(itemView.context)
        recyclerView.adapter = videoAdapter
        recyclerView.setHasFixedSize(true)
        // Nested scrolling is turned off so this horizontal list does not take vertical scroll
        // from the outer list.
        recyclerView.isNestedScrollingEnabled = false

        val layoutManager =
            LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        recyclerView.layoutManager = layoutManager
    }

    override fun bind(content: Content<Any>) {
        val videoList = mutableListOf<Video>()

        try {
            // Because of erasure, the cast only checks that the payload is a `List`; the element
            // types are not checked. A null payload gives an empty row.
            videoList.addAll((content.payload as List<Video>?).orEmpty())
        } catch (e: Exception) {
            throw RuntimeException("MovieRowComponent accepts only video lists as a content")
        }

        // The title comes from the content type, not from the payload.
        title.text = NetworkUtils.getTitle(content.type, title.context)
        (recyclerView.adapter as VideoAdapter).setVideos(videoList)
    }
}
