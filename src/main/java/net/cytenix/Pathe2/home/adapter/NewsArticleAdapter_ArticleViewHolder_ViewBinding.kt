/*
 * Fills an ArticleViewHolder's three view fields from its item view and clears them again on
 * unbind. findRequiredViewAsType fails if an id is missing or has the wrong view type.
 */
package net.cytenix.Pathe2.home.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.Unbinder
import butterknife.internal.Utils

import net.cytenix.Pathe2.R

// Name must match ButterKnife's reflective lookup of "<holder binary name>_ViewBinding"
class `NewsArticleAdapter$ArticleViewHolder_ViewBinding`(
  private var target: NewsArticleAdapter.ArticleViewHolder?,
  view: View
) : Unbinder {

  init {
    // The target must be non-null when the binding is built, or this line throws.
    val target = this.target!!
    target.articleCard = Utils.findRequiredViewAsType(view, R.id.article_card, "field 'articleCard'", CardView::class.java)
    target.articleTitle = Utils.findRequiredViewAsType(view, R.id.article_title, "field 'articleTitle'", TextView::class.java)
    target.articleImage = Utils.findRequiredViewAsType(view, R.id.article_image, "field 'articleImage'", ImageView::class.java)
  }

  override fun unbind() {
    // Unbinding works only once: the target reference is cleared first, so a second call throws.
    val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
    this.target = null

    target.articleCard = null
    target.articleTitle = null
    target.articleImage = null
  }
}
