/*
 * Sets the purposesModel and model fields of a TVAdditionalDataProcessingDetailFragment from a
 * ConsentViewModel provider and a ConsentService provider. injectMembers fetches one value from
 * each provider per call and writes purposesModel before model. The static setters let each field
 * be written on its own.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TvAdditionalDataProcessingDetailFragmentInjector implements MembersInjector<TVAdditionalDataProcessingDetailFragment> {
  private final Provider<ConsentViewModel> purposesModelProvider;

  private final Provider<ConsentService> modelProvider;

  public TvAdditionalDataProcessingDetailFragmentInjector(Provider<ConsentViewModel> purposesModelProvider,
      Provider<ConsentService> modelProvider) {
    this.purposesModelProvider = purposesModelProvider;
    this.modelProvider = modelProvider;
  }

  /**
   * Each call asks the providers again, so injecting a second time stores whatever they return at
   * that moment.
   */
  @Override
  public void injectMembers(TVAdditionalDataProcessingDetailFragment instance) {
    injectPurposesModel(instance, purposesModelProvider.get());
    injectModel(instance, modelProvider.get());
  }
  @InjectedFieldSignature("io.didomi.sdk.purpose.ctv.TVAdditionalDataProcessingDetailFragment.purposesModel")
  public static void injectPurposesModel(TVAdditionalDataProcessingDetailFragment instance, ConsentViewModel purposesModel) {
    instance.purposesModel = purposesModel;
  }

  @InjectedFieldSignature("io.didomi.sdk.purpose.ctv.TVAdditionalDataProcessingDetailFragment.model")
  public static void injectModel(TVAdditionalDataProcessingDetailFragment instance, ConsentService model) {
    // Overwrites any value already in the field, even with null.
    instance.model = model;
  }
}
