/*
 * Exposes the HTML reader layout, whose root is a TocLayout, as typed fields, and wraps two
 * included layouts in their own bindings. inflate inflates the layout and hands the detached root
 * to bind. bind resolves each view by id in a fixed order and builds the nested bindings as soon
 * as their roots are found; the first id that is absent ends the search and is reported in a
 * NullPointerException. The tocLayout field and the root are the same object, because the root
 * itself is used for both, and nothing changes after construction.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnovo.sdk.R;
import com.calnovo.sdk.base.presentation.view.ConversionBoxView;
import com.calnovo.sdk.bookmarks.presentation.BookmarkAnimation;
import com.calnovo.sdk.reader.presentation.custom.AdvertisementBadge;
import com.calnovo.sdk.reader.presentation.custom.ReaderBottomBar;
import com.calnovo.sdk.toc.presentation.TocLayout;

public final class ZsdkActivityHtmlReaderBinding implements ViewBinding {
  /**
   * The layout root, cast to TocLayout in bind; tocLayout refers to the same instance.
   */
  @NonNull
  private final TocLayout rootView;

  @NonNull
  public final AdvertisementBadge advertBadge;

  /**
   * Built by ZsdkArticlePreviewUnlockViewBinding.bind from the view with id
   * article_preview_unlock; its model still has to be set through setModel before it shows data.
   */
  @NonNull
  public final ZsdkArticlePreviewUnlockViewBinding articlePreviewUnlock;

  @NonNull
  public final BookmarkAnimation bookmarkAnimation;

  @NonNull
  public final ReaderBottomBar bottomBar;

  @NonNull
  public final ConversionBoxView conversionBox;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final Toolbar htmlToolbar;

  @NonNull
  public final TextView htmlToolbarTitle;

  /**
   * Built by NavViewTocListBinding.bind from the view found under nav_view_toc_list_id.
   */
  @NonNull
  public final NavViewTocListBinding navViewTocListId;

  @NonNull
  public final RelativeLayout relativeLayoutContent;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Not looked up by id; bind assigns the root view itself here.
   */
  @NonNull
  public final TocLayout tocLayout;

  @NonNull
  public final FrameLayout viewPagerContainer;

  @NonNull
  public final ViewPager viewpagerHtmlReader;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private ZsdkActivityHtmlReaderBinding(@NonNull TocLayout rootView,
      @NonNull AdvertisementBadge advertBadge,
      @NonNull ZsdkArticlePreviewUnlockViewBinding articlePreviewUnlock,
      @NonNull BookmarkAnimation bookmarkAnimation, @NonNull ReaderBottomBar bottomBar,
      @NonNull ConversionBoxView conversionBox, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull Toolbar htmlToolbar, @NonNull TextView htmlToolbarTitle,
      @NonNull NavViewTocListBinding navViewTocListId,
      @NonNull RelativeLayout relativeLayoutContent, @NonNull RelativeLayout rlBottom,
      @NonNull TocLayout tocLayout, @NonNull FrameLayout viewPagerContainer,
      @NonNull ViewPager viewpagerHtmlReader) {
    this.rootView = rootView;
    this.advertBadge = advertBadge;
    this.articlePreviewUnlock = articlePreviewUnlock;
    this.bookmarkAnimation = bookmarkAnimation;
    this.bottomBar = bottomBar;
    this.conversionBox = conversionBox;
    this.coordinatorLayout = coordinatorLayout;
    this.htmlToolbar = htmlToolbar;
    this.htmlToolbarTitle = htmlToolbarTitle;
    this.navViewTocListId = navViewTocListId;
    this.relativeLayoutContent = relativeLayoutContent;
    this.rlBottom = rlBottom;
    this.tocLayout = tocLayout;
    this.viewPagerContainer = viewPagerContainer;
    this.viewpagerHtmlReader = viewpagerHtmlReader;
  }

  @Override
  @NonNull
  public TocLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the caller must attach the returned root itself.
   */
  @NonNull
  public static ZsdkActivityHtmlReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkActivityHtmlReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that root is the layout's own root, which bind expects;
    // attaching happens afterwards, and a null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.zsdk_activity_html_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkActivityHtmlReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it holding the first missing id in field
    // order; the id names, not the field names, appear in the error.
    missingId: {
      id = R.id.advert_badge;
      AdvertisementBadge advertBadge = (AdvertisementBadge) ViewBindings.findChildViewById(rootView, id);
      if (advertBadge == null) {
        break missingId;
      }

      id = R.id.article_preview_unlock;
      // Kept as a plain View because it is only the root of an included layout, which is wrapped
      // on the next step.
      View articlePreviewUnlock = ViewBindings.findChildViewById(rootView, id);
      if (articlePreviewUnlock == null) {
        break missingId;
      }
      // The nested binding is created right after its root is found; any exception it throws is
      // not caught here, so it propagates out of this method unchanged.
      ZsdkArticlePreviewUnlockViewBinding binding_articlePreviewUnlock = ZsdkArticlePreviewUnlockViewBinding.bind(articlePreviewUnlock);

      id = R.id.bookmark_animation;
      BookmarkAnimation bookmarkAnimation = (BookmarkAnimation) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkAnimation == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ReaderBottomBar bottomBar = (ReaderBottomBar) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.conversion_box;
      ConversionBoxView conversionBox = (ConversionBoxView) ViewBindings.findChildViewById(rootView, id);
      if (conversionBox == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.html_toolbar;
      Toolbar htmlToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (htmlToolbar == null) {
        break missingId;
      }

      id = R.id.html_toolbar_title;
      TextView htmlToolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (htmlToolbarTitle == null) {
        break missingId;
      }

      id = R.id.nav_view_toc_list_id;
      View navViewTocListId = ViewBindings.findChildViewById(rootView, id);
      if (navViewTocListId == null) {
        break missingId;
      }
      // Same pattern as the preview unlock view: the found view becomes the root of a nested
      // binding.
      NavViewTocListBinding binding_navViewTocListId = NavViewTocListBinding.bind(navViewTocListId);

      id = R.id.relativeLayout_content;
      RelativeLayout relativeLayoutContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutContent == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      // No id is assigned before this step, so a root that is not a TocLayout fails here with
      // ClassCastException instead of reaching the missing-view message.
      TocLayout tocLayout = (TocLayout) rootView;

      id = R.id.view_pager_container;
      FrameLayout viewPagerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContainer == null) {
        break missingId;
      }

      id = R.id.viewpager_html_reader;
      ViewPager viewpagerHtmlReader = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerHtmlReader == null) {
        break missingId;
      }

      // Repeats the root cast; rootView and tocLayout end up as the same object.
      return new ZsdkActivityHtmlReaderBinding((TocLayout) rootView, advertBadge,
          binding_articlePreviewUnlock, bookmarkAnimation, bottomBar, conversionBox,
          coordinatorLayout, htmlToolbar, htmlToolbarTitle, binding_navViewTocListId,
          relativeLayoutContent, rlBottom, tocLayout, viewPagerContainer, viewpagerHtmlReader);
    }
    // Converts the id left by the failing step into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
