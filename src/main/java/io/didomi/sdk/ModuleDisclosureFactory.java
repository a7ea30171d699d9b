/*
 * Supplies a UserStateHolder by calling provideDisclosureApi on the AppModule it was created with;
 * get() and the static helper follow the same path.
 */
package io.didomi.sdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ModuleDisclosureFactory implements Factory<UserStateHolder>
{
    private final AppModule module;

    @Override
    public UserStateHolder get()
    {
        return provideDisclosureApi(module);
    }

    public static ModuleDisclosureFactory create(AppModule module)
    {
        return new ModuleDisclosureFactory(module);
    }

    public static UserStateHolder provideDisclosureApi(AppModule instance)
    {
        // A null result from the module raises a NullPointerException here instead of being
        // injected.
        return Preconditions.checkNotNullFromProvides(instance.provideDisclosureApi());
    }

    private ModuleDisclosureFactory(AppModule module)
    {
        this.module = module;
    }
}
