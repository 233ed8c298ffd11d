/*
 * Holds a view with a LinearLayout root that contains an auto-scrolling pager. The root is exposed
 * twice, as getRoot() and as container, alongside the pager found beneath it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dennis.theweek.us.R;
import com.calnovo.app.storefront.presentation.view.viewgroup.AutoScrollViewPager;

public final class StorefrontBannerHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AutoScrollViewPager viewPager;

  private StorefrontBannerHolderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull AutoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.container = container;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorefrontBannerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.storefront_banner_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorefrontBannerHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root itself, obtained by a cast, so it is not a separate child. This cast
      // runs before the pager lookup and throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.view_pager;
      AutoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is cast again here. Both casts see the same object, so container and getRoot()
      // return the same view.
      return new StorefrontBannerHolderBinding((LinearLayout) rootView, container, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
