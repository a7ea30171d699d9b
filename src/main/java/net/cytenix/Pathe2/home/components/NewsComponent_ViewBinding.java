/*
 * Looks up the required article_list recycler view for a NewsComponent and throws if it is missing
 * or is not a RecyclerView. unbind clears the field and rejects a repeated call with
 * IllegalStateException.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cytenix.Pathe2.R;

public final class NewsComponent_ViewBinding implements Unbinder {
  private NewsComponent target;

  public NewsComponent_ViewBinding(NewsComponent target, View source) {
    this.target = target;

    target.articleList = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'articleList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewsComponent target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleList = null;
  }
}
