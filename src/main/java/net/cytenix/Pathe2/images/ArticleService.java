/*
 * Fetches the news articles from the api and hands them to callers as an Observable.
 */
package net.cytenix.Pathe2.images;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.entity.Article;

/**
 * The news articles of the site.
 */
@Singleton
public class ArticleService {
    private final PatheApi api;

    @Inject
    public ArticleService(PatheApi api) {
        this.api = api;
    }

    public Observable<List<Article>> getArticles() {
        // The request runs on the io scheduler and its result is delivered on the Android main
        // thread.
        return api.articles()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable();
    }
}
