/*
 * Builds a BatchSyncClient from a ConfigManager, an SdkUrlBuilder and an HttpRequestSender. create
 * stores the three providers. get takes one value from each provider, first to third, and passes
 * them to newInstance. newInstance constructs a new client on every call, since this factory
 * caches nothing.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelDependencyFactory implements Factory<BatchSyncClient> {
  private final Provider<ConfigManager> firstProvider;

  private final Provider<SdkUrlBuilder> secondProvider;

  private final Provider<HttpRequestSender> thirdProvider;

  private ViewModelDependencyFactory(Provider<ConfigManager> firstProvider,
      Provider<SdkUrlBuilder> secondProvider, Provider<HttpRequestSender> thirdProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
  }

  @Override
  public BatchSyncClient get() {
    return newInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get());
  }

  public static ViewModelDependencyFactory create(Provider<ConfigManager> firstProvider,
      Provider<SdkUrlBuilder> secondProvider, Provider<HttpRequestSender> thirdProvider) {
    return new ViewModelDependencyFactory(firstProvider, secondProvider, thirdProvider);
  }

  /**
   * Callers that already hold the three objects can use this directly; the arguments go to the
   * constructor in the same order.
   */
  public static BatchSyncClient newInstance(ConfigManager first, SdkUrlBuilder second,
      HttpRequestSender third) {
    return new BatchSyncClient(first, second, third);
  }
}
