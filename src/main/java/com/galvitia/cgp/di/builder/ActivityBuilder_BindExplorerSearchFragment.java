/*
 * Dagger module that declares a subcomponent for ExplorerSearchFragment. It contributes that
 * subcomponent's injector factory to the class-keyed map that dagger.android uses to inject the
 * fragment.
 */
package com.galvitia.cgp.di.builder;

import com.galvitia.cgp.ui.fragment.ExplorerSearchFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindExplorerSearchFragment.ExplorerSearchFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindExplorerSearchFragment {
  private ActivityBuilder_BindExplorerSearchFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ExplorerSearchFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExplorerSearchFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ExplorerSearchFragmentSubcomponent extends AndroidInjector<ExplorerSearchFragment> {
    /**
     * create takes the fragment instance and returns the injector that fills its members.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExplorerSearchFragment> {}
  }
}
