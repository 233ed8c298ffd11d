/*
 * Declares the ViewModel-level graph, built from a SavedStateHandle, which exposes a map from
 * ViewModel class to provider.
 */
package com.calnovo.app;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import javax.inject.Provider;

public abstract class ViewModelComponentBase implements ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

  /**
   * HiltViewModelFactory reads this map through ViewModelFactoriesEntryPoint; each Provider.get()
   * call asks the graph for an instance.
   */
  @Override
  public abstract Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap();

  interface ViewModelComponentBuilder extends dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    @Override
    ViewModelComponent build();

    /**
     * Binds the handle so view models built in this graph can take it as a dependency; call it
     * before build().
     */
    @Override
    dagger.hilt.android.internal.builders.ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);
  }
}
