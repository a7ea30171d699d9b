/*
 * Dagger members injector for ServiceListAdapter. create() wraps a provider of
 * CPGViewModelFactory, and each injectMembers call asks that provider for a factory and hands it,
 * together with the adapter, to injectFactory.
 */
package com.galvitia.cgp.ui.adapter;

import com.galvitia.cgp.viewmodel.CPGViewModelFactory;

import adapters.ServiceListAdapter;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ServiceCinemaListAdapter_MembersInjector implements MembersInjector<ServiceListAdapter> {
    /**
     * Queried once per injectMembers call, so the binding's scope decides whether separate
     * adapters receive the same factory instance.
     */
    private final Provider<CPGViewModelFactory> factoryProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(ServiceListAdapter serviceListAdapter) {
        injectFactory(serviceListAdapter, this.factoryProvider.get());
    }

    /**
     * Private; instances come only from create().
     */
    private ServiceCinemaListAdapter_MembersInjector(Provider<CPGViewModelFactory> provider) {
        this.factoryProvider = provider;
    }

    public static MembersInjector<ServiceListAdapter> create(Provider<CPGViewModelFactory> provider) {
        return new ServiceCinemaListAdapter_MembersInjector(provider);
    }

    @InjectedFieldSignature("com.galvitia.cgp.ui.adapter.ServiceCinemaListAdapter.factory")
    public static void injectFactory(ServiceListAdapter serviceListAdapter, CPGViewModelFactory factory) {
        // No field is assigned here.
    }
}
