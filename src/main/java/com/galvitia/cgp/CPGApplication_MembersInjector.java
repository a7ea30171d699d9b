/*
 * Fills the two injected fields of a CPGApplication from Dagger providers. create wraps the
 * providers, and injectMembers calls get() on each one and passes the values to the static inject
 * methods. Those methods assign the fields directly, so the fields must be visible from this
 * package.
 */
package com.galvitia.cgp;

import com.galvitia.cgp.data.logic.AuthLogic;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CPGApplication_MembersInjector implements MembersInjector<CPGApplication> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<AuthLogic> userConnectionLogicProvider;

    private CPGApplication_MembersInjector(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AuthLogic> userConnectionLogicProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.userConnectionLogicProvider = userConnectionLogicProvider;
    }

    public static MembersInjector<CPGApplication> create(
            Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
            Provider<AuthLogic> userConnectionLogicProvider) {
        return new CPGApplication_MembersInjector(
                androidInjectorProvider, userConnectionLogicProvider);
    }

    /**
     * Fields are set in a fixed order, androidInjector before userConnectionLogic; get() runs on
     * every injectMembers call, so injecting again asks the providers again.
     */
    @Override
    public void injectMembers(CPGApplication instance) {
        injectAndroidInjector(instance, androidInjectorProvider.get());
        injectUserConnectionLogic(instance, userConnectionLogicProvider.get());
    }

    /**
     * The annotation records which CPGApplication field this setter writes; it can be called on
     * its own without a provider.
     */
    @InjectedFieldSignature("com.galvitia.cgp.CPGApplication.androidInjector")
    public static void injectAndroidInjector(
            CPGApplication instance, DispatchingAndroidInjector<Object> androidInjector) {
        instance.androidInjector = androidInjector;
    }

    @InjectedFieldSignature("com.galvitia.cgp.CPGApplication.userConnectionLogic")
    public static void injectUserConnectionLogic(
            CPGApplication instance, AuthLogic userConnectionLogic) {
        instance.userConnectionLogic = userConnectionLogic;
    }
}
