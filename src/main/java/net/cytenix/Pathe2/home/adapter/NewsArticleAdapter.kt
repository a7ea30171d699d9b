/*
 * Shows news articles as cards in a RecyclerView, one row per Article. The DiffUtil callback
 * treats the url as a row's identity and the text plus imageURL as its content, so list updates
 * reuse and rebind only the rows that need it. Each ArticleViewHolder fills its view fields
 * through ButterKnife when it is built, and bind then sets the title and either loads the image or
 * shows the placeholder. Row clicks reach clickListener with the article and the position it has
 * when the click happens.
 */
package net.cytenix.Pathe2.home.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.bumptech.glide.load.engine.DiskCacheStrategy

import net.cytenix.Pathe2.R
import net.cytenix.Pathe2.data.entity.Article
import net.cytenix.Pathe2.images.ImageService
import net.cytenix.Pathe2.inject.ImageLoader

class NewsArticleAdapter(private val imageService: ImageService)
  : ListAdapter<Article, NewsArticleAdapter.ArticleViewHolder>(object : DiffUtil.ItemCallback<Article>() {
  /**
   * Only text and imageURL are compared, so a change to any other Article field does not cause the
   * row to be rebound.
   */
  override fun areContentsTheSame(oldItem: Article, newItem: Article): Boolean =
      oldItem.text == newItem.text
          && oldItem.imageURL == newItem.imageURL

  /**
   * Two articles with the same url count as the same row, so DiffUtil can animate such a row as a
   * move or change rather than as a removal and an insert.
   */
  override fun areItemsTheSame(oldItem: Article, newItem: Article): Boolean =
      oldItem.url == newItem.url
}) {

  // This can be null; clicks are ignored until it is set.
  var clickListener: ArticleClickListener? = null

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_article, parent, false)
    return ArticleViewHolder(view, imageService)
  }

  override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
    holder.bind(getItem(position))
    // The position is read when the click happens rather than captured here, because later inserts
    // or removals would make a captured index wrong. NO_POSITION, for a row being removed or not
    // yet laid out, is skipped.
    holder.itemView.setOnClickListener {
      val current = holder.adapterPosition
      if (current != RecyclerView.NO_POSITION) {
        clickListener?.onArticleClick(getItem(current), current)
      }
    }
  }

  interface ArticleClickListener {
    fun onArticleClick(article: Article, position: Int)
  }

  class ArticleViewHolder(itemView: View, private val imageService: ImageService)
    : RecyclerView.ViewHolder(itemView) {

    @JvmField
    @BindView(R.id.article_card)
    var articleCard: CardView? = null

    @JvmField
    @BindView(R.id.article_title)
    var articleTitle: TextView? = null

    @JvmField
    @BindView(R.id.article_image)
    var articleImage: ImageView? = null

    init {
      // This must run before articleCard is used below, because the view fields stay null until
      // the binding fills them.
      ButterKnife.bind(this, itemView)
      // Pre-Lollipop cards: no corner-overlap padding and no extra elevation
      if (Build.VERSION.SDK_INT < 21) {
        articleCard!!.setPreventCornerOverlap(false)
        articleCard!!.setMaxCardElevation(0f)
      }
    }

    fun bind(article: Article) {
      articleTitle!!.text = article.text

      // When getImageUrl returns null, for example because the article has no usable image, the
      // else branch shows the placeholder.
      val imageUrl = imageService.getImageUrl(article.imageURL, ImageService.ImageFormat.SMALL_STILL_FORMAT)
      if (imageUrl != null) {
        ImageLoader.with(articleImage!!)
            .load(imageUrl)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(R.drawable.poster_placeholder)
            .into(articleImage!!)
      } else {
        // Holders are recycled, so the image is reset here explicitly; otherwise the picture from
        // a previously bound article could stay in the view.
        articleImage!!.setImageResource(R.drawable.poster_placeholder)
      }
    }
  }
}
