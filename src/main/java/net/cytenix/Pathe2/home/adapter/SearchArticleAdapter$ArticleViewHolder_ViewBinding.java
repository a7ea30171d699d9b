/*
 * Binds the title view of a search article row into its holder and clears it again. The
 * constructor fetches the view by id and stores it in the holder. unbind nulls it and throws on a
 * second call, since target is cleared first.
 */
package net.cytenix.Pathe2.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

@UiThread
public class SearchArticleAdapter$ArticleViewHolder_ViewBinding implements Unbinder {
  private SearchArticleAdapter.ArticleViewHolder target;

  @UiThread
  public SearchArticleAdapter$ArticleViewHolder_ViewBinding(SearchArticleAdapter.ArticleViewHolder target,
      View source) {
    this.target = target;

    // The layout must provide a TextView with this id, otherwise holder creation throws.
    target._title = Utils.findRequiredViewAsType(source, R.id.title, "field '_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchArticleAdapter.ArticleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target._title = null;
  }
}
