package net.cytenix.Pathe2.images;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.cytenix.Pathe2.data.api.PatheApi;
import net.cytenix.Pathe2.data.entity.MenuItem;

/**
 * The items of the main menu, fetched from the backend; empty until the first fetch succeeds.
 */
@Singleton
public class MenuService {
    private final PatheApi api;
    private List<MenuItem> items = Collections.emptyList();

    @Inject
    public MenuService(PatheApi api) {
        this.api = api;
    }

    public List<MenuItem> getItems() {
        return items;
    }

    /**
     * Replaces the items with the fetched ones; a failed fetch keeps the old ones.
     */
    public Completable fetchMenu() {
        return api.menu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(menu -> items = new ArrayList<>(menu))
                .ignoreElement();
    }
}
