package net.cytenix.Pathe2.images;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.entity.QuickSearchResults;

/**
 * The quick search of the search bar: movies, cinemas, people, articles and more for a query.
 */
@Singleton
public class SearchService {
    private final PatheApi api;

    @Inject
    public SearchService(PatheApi api) {
        this.api = api;
    }

    public Observable<QuickSearchResults> quickSearch(String query) {
        return api.quickSearch(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toObservable();
    }
}
