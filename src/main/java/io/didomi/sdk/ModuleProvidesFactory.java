/*
 * Supplies a ModuleProduct by asking the stored AppModule for it on each get(); the static
 * provideProduct runs the same call against any module instance.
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
public final class ModuleProvidesFactory implements Factory<ModuleProduct>
{
    private final AppModule module;

    @Override
    public ModuleProduct get()
    {
        return provideProduct(module);
    }

    public static ModuleProvidesFactory create(AppModule module)
    {
        return new ModuleProvidesFactory(module);
    }

    public static ModuleProduct provideProduct(AppModule instance)
    {
        // A null from provideProduct becomes a NullPointerException, so injection sites never
        // receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideProduct());
    }

    private ModuleProvidesFactory(AppModule module)
    {
        this.module = module;
    }
}
