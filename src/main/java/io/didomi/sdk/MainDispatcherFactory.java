/*
 * Supplies the main CoroutineDispatcher by delegating to CoroutineDispatchersModule.INSTANCE; it
 * has no dependencies, so one shared factory is reached through getInstance.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata("io.didomi.sdk.core.annotation.MainDispatcher")
@DaggerGenerated
public final class MainDispatcherFactory implements Factory<CoroutineDispatcher>
{
    @Override
    public CoroutineDispatcher get()
    {
        return provideMainDispatcher();
    }

    public static MainDispatcherFactory getInstance()
    {
        return MainDispatcherFactory.SingletonHolder.instance;
    }

    public static CoroutineDispatcher provideMainDispatcher()
    {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
        // callers never receive a null dispatcher.
        return Preconditions.checkNotNullFromProvides(CoroutineDispatchersModule.INSTANCE.provideMainDispatcher());
    }

    public static final class SingletonHolder
    {
        /**
         * Created when SingletonHolder is first accessed, such as on the first getInstance call.
         */
        static final MainDispatcherFactory instance = new MainDispatcherFactory();
    }
}
