/*
 * Supplies RemoteFilesHelper objects by delegating to ContextModule.provideRemoteFilesHelper, not
 * by calling a constructor. create stores the module and four providers; get resolves context,
 * connectivity, HTTP sender and IO dispatcher in that order and passes them with the module to the
 * static provide method. That method rejects a null result, so a module returning null makes get
 * throw. Nothing is cached here.
 */
package io.didomi.sdk;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("io.didomi.sdk.core.annotation.IoDispatcher")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RemoteFilesHelperFactory implements Factory<RemoteFilesHelper> {
  // The module object is kept as is, not through a provider, because the provide method is an
  // instance method on it.
  private final ContextModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkConnectivityMonitor> connectivityHelperProvider;

  private final Provider<HttpRequestSender> httpRequestHelperProvider;

  // Carries the dispatcher bound under the IoDispatcher qualifier named in the class annotation.
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private RemoteFilesHelperFactory(ContextModule module, Provider<Context> contextProvider,
      Provider<NetworkConnectivityMonitor> connectivityHelperProvider,
      Provider<HttpRequestSender> httpRequestHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectivityHelperProvider = connectivityHelperProvider;
    this.httpRequestHelperProvider = httpRequestHelperProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RemoteFilesHelper get() {
    return provideRemoteFilesHelper(module, contextProvider.get(), connectivityHelperProvider.get(), httpRequestHelperProvider.get(), ioDispatcherProvider.get());
  }

  public static RemoteFilesHelperFactory create(ContextModule module,
      Provider<Context> contextProvider,
      Provider<NetworkConnectivityMonitor> connectivityHelperProvider,
      Provider<HttpRequestSender> httpRequestHelperProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RemoteFilesHelperFactory(module, contextProvider, connectivityHelperProvider, httpRequestHelperProvider, ioDispatcherProvider);
  }

  public static RemoteFilesHelper provideRemoteFilesHelper(ContextModule instance, Context context,
      NetworkConnectivityMonitor connectivityHelper, HttpRequestSender httpRequestHelper,
      CoroutineDispatcher ioDispatcher) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null; otherwise
    // it returns that same value.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteFilesHelper(context, connectivityHelper, httpRequestHelper, ioDispatcher));
  }
}
