/*
 * Shows a home screen row of news articles in a list that snaps to items. The constructor injects
 * dependencies, binds the view and wires one adapter whose click handler routes articles. After
 * that, bind only hands each new article list to that adapter. An article with trailerId 0 opens
 * the movie detail screen when UrlMatcher finds a movie id in its URL, and otherwise posts the URL
 * as an OpenUrlEvent. Any other trailerId plays the article URL in the player.
 */
package net.cytenix.Pathe2.home.components

import net.cytenix.Pathe2.R
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import net.cytenix.Pathe2.BiosApplication
import net.cytenix.Pathe2.data.entity.Article
import net.cytenix.Pathe2.data.entity.Content
import net.cytenix.Pathe2.detail.DetailActivity
import net.cytenix.Pathe2.events.OpenUrlEvent
import net.cytenix.Pathe2.home.adapter.NewsArticleAdapter
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.movie.PlayerActivity
import net.cytenix.Pathe2.util.UrlMatcher

import org.greenrobot.eventbus.EventBus

class NewsComponent(itemView: View) : BaseComponent<NewsComponent.NewsContent>(itemView) {

    @BindView(R.id.article_list)
    protected lateinit var articleList: RecyclerView

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var imageService: ImageService

    init {
        // Injection must run before the adapter is built, because imageService is passed into it.
        BiosApplication.fromContext(itemView.context).biosComponent.inject(this)
        ButterKnife.bind(this, itemView)

        val adapter = NewsArticleAdapter(imageService)
        val snapHelper = LinearSnapHelper()

        adapter.clickListener = (object : NewsArticleAdapter.ArticleClickListener {
            override fun onArticleClick(article: Article, position: Int) {
                when (article.trailerId) {
                    0 -> {
                        val movieId = UrlMatcher.matchId(article.url)
                        if (movieId == null) {
                            bus.post(OpenUrlEvent(article.url))
                        } else {
                            DetailActivity.startMovieById(itemView.context, movieId)
                        }
                    }
                    else -> PlayerActivity.startForUrl(itemView.context, article.url, article.text)
                }
            }
        })

        snapHelper.attachToRecyclerView(articleList)
        articleList.adapter = adapter
    }

    override fun bind(content: Content<NewsContent>) {
        // A null payload returns early and leaves the previous list showing. Destructuring takes
        // the first component, which is the article list.
        val (articles) = content.payload ?: return

        // This cast holds because init set a NewsArticleAdapter on this list.
        val adapter = articleList.adapter as NewsArticleAdapter
        adapter.submitList(articles)
    }

    data class NewsContent(val articleList: List<Article>)
}
