/*
 * Declares the fragment-level graph as an abstract class. It gathers each fragment, dialog and
 * bottom-sheet injector interface, the sdk fragment injectors and the library entry points, and
 * lists the inject methods a concrete graph must implement. One graph of this kind is built per
 * fragment through the nested builder, which binds the fragment before build. It sits under the
 * activity graph that handed out the builder. viewWithFragmentComponentBuilder opens a further
 * child graph for views inside a fragment.
 */
package com.calnovo.app;

import androidx.fragment.app.Fragment;

import com.calnovo.app.article.presentation.view.fragment.ArticlesFragment;
import com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragment;
import com.calnovo.app.issue.filter.presentation.FilterDialogFragment;
import com.calnovo.app.issue.filter.presentation.FilterMenuFragment;
import com.calnovo.app.issue.filter.presentation.FilterOptionFragment;
import com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragment;
import com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragment;
import com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheet;
import com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragment;
import com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheet;
import com.calnovo.app.library.presentation.view.fragment.LibraryFragment;
import com.calnovo.app.profile.about.main.presentation.AboutFragment;
import com.calnovo.app.profile.account.devices.presentation.DevicesFragment;
import com.calnovo.app.profile.account.main.presentation.AccountFragment;
import com.calnovo.app.profile.account.userId.UserIdFragment;
import com.calnovo.app.profile.account.welcome.WelcomeAccountFragment;
import com.calnovo.app.profile.main.presentation.view.ProfileFragment;
import com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesFragment;
import com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesFragment;
import com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesFragment;
import com.calnovo.app.profile.preferences.main.presentation.PreferencesFragment;
import com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesFragment;
import com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesFragment;
import com.calnovo.app.profile.support.presentation.SupportFragment;
import com.calnovo.app.search.category.presentation.view.CategorySortBottomSheet;
import com.calnovo.app.search.main.presentation.view.fragment.SearchFragment;
import com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragment;
import com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragment;
import com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragment;
import com.calnovo.sdk.bookmarks.presentation.BookmarkPdfPageDialogFragment_GeneratedInjector;
import com.calnovo.sdk.coverimage.presentation.CoverImageFragment_GeneratedInjector;
import com.calnovo.sdk.story.presentation.StoryAdViewFragment_GeneratedInjector;
import com.calnovo.sdk.story.presentation.StoryViewFragment_GeneratedInjector;
import com.calnovo.sdk.texttools.presentation.TextToolsDialogFragment_GeneratedInjector;
import com.calnovo.sdk.thankyouforreading.presentation.ThankYouForReadingFragment_GeneratedInjector;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase implements com.calnovo.app.article.presentation.view.fragment.ArticlesFragmentComponent,
    com.calnovo.app.article.presentation.view.fragment.ArticlesPageFragmentComponent,
    com.calnovo.app.issue.filter.presentation.FilterMenuFragmentComponent,
    com.calnovo.app.issue.filter.presentation.FilterOptionFragmentComponent,
    com.calnovo.app.issue.filter.presentation.FilterDialogFragmentComponent,
    com.calnovo.app.issue.main.presentation.ForbiddenDownloadDialogFragmentComponent,
    com.calnovo.app.issue.latestissues.presentation.ReadLatestIssueDialogFragmentComponent,
    com.calnovo.app.issue.main.presentation.view.IssueOptionsBottomSheetComponent,
    com.calnovo.app.issue.subscription.presentation.SubscriptionModesDialogFragmentComponent,
    com.calnovo.app.library.presentation.view.custom.LibrarySortBottomSheetComponent,
    com.calnovo.app.library.presentation.view.fragment.LibraryFragmentComponent,
    com.calnovo.app.profile.about.main.presentation.AboutFragmentComponent,
    com.calnovo.app.profile.account.devices.presentation.DevicesFragmentComponent,
    com.calnovo.app.profile.account.main.presentation.AccountFragmentComponent,
    com.calnovo.app.profile.account.userId.UserIdFragmentComponent,
    com.calnovo.app.profile.account.welcome.WelcomeAccountFragmentComponent,
    com.calnovo.app.profile.main.presentation.view.ProfileFragmentComponent,
    com.calnovo.app.profile.preferences.display.presentation.DisplayPreferencesFragmentComponent,
    com.calnovo.app.profile.preferences.download.presentation.DownloadPreferencesFragmentComponent,
    com.calnovo.app.profile.preferences.libraryandstorage.presentation.LibraryPreferencesFragmentComponent,
    com.calnovo.app.profile.preferences.main.presentation.PreferencesFragmentComponent,
    com.calnovo.app.profile.preferences.notification.presentation.NotificationsPreferencesFragmentComponent,
    com.calnovo.app.profile.preferences.reader.presentation.ReaderPreferencesFragmentComponent,
    com.calnovo.app.profile.support.presentation.SupportFragmentComponent,
    com.calnovo.app.search.category.presentation.view.CategorySortBottomSheetComponent,
    com.calnovo.app.search.main.presentation.view.fragment.SearchFragmentComponent,
    com.calnovo.app.search.main.presentation.view.fragment.categories.CategoriesFragmentComponent,
    com.calnovo.app.search.main.presentation.view.fragment.results.SearchPublicationsFragmentComponent,
    com.calnovo.app.search.main.presentation.view.fragment.results.SearchResultsFragmentComponent,
    com.calnovo.app.search.main.presentation.view.fragment.results.SearchStoriesFragmentComponent,
    com.calnovo.app.storefront.presentation.view.fragment.StorefrontFragmentComponent,
    BookmarkPdfPageDialogFragment_GeneratedInjector, CoverImageFragment_GeneratedInjector,
    StoryAdViewFragment_GeneratedInjector, StoryViewFragment_GeneratedInjector,
    TextToolsDialogFragment_GeneratedInjector, ThankYouForReadingFragment_GeneratedInjector, FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent {

  // Reached through DefaultViewModelFactories.FragmentEntryPoint when the library builds the
  // default ViewModel factory for a fragment. Unlike the activity graph, no ViewModel builder or
  // key map is declared here.
  @Override
  public abstract DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

  // Inject methods are declared in alphabetical order of fragment name; keep that order when
  // adding one. Each assigns the injected members of the given instance, and those members hold no
  // injected value until the call has run.
  @Override
  public abstract void injectAboutFragment(AboutFragment fragment);

  @Override
  public abstract void injectAccountFragment(AccountFragment fragment);

  @Override
  public abstract void injectArticlesFragment(ArticlesFragment fragment);

  @Override
  public abstract void injectArticlesPageFragment(ArticlesPageFragment fragment);

  @Override
  public abstract void injectCategoriesFragment(CategoriesFragment fragment);

  // Bottom sheets and dialogs such as this one use the same fragment graph and builder as
  // full-screen fragments, so they see the same bindings.
  @Override
  public abstract void injectCategorySortBottomSheet(CategorySortBottomSheet fragment);

  @Override
  public abstract void injectDevicesFragment(DevicesFragment fragment);

  @Override
  public abstract void injectDisplayPreferencesFragment(DisplayPreferencesFragment fragment);

  @Override
  public abstract void injectDownloadPreferencesFragment(DownloadPreferencesFragment fragment);

  // The three filter types share the issue.filter.presentation package, yet each has its own
  // interface and method; a new filter screen needs both.
  @Override
  public abstract void injectFilterDialogFragment(FilterDialogFragment fragment);

  @Override
  public abstract void injectFilterMenuFragment(FilterMenuFragment fragment);

  @Override
  public abstract void injectFilterOptionFragment(FilterOptionFragment fragment);

  // ForbiddenDownloadDialogFragment lives in issue.main.presentation, not with the other issue
  // dialogs, and its interface follows that package.
  @Override
  public abstract void injectForbiddenDownloadDialogFragment(ForbiddenDownloadDialogFragment fragment);

  @Override
  public abstract void injectIssueOptionsBottomSheet(IssueOptionsBottomSheet fragment);

  @Override
  public abstract void injectLibraryFragment(LibraryFragment fragment);

  @Override
  public abstract void injectLibraryPreferencesFragment(LibraryPreferencesFragment fragment);

  @Override
  public abstract void injectLibrarySortBottomSheet(LibrarySortBottomSheet fragment);

  @Override
  public abstract void injectNotificationsPreferencesFragment(NotificationsPreferencesFragment fragment);

  @Override
  public abstract void injectPreferencesFragment(PreferencesFragment fragment);

  @Override
  public abstract void injectProfileFragment(ProfileFragment fragment);

  @Override
  public abstract void injectReadLatestIssueDialogFragment(ReadLatestIssueDialogFragment fragment);

  @Override
  public abstract void injectReaderPreferencesFragment(ReaderPreferencesFragment fragment);

  @Override
  public abstract void injectSearchFragment(SearchFragment fragment);

  // SearchResultsFragment, SearchPublicationsFragment and SearchStoriesFragment share a package
  // but are injected independently, each through its own method.
  @Override
  public abstract void injectSearchPublicationsFragment(SearchPublicationsFragment fragment);

  @Override
  public abstract void injectSearchResultsFragment(SearchResultsFragment fragment);

  @Override
  public abstract void injectSearchStoriesFragment(SearchStoriesFragment fragment);

  @Override
  public abstract void injectStorefrontFragment(StorefrontFragment fragment);

  @Override
  public abstract void injectSubscriptionModesDialogFragment(SubscriptionModesDialogFragment fragment);

  @Override
  public abstract void injectSupportFragment(SupportFragment fragment);

  // UserIdFragment's package is profile.account.userId, with a capital letter, unlike the
  // all-lowercase packages around it; imports and the interface name must match that spelling.
  @Override
  public abstract void injectUserIdFragment(UserIdFragment fragment);

  @Override
  public abstract void injectWelcomeAccountFragment(WelcomeAccountFragment fragment);

  // ViewComponentManager reaches this builder, for views created inside a fragment, through
  // ViewWithFragmentComponentBuilderEntryPoint. ViewComponentBase's nested builder extends this
  // same library type.
  @Override
  public abstract ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();

  // The parent is written fully qualified because the nested interface's simple name would
  // otherwise resolve to itself. It is distinct from the library FragmentComponentBuilder that
  // ActivityComponentBase.fragmentComponentBuilder returns.
  interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    /**
     * Returns the graph typed as FragmentComponent; the inject methods need a cast to the concrete
     * type or to one of its injector interfaces.
     */
    @Override
    FragmentComponent build();

    /**
     * Binds the fragment instance so bindings in this graph can depend on it; call it before
     * build().
     */
    @Override
    dagger.hilt.android.internal.builders.FragmentComponentBuilder fragment(Fragment fragment);
  }
}
