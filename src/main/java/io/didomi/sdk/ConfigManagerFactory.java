/*
 * Builds ConfigManager through ConfigurationModule.provideConfigurationRepository rather than a
 * constructor. The module is held as a plain object, and the other five inputs come from providers
 * resolved on every get call. provideInstance passes the module's result through
 * checkNotNullFromProvides, which throws NullPointerException on null. Because get asks the module
 * again on each call, reuse of one ConfigManager depends on the module or on whatever wraps this
 * factory.
 */
package io.didomi.sdk;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigManagerFactory implements Factory<ConfigManager> {
  /**
   * Held as an object, not a provider, because provideInstance invokes its method directly.
   */
  private final ConfigurationModule configurationModule;

  private final Provider<Context> contextProvider;

  private final Provider<SdkUrlBuilder> sdkUrlBuilderProvider;

  private final Provider<ModuleProduct> moduleProductProvider;

  private final Provider<DidomiInitializeParameters> parametersProvider;

  private final Provider<RemoteFilesHelper> remoteFilesHelperProvider;

  private ConfigManagerFactory(ConfigurationModule configurationModule,
      Provider<Context> contextProvider, Provider<SdkUrlBuilder> sdkUrlBuilderProvider,
      Provider<ModuleProduct> moduleProductProvider,
      Provider<DidomiInitializeParameters> parametersProvider,
      Provider<RemoteFilesHelper> remoteFilesHelperProvider) {
    this.configurationModule = configurationModule;
    this.contextProvider = contextProvider;
    this.sdkUrlBuilderProvider = sdkUrlBuilderProvider;
    this.moduleProductProvider = moduleProductProvider;
    this.parametersProvider = parametersProvider;
    this.remoteFilesHelperProvider = remoteFilesHelperProvider;
  }

  @Override
  public ConfigManager get() {
    // Providers are resolved in the order the module method takes them: context, URL builder,
    // product, initialize parameters, files helper.
    return provideInstance(configurationModule, contextProvider.get(), sdkUrlBuilderProvider.get(), moduleProductProvider.get(), parametersProvider.get(), remoteFilesHelperProvider.get());
  }

  public static ConfigManagerFactory create(ConfigurationModule configurationModule,
      Provider<Context> contextProvider, Provider<SdkUrlBuilder> sdkUrlBuilderProvider,
      Provider<ModuleProduct> moduleProductProvider,
      Provider<DidomiInitializeParameters> parametersProvider,
      Provider<RemoteFilesHelper> remoteFilesHelperProvider) {
    return new ConfigManagerFactory(configurationModule, contextProvider, sdkUrlBuilderProvider, moduleProductProvider, parametersProvider, remoteFilesHelperProvider);
  }

  public static ConfigManager provideInstance(ConfigurationModule configurationModule,
      Context context, SdkUrlBuilder sdkUrlBuilder, ModuleProduct moduleProduct,
      DidomiInitializeParameters parameters, RemoteFilesHelper remoteFilesHelper) {
    // A null from the module fails here, at construction time, instead of reaching code that
    // injects ConfigManager.
    return Preconditions.checkNotNullFromProvides(configurationModule.provideConfigurationRepository(context, sdkUrlBuilder, moduleProduct, parameters, remoteFilesHelper));
  }
}
