/*
 * Writes the model and themeProvider fields of a PurposeDetailFragment directly, with one static
 * method for each field.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PurposeDetailFragmentMembersInjector implements MembersInjector<PurposeDetailFragment>
{
    @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.PurposeDetailFragment.model")
    public static void injectModel(PurposeDetailFragment instance, PreferencesViewModel model)
    {
        // A plain field assignment with no null check: it overwrites any earlier value, and the
        // field must be visible from this package.
        instance.model = model;
    }

    @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.PurposeDetailFragment.themeProvider")
    public static void injectThemeProvider(PurposeDetailFragment instance, ButtonStyles themeProvider)
    {
        instance.themeProvider = themeProvider;
    }
}
