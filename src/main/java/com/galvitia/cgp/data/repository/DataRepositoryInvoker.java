/*
 * Wraps a DataRepository and an integer so a request can be stored as a Kotlin Function0 and built
 * only when invoke is called. The integer chooses which request is built. Most indices hand a
 * query or action object to the repository's Realm data source through observeTransaction. One
 * index calls observeSettings, two wrap a RealmListFetcher, and index 6 alone goes to the remote
 * data source for tickets. Both fields are final and set once, so invoke keeps no state between
 * calls and builds its result again each time.
 */
package com.galvitia.cgp.data.repository;

import androidx.compose.animation.core.s1_2;

import kotlin.jvm.functions.Function0;

import com.galvitia.cgp.CommonHelpers;
import com.galvitia.cgp.data.logic.LogicCallbackAdapter;
import com.galvitia.cgp.data.model.db.tunnel.TicketResponse;
import com.galvitia.cgp.data.remote.ApiRequestHelper;
import com.galvitia.cgp.data.remote.ResponseMapper;

import io.reactivex.internal.operators.observable.x_2;

import java.util.List;

import reactive.SeanceObservable;

import app.data.realm.RealmActionFunction;
import app.data.realm.RealmDataSource;
import app.data.realm.RealmListFetcher;
import realmdb.RealmQueryFunction;

import retrofit2.Response;

import scheduling.SchedulerHolder;

// Runs one of the repository's data queries, selected by index.
public final class DataRepositoryInvoker implements Function0 {

    /**
     * Indices 0 to 15 select explicit branches. Any other value, negative ones included, falls
     * through to the default branch rather than failing.
     */
    public final int index;
    public final DataRepository repository;

    /**
     * The index is not checked here, so an unexpected value only shows up as the default request
     * when invoke runs.
     */
    public DataRepositoryInvoker(DataRepository dataRepository, int i) {
        this.index = i;
        this.repository = dataRepository;
    }

    /**
     * Returns Object because Function0 is used raw, so the caller must cast to the type that the
     * chosen branch produces, which may differ between branches.
     */
    @Override
    public final Object invoke() {
        int i = this.index;
        DataRepository dataRepository = this.repository;
        switch (i) {
            case 0:
                return dataRepository.realmDataSource.observeTransaction(new com.urbanairship.android.layout.util.f_2(29));
            case 1:
                // RealmQueryFunction is reused for cases 1, 2, 3, 7, 8, 13 and 15, so its
                // constructor argument is all that tells those requests apart; changing one number
                // changes which request that index runs.
                return dataRepository.realmDataSource.observeTransaction(new RealmQueryFunction(15));
            case 2:
                return dataRepository.realmDataSource.observeTransaction(new RealmQueryFunction(2));
            case 3:
                return dataRepository.realmDataSource.observeTransaction(new RealmQueryFunction(24));
            case 4:
                // RealmActionFunction likewise serves cases 4, 5, 10, 12 and the default, and only
                // its argument tells them apart.
                return dataRepository.realmDataSource.observeTransaction(new RealmActionFunction(17));
            case 5:
                return dataRepository.realmDataSource.observeTransaction(new RealmActionFunction(19));
            case 6:
                // The only branch that uses the remote data source instead of Realm.
                ApiRequestHelper apiRequestHelper = dataRepository.remoteDataSource;
                ResponseMapper responseMapper = new ResponseMapper(15);
                SeanceObservable<Response<List<TicketResponse>>> allTicketsApi = apiRequestHelper.apiHelperAuth.getAllTicketsApi("https://s.tickets.example/api/app/compte/ebillet");
                // The response mapper is wrapped, together with the same ticket observable, into a
                // callback adapter. Both are then combined into the returned value.
                LogicCallbackAdapter callbackAdapter = CommonHelpers.wrapWithCallbackAdapter(new s1_2(responseMapper, 2), allTicketsApi);
                return new io.reactivex.internal.operators.observable.v_2(allTicketsApi, callbackAdapter, 1);
            case 7:
                return dataRepository.realmDataSource.observeTransaction(new RealmQueryFunction(5));
            case 8:
                return dataRepository.realmDataSource.observeTransaction(new RealmQueryFunction(7));
            case 9:
                return dataRepository.realmDataSource.observeSettings();
            case 10:
                return dataRepository.realmDataSource.observeTransaction(new RealmActionFunction(21));
            case 11:
                RealmDataSource realmDataSource = dataRepository.realmDataSource;
                return new x_2(new RealmListFetcher(realmDataSource, 0));
            case 12:
                return dataRepository.realmDataSource.observeTransaction(new RealmActionFunction(20));
            case 13:
                return dataRepository.realmDataSource.observeTransaction(new RealmQueryFunction(1));
            case 14:
                RealmDataSource realmDataSource2 = dataRepository.realmDataSource;
                // Uses the same fetcher as case 11 but built with 1. It is the only branch that
                // passes SchedulerHolder.defaultScheduler to its result.
                return new x_2(new RealmListFetcher(realmDataSource2, 1)).j(SchedulerHolder.defaultScheduler);
            case 15:
                return dataRepository.realmDataSource.observeTransaction(new RealmQueryFunction(6));
            default:
                // Reached for every index outside 0 to 15.
                return dataRepository.realmDataSource.observeTransaction(new RealmActionFunction(3));
        }
    }
}
