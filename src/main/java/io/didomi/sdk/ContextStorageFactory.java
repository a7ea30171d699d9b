/*
 * Dagger factory that builds a DcsScriptRunner from an Android Context and a ScriptEvaluator.
 * create wraps the two providers, and each get pulls one value from each provider and passes them
 * to newInstance, which calls the constructor directly.
 */
package io.didomi.sdk;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ContextStorageFactory implements Factory<DcsScriptRunner> {
  private final Provider<Context> contextProvider;

  private final Provider<ScriptEvaluator> consentStorageProvider;

  private ContextStorageFactory(Provider<Context> contextProvider,
      Provider<ScriptEvaluator> consentStorageProvider) {
    this.contextProvider = contextProvider;
    this.consentStorageProvider = consentStorageProvider;
  }

  @Override
  public DcsScriptRunner get() {
    // get builds a new runner on every call, so any singleton reuse named by the scope metadata
    // has to come from the caller caching the result.
    return newInstance(contextProvider.get(), consentStorageProvider.get());
  }

  public static ContextStorageFactory create(Provider<Context> contextProvider,
      Provider<ScriptEvaluator> consentStorageProvider) {
    return new ContextStorageFactory(contextProvider, consentStorageProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the runner without providers.
   */
  public static DcsScriptRunner newInstance(Context context, ScriptEvaluator consentStorage) {
    return new DcsScriptRunner(context, consentStorage);
  }
}
