/*
 * Fills four fields of a TVPreferencesDialogActivity from javax.inject providers. injectMembers
 * resolves each provider once per call and assigns the result through a static per-field method.
 * The static methods write the fields directly, so those fields must be visible from this package.
 * Each static method can also be used alone to set a single field. Calling injectMembers again
 * overwrites all four fields with whatever the providers return then.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

@QualifierMetadata
@DaggerGenerated
public final class TVPreferencesDialogActivity_MembersInjector implements MembersInjector<TVPreferencesDialogActivity> {
  /**
   * The provider names follow the target field names, purposesModel and vendorsModel, not the
   * types they supply.
   */
  private final Provider<ConsentViewModel> purposesModelProvider;

  private final Provider<DeviceStorageDisclosureModel> vendorsModelProvider;

  private final Provider<UiProvider> uiProvider;

  private final Provider<NavigationManager> navigationManagerProvider;

  public TVPreferencesDialogActivity_MembersInjector(Provider<ConsentViewModel> purposesModelProvider,
      Provider<DeviceStorageDisclosureModel> vendorsModelProvider, Provider<UiProvider> uiProvider,
      Provider<NavigationManager> navigationManagerProvider) {
    this.purposesModelProvider = purposesModelProvider;
    this.vendorsModelProvider = vendorsModelProvider;
    this.uiProvider = uiProvider;
    this.navigationManagerProvider = navigationManagerProvider;
  }

  @Override
  public void injectMembers(TVPreferencesDialogActivity instance) {
    // Fields are set in this order. If a provider throws, the fields after it keep their previous
    // values.
    injectPurposesModel(instance, purposesModelProvider.get());
    injectVendorsModel(instance, vendorsModelProvider.get());
    injectUiProvider(instance, uiProvider.get());
    injectNavigationManager(instance, navigationManagerProvider.get());
  }

  /**
   * Writes the field directly with no check, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity.purposesModel")
  public static void injectPurposesModel(TVPreferencesDialogActivity instance,
      ConsentViewModel purposesModel) {
    instance.purposesModel = purposesModel;
  }

  @InjectedFieldSignature("io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity.vendorsModel")
  public static void injectVendorsModel(TVPreferencesDialogActivity instance,
      DeviceStorageDisclosureModel vendorsModel) {
    instance.vendorsModel = vendorsModel;
  }

  @InjectedFieldSignature("io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity.uiProvider")
  public static void injectUiProvider(TVPreferencesDialogActivity instance,
      UiProvider uiProvider) {
    instance.uiProvider = uiProvider;
  }

  @InjectedFieldSignature("io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity.navigationManager")
  public static void injectNavigationManager(TVPreferencesDialogActivity instance,
      NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }
}
