/*
 * Fills the themeProvider field of a PurposesFooterView: injectMembers asks the stored provider
 * for a ButtonStyles and passes it to the static setter.
 */
package io.didomi.sdk;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import io.didomi.sdk.purpose.mobile.PurposesFooterView;

@QualifierMetadata
@DaggerGenerated
public final class PurposesFooterViewMembersInjector implements MembersInjector<PurposesFooterView>
{
    private final Provider<ButtonStyles> themeProvider;

    public PurposesFooterViewMembersInjector(Provider<ButtonStyles> themeProvider)
    {
        this.themeProvider = themeProvider;
    }

    @Override
    public void injectMembers(PurposesFooterView instance)
    {
        // get() is called again on every injection, so each view receives whatever the provider
        // returns at that moment.
        injectThemeProvider(instance, themeProvider.get());
    }

    @InjectedFieldSignature("io.didomi.sdk.purpose.mobile.PurposesFooterView.themeProvider")
    public static void injectThemeProvider(PurposesFooterView instance, ButtonStyles themeProvider)
    {
        // A direct assignment: the field must not be private, and a null from the provider is
        // stored as it is.
        instance.themeProvider = themeProvider;
    }
}
