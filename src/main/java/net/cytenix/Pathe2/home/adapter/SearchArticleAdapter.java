/*
 * Lists quick-search articles by title and opens a tapped one through an ACTION_VIEW intent. Both
 * kinds of link are built on MovieService's base URL: the article's relative URL when it has one,
 * otherwise a path made from its id. When the article has neither, a toast is shown instead.
 * setArticles swaps the list and redraws it.
 */
package net.cytenix.Pathe2.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import net.cytenix.Pathe2.BiosApplication;
import net.cytenix.Pathe2.R;
import net.cytenix.Pathe2.data.entity.QuickSearchArticle;
import net.cytenix.Pathe2.images.ImageService;
import net.cytenix.Pathe2.images.MovieService;

import org.greenrobot.eventbus.EventBus;

public class SearchArticleAdapter extends RecyclerView.Adapter<SearchArticleAdapter.ArticleViewHolder> {

    @Inject protected EventBus eventBus;
    @Inject protected ImageService imageUrls;
    @Inject protected MovieService configuration;

    private List<QuickSearchArticle> articles;
    private final LayoutInflater inflater;

    /**
     * The context is used only to create the inflater and reach the injection component. Taps
     * later use the title view's own context.
     */
    public SearchArticleAdapter(Context context, boolean addSpacer) {
        inflater = LayoutInflater.from(context);
        BiosApplication.Companion.fromContext(context).getBiosComponent().inject(this);
    }

    @Override
    public void onBindViewHolder(ArticleViewHolder holder, int position) {
        holder.bind(articles.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows until setArticles is called.
        return articles == null ? 0 : articles.size();
    }

    public void setArticles(List<QuickSearchArticle> articles) {
        this.articles = articles;
        notifyDataSetChanged();
    }

    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder(inflater.inflate(R.layout.item_search_text, parent, false));
    }

    class ArticleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title) protected TextView _title;

        public ArticleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void bind(QuickSearchArticle article) {
            _title.setText(article.getTitle());
            _title.setOnClickListener(v -> {
                // A non-null URL takes priority over the id, even when the id is also set.
                if (article.getUrl() != null) {
                    // The article URL is appended to the base by plain string concatenation, so
                    // any slash between them must come from one of the two strings.
                    Uri uri = Uri.parse(configuration.getBaseUrl() + article.getUrl());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // startActivity throws ActivityNotFoundException if no installed app handles
                    // the URI.
                    _title.getContext().startActivity(intent);
                }
                else if (article.getId() > 0) {
                    // appendPath adds encoded path segments, so id 42 gives the base URL followed
                    // by /artikel/42.
                    Uri uri = Uri.parse(configuration.getBaseUrl())
                        .buildUpon()
                        .appendPath("artikel")
                        .appendPath(String.valueOf(article.getId()))
                        .build();
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    _title.getContext().startActivity(intent);
                }
                else {
                    Toast.makeText(_title.getContext(), R.string.url_is_empty, Toast.LENGTH_SHORT).show();
                }
            });

        }
    }
}
