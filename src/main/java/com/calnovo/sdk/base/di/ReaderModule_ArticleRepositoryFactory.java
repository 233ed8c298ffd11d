/*
 * Supplies ArticleService by delegating to ReaderModule.articleRepository with a RetrofitAdapter.
 * The constructor only stores the module and provider, so nothing is resolved until get() runs,
 * and each call asks the module again rather than reusing an earlier result.
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.article.domain.ArticleService;
import com.calnovo.sdk.base.data.api.RetrofitAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReaderModule_ArticleRepositoryFactory implements Factory<ArticleService> {
  private final ReaderModule module;

  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  public ReaderModule_ArticleRepositoryFactory(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  /**
   * Static form for callers that already hold a RetrofitAdapter. No provider is consulted, and the
   * module's result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static ArticleService articleRepository(ReaderModule instance,
      RetrofitAdapter retrofitAdapter) {
    return Preconditions.checkNotNullFromProvides(instance.articleRepository(retrofitAdapter));
  }

  public static ReaderModule_ArticleRepositoryFactory create(ReaderModule module,
      Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return new ReaderModule_ArticleRepositoryFactory(module, retrofitAdapterProvider);
  }

  @Override
  public ArticleService get() {
    // The adapter is fetched anew on every call; a null from the module makes
    // checkNotNullFromProvides throw a NullPointerException instead of passing null to the
    // injection site.
    return articleRepository(module, retrofitAdapterProvider.get());
  }
}
