/*
 * Sets dependency fields on a Didomi instance, one static method per field, each writing its
 * argument straight into the named field. injectMembers has an empty body, so nothing is filled in
 * by calling it. A field is set only when its own inject method is called, which makes the caller
 * responsible for calling every needed method before the instance is used. No method depends on
 * another, so calls may come in any order. Calling one again overwrites the earlier value.
 */
package io.didomi.sdk;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.didomi.sdk.apiEvents.ApiEventsRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Lists the qualifiers that tell apart the two CoroutineDispatcher fields set below, ioDispatcher
 * and mainDispatcher.
 */
@QualifierMetadata({
    "io.didomi.sdk.core.annotation.IoDispatcher",
    "io.didomi.sdk.core.annotation.MainDispatcher"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DidomiMembersInjector implements MembersInjector<Didomi> {
  public DidomiMembersInjector() {}

  // Empty on purpose in effect: calling this leaves every Didomi field as it was, so fields stay
  // unset unless the static methods are used.
  @Override
  public void injectMembers(Didomi instance) {
  }

  // The annotation string names the exact Didomi field the method writes, and the body assigns to
  // that same field.
  @InjectedFieldSignature("io.didomi.sdk.Didomi.apiEventsRepository")
  public static void injectApiEventsRepository(Didomi instance,
      ApiEventsRepository apiEventsRepository) {
    instance.apiEventsRepository = apiEventsRepository;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.configurationRepository")
  public static void injectConfigurationRepository(Didomi instance,
      ConfigManager configurationRepository) {
    // The field name and the parameter type do not share a name here; the assignment goes purely
    // by the field named in the annotation.
    instance.configurationRepository = configurationRepository;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.purposesTranslationsRepository")
  public static void injectPurposesTranslationsRepository(Didomi instance,
      PurposeTranslationsLoader purposesTranslationsRepository) {
    instance.purposesTranslationsRepository = purposesTranslationsRepository;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.connectivityHelper")
  public static void injectConnectivityHelper(Didomi instance,
      NetworkConnectivityMonitor connectivityHelper) {
    instance.connectivityHelper = connectivityHelper;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.consentRepository")
  public static void injectConsentRepository(Didomi instance, ConsentRepository consentRepository) {
    instance.consentRepository = consentRepository;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.contextHelper")
  public static void injectContextHelper(Didomi instance, SdkUrlBuilder contextHelper) {
    instance.contextHelper = contextHelper;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.gcmRepository")
  public static void injectGcmRepository(Didomi instance, StorageSource gcmRepository) {
    // There is no null check, so a null argument is stored as is and surfaces only when Didomi
    // reads the field.
    instance.gcmRepository = gcmRepository;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.httpRequestHelper")
  public static void injectHttpRequestHelper(Didomi instance,
      HttpRequestSender httpRequestHelper) {
    instance.httpRequestHelper = httpRequestHelper;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.languagesHelper")
  public static void injectLanguagesHelper(Didomi instance, TranslationManager languagesHelper) {
    instance.languagesHelper = languagesHelper;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.remoteFilesHelper")
  public static void injectRemoteFilesHelper(Didomi instance, RemoteFilesHelper remoteFilesHelper) {
    instance.remoteFilesHelper = remoteFilesHelper;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.resourcesHelper")
  public static void injectResourcesHelper(Didomi instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  // Stores the SharedPreferences object given by the caller; this method neither opens nor reads
  // it.
  @InjectedFieldSignature("io.didomi.sdk.Didomi.sharedPreferences")
  public static void injectSharedPreferences(Didomi instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.syncManager")
  public static void injectSyncManager(Didomi instance, SyncManager syncManager) {
    instance.syncManager = syncManager;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.multiUserSyncManager")
  public static void injectMultiUserSyncManager(Didomi instance,
      MultiUserSyncManager multiUserSyncManager) {
    instance.multiUserSyncManager = multiUserSyncManager;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.iabStorageRepository")
  public static void injectIabStorageRepository(Didomi instance,
      ConsentStorage iabStorageRepository) {
    instance.iabStorageRepository = iabStorageRepository;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.uiStateRepository")
  public static void injectUiStateRepository(Didomi instance, UIStateRepository uiStateRepository) {
    instance.uiStateRepository = uiStateRepository;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.uiProvider")
  public static void injectUiProvider(Didomi instance, UiProvider uiProvider) {
    instance.uiProvider = uiProvider;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.userChoicesInfoProvider")
  public static void injectUserChoicesInfoProvider(Didomi instance,
      AppConfigProvider userChoicesInfoProvider) {
    instance.userChoicesInfoProvider = userChoicesInfoProvider;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.userStatusRepository")
  public static void injectUserStatusRepository(Didomi instance,
      UserStatusRepository userStatusRepository) {
    instance.userStatusRepository = userStatusRepository;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.userRepository")
  public static void injectUserRepository(Didomi instance, UserIdStore userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.userStorageRepository")
  public static void injectUserStorageRepository(Didomi instance,
      UserStorageRepository userStorageRepository) {
    instance.userStorageRepository = userStorageRepository;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.vendorRepository")
  public static void injectVendorRepository(Didomi instance, DidomiStorage vendorRepository) {
    // Like the other setters, this replaces any value set earlier on the same instance.
    instance.vendorRepository = vendorRepository;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.navigationManager")
  public static void injectNavigationManager(Didomi instance, NavigationManager navigationManager) {
    instance.navigationManager = navigationManager;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.dcsRepository")
  public static void injectDcsRepository(Didomi instance, DcsRepository dcsRepository) {
    instance.dcsRepository = dcsRepository;
  }

  @InjectedFieldSignature("io.didomi.sdk.Didomi.tokenRepository")
  public static void injectTokenRepository(Didomi instance, TokenRepository tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  // ioDispatcher and mainDispatcher share the type CoroutineDispatcher, so passing them in swapped
  // order still compiles; only the qualifiers keep them apart.
  @InjectedFieldSignature("io.didomi.sdk.Didomi.ioDispatcher")
  public static void injectIoDispatcher(Didomi instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }

  // Receives the dispatcher bound under the MainDispatcher qualifier.
  @InjectedFieldSignature("io.didomi.sdk.Didomi.mainDispatcher")
  public static void injectMainDispatcher(Didomi instance, CoroutineDispatcher mainDispatcher) {
    instance.mainDispatcher = mainDispatcher;
  }
}
