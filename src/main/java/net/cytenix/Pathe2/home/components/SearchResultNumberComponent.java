/*
 * Row component that shows how many quick-search results were found. The constructor injects
 * dependencies and binds the title view, and bind then writes the count into the title.
 */
package net.cytenix.Pathe2.home.components;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.Content;
import net.cytenix.Pathe2.data.entity.QuickSearchResults;

public class SearchResultNumberComponent extends BaseComponent<QuickSearchResults> {
  @BindView(R.id.title)
  protected TextView _title;

  public SearchResultNumberComponent(View row) {
    super(row);

    // Injection and view binding both run once per row, before any call to bind.
    BiosApplication.Companion.fromContext(row.getContext())
        .getBiosComponent()
        .inject(this);

    ButterKnife.bind(this, row);
  }

  @Override
  public void bind(Content<QuickSearchResults> content) {
    QuickSearchResults searchResult = content.getPayload();
    // The payload's number is passed as the format argument of the search_results string resource.
    _title.setText(_title.getResources().getString(R.string.search_results, searchResult.getNumber()));
  }
}
