/*
 * Sets the model field of a TVSdkStorageDisclosureFragment to a TvSpannableTextBuilder through a
 * static setter. The setter writes the field directly, so the field must be reachable from this
 * package.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TvSdkStorageDisclosureFragmentMembersInjector implements MembersInjector<TVSdkStorageDisclosureFragment> {
  @InjectedFieldSignature("io.didomi.sdk.purpose.ctv.TVSdkStorageDisclosureFragment.model")
  public static void injectModel(TVSdkStorageDisclosureFragment instance, TvSpannableTextBuilder model) {
    instance.model = model;
  }
}
