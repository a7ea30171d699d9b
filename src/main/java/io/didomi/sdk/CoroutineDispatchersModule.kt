/*
 * Supplies coroutine dispatchers to Dagger: unqualified injections get Dispatchers.IO, and those
 * qualified "main" get Dispatchers.Main.
 */
package io.didomi.sdk

import dagger.Module
import dagger.Provides
import javax.inject.Named
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
internal object CoroutineDispatchersModule {

    @Provides
    fun provideDefaultDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @Named("main")
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}
