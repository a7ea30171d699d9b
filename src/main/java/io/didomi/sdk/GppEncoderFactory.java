/*
 * Supplies GppEncoder instances to Dagger from an Android Context provider and a ScriptEvaluator
 * provider. get() resolves both and forwards them to newInstance, which calls the GppEncoder
 * constructor.
 */
package io.didomi.sdk;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.didomi.sdk.consent.GppEncoder;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GppEncoderFactory implements Factory<GppEncoder> {
  private final Provider<Context> contextProvider;

  private final Provider<ScriptEvaluator> configProvider;

  @Override
  public GppEncoder get() {
    // A new GppEncoder comes back on every call; the Context is resolved before the
    // ScriptEvaluator.
    return newInstance(contextProvider.get(), configProvider.get());
  }

  public static GppEncoderFactory create(Provider<Context> contextProvider,
      Provider<ScriptEvaluator> configProvider) {
    return new GppEncoderFactory(contextProvider, configProvider);
  }

  /**
   * Lets a caller that already has a Context and a ScriptEvaluator build the encoder without
   * providers.
   */
  public static GppEncoder newInstance(Context context, ScriptEvaluator configProvider) {
    return new GppEncoder(context, configProvider);
  }

  private GppEncoderFactory(Provider<Context> contextProvider,
      Provider<ScriptEvaluator> configProvider) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }
}
