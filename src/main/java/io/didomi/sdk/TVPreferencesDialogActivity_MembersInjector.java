package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity;

/**
 * Each method sets one field on the activity directly and overwrites any earlier value. None of
 * them checks for null, so a null argument is stored as is.
 */
@QualifierMetadata
@DaggerGenerated
public final class TVPreferencesDialogActivity_MembersInjector implements MembersInjector<TVPreferencesDialogActivity> {
  @InjectedFieldSignature("io.didomi.sdk.preferences.ctv.TVPreferencesDialogActivity.purposesModel")
  public static void injectPurposesModel(TVPreferencesDialogActivity instance,
      ConsentViewModel purposesModel) {
    instance.purposesModel = purposesModel;
  }

  /**
   * Only the field named in the annotation is written. The other injected fields are untouched.
   */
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
