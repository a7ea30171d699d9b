/*
 * Writes a UserInformationModel into the model field of a TVUserInformationFragment.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TvUserInformationFragmentInjector implements MembersInjector<TVUserInformationFragment> {
  public TvUserInformationFragmentInjector() {}

  @InjectedFieldSignature("io.didomi.sdk.userinfo.ctv.TVUserInformationFragment.model")
  public static void injectModel(TVUserInformationFragment instance, UserInformationModel model) {
    // Plain assignment with no null check; a second call replaces the earlier model.
    instance.model = model;
  }
}
