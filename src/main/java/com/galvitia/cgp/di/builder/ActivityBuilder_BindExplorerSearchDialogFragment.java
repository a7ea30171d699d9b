/*
 * Dagger module that declares a subcomponent for ExplorerSearchDialogFragment. It puts that
 * subcomponent's injector factory into a map keyed by the fragment class. dagger.android reads
 * that map to find the injector when the fragment is injected.
 */
package com.galvitia.cgp.di.builder;

import com.galvitia.cgp.ui.fragment.ExplorerSearchDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = ActivityBuilder_BindExplorerSearchDialogFragment.ExplorerSearchDialogFragmentSubcomponent.class)
public abstract class ActivityBuilder_BindExplorerSearchDialogFragment {
  private ActivityBuilder_BindExplorerSearchDialogFragment() {}

  /**
   * Binds only aliases the subcomponent factory, so no implementation is written here.
   */
  @Binds
  @IntoMap
  @ClassKey(ExplorerSearchDialogFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ExplorerSearchDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ExplorerSearchDialogFragmentSubcomponent
      extends AndroidInjector<ExplorerSearchDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ExplorerSearchDialogFragment> {}
  }
}
