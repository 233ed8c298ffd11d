/*
 * Sets the configurationRepository field of a CategorySortBottomSheet to the AppConfig taken from
 * the held provider, either through injectMembers or directly with the static
 * injectConfigurationRepository.
 */
package com.calnovo.app.search.category.presentation.view;

import config.AppConfig;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class CategorySortBottomSheetMembersInjector implements MembersInjector<CategorySortBottomSheet> {
  private final Provider<AppConfig> configurationRepositoryProvider;

  public CategorySortBottomSheetMembersInjector(
      Provider<AppConfig> configurationRepositoryProvider) {
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public void injectMembers(CategorySortBottomSheet instance) {
    // One provider read per injection; whether instances are shared depends on the provider's
    // scope.
    injectConfigurationRepository(instance, configurationRepositoryProvider.get());
  }

  public static MembersInjector<CategorySortBottomSheet> create(
      Provider<AppConfig> configurationRepositoryProvider) {
    return new CategorySortBottomSheetMembersInjector(configurationRepositoryProvider);
  }

  public static void injectConfigurationRepository(CategorySortBottomSheet instance,
      AppConfig configurationRepository) {
    // No null check: whatever value is passed is stored.
    instance.configurationRepository = configurationRepository;
  }
}
