package com.calnovo.app.library.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of LibraryFragment: ties it to a fragment-scoped component and injects it when attached.
 */
public abstract class BaseFragment extends Fragment implements dagger.hilt.internal.GeneratedComponentManager {
  // Component manager, created on first use.
  private volatile FragmentComponentManager componentManager;

  // Lock for generated component.
  private final Object componentManagerLock = new Object();

  // Context wrapper handed out by getContext().
  private ContextWrapper componentContext;

  /**
   * Guards inject(): both onAttach overloads call it, and only the first call reaches the
   * component.
   */
  private boolean injected = false;

  /**
   * Read once, when the wrapper is first built; false until then.
   */
  private boolean disableGetContextFix;

  // Default constructor for BaseFragment.
  BaseFragment() {}

  // Constructor for use when this fragment refers to a layout resource
  BaseFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return componentManagerLazy();
  }

  public final FragmentComponentManager componentManagerLazy() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerLazy().generatedComponent();
  }

  private void initializeComponentContext() {
    // The wrapper is built once and reused; later attaches keep the first one.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Mirrors Fragment, returning null while detached. With the fix disabled, a wrapper created
    // earlier is still returned after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // The condition holds only on first attach or on re-attaching to the same activity. The
    // wrapper is never rebuilt, so a new activity would leave it bound to the old one.
    Preconditions.checkState(
            componentContext == null
                    || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not"
                    + " be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initializeComponentContext();
    inject();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((LibraryFragmentComponent) generatedComponent()).injectLibraryFragment(UnsafeCasts.<LibraryFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloned with a wrapper so views inflated by this fragment see its component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
