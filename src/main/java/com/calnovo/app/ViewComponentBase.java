/*
 * Declares the graph for views inside fragments, whose builder binds the view before building.
 */
package com.calnovo.app;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

public abstract class ViewComponentBase implements ViewWithFragmentComponent, GeneratedComponent {

  /**
   * Despite its name, this is not the library ViewComponentBuilder: it extends
   * ViewWithFragmentComponentBuilder, the type
   * FragmentComponentBase.viewWithFragmentComponentBuilder returns.
   */
  interface ViewComponentBuilder extends ViewWithFragmentComponentBuilder {
    @Override
    ViewWithFragmentComponent build();

    @Override
    ViewWithFragmentComponentBuilder view(View view);
  }
}
