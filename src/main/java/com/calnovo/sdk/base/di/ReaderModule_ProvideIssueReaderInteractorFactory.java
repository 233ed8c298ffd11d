/*
 * Builds the issue downloader interactor from the issue service, the user repository, a download
 * request factory, the download service interactor and the PDF password repository, by calling
 * ReaderModule.provideIssueReaderInteractor. The interactor it returns is a type that both
 * ReaderModule_ProvideCalnovoContentFactory and
 * ReaderModule_ProvideCalnovoReader$readersdk_releaseFactory take. Any failure here therefore also
 * blocks content and reader creation. All five providers are stored at construction and resolved
 * only inside get().
 */
package com.calnovo.sdk.base.di;

import com.calnovo.sdk.configuration.domain.UserRepository;
import com.calnovo.sdk.downloader.DownloadServiceInteractor;
import com.calnovo.sdk.downloader.domain.DownloadIssueRequestFactory;
import com.calnovo.sdk.downloader.domain.IssueDownloaderInteractor;
import com.calnovo.sdk.downloader.domain.IssueService;
import com.calnovo.sdk.pdfpassword.domain.PdfPasswordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The factory and module method carry IssueReader in their names, but the type produced is
 * IssueDownloaderInteractor.
 */
public final class ReaderModule_ProvideIssueReaderInteractorFactory implements Factory<IssueDownloaderInteractor> {
  private final ReaderModule module;

  private final Provider<IssueService> issueServiceProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider;

  /**
   * The download service interactor is also the single input of
   * ReaderModule_ProvideCalnovoEngineFactory and one of the content factory's inputs, so several
   * objects here are built on the same type.
   */
  private final Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  /**
   * The PDF password repository is passed last. Its type comes from the same pdfpassword package
   * as the EncryptedPreferences built by
   * ReaderModule_ProvideEncryptedPreferences$readersdk_releaseFactory.
   */
  private final Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider;

  public ReaderModule_ProvideIssueReaderInteractorFactory(ReaderModule module, Provider<IssueService> issueServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider, Provider<DownloadServiceInteractor> downloadServiceInteractorProvider, Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider) {
    this.module = module;
    this.issueServiceProvider = issueServiceProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.downloadIssueRequestFactoryProvider = downloadIssueRequestFactoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.pdfPasswordRepositoryProvider = pdfPasswordRepositoryProvider;
  }

  public static ReaderModule_ProvideIssueReaderInteractorFactory create(ReaderModule module, Provider<IssueService> issueServiceProvider, Provider<UserRepository> userRepositoryProvider, Provider<DownloadIssueRequestFactory> downloadIssueRequestFactoryProvider, Provider<DownloadServiceInteractor> downloadServiceInteractorProvider, Provider<PdfPasswordRepository> pdfPasswordRepositoryProvider) {
    return new ReaderModule_ProvideIssueReaderInteractorFactory(module, issueServiceProvider, userRepositoryProvider, downloadIssueRequestFactoryProvider, downloadServiceInteractorProvider, pdfPasswordRepositoryProvider);
  }

  /**
   * The five values go to the module in the order received. Preconditions.checkNotNullFromProvides
   * throws NullPointerException if the module returns null.
   */
  public static IssueDownloaderInteractor provideIssueReaderInteractor(ReaderModule instance, IssueService issueService, UserRepository userRepository, DownloadIssueRequestFactory downloadIssueRequestFactory, DownloadServiceInteractor downloadServiceInteractor, PdfPasswordRepository pdfPasswordRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideIssueReaderInteractor(issueService, userRepository, downloadIssueRequestFactory, downloadServiceInteractor, pdfPasswordRepository));
  }

  @Override
  public IssueDownloaderInteractor get() {
    // Providers are resolved left to right: issue service, user repository, request factory,
    // download service interactor, password repository. If any of them throws, the later ones are
    // not resolved and the module is not called. Each call repeats the whole sequence, since
    // nothing is cached here.
    return provideIssueReaderInteractor(module, issueServiceProvider.get(), userRepositoryProvider.get(), downloadIssueRequestFactoryProvider.get(), downloadServiceInteractorProvider.get(), pdfPasswordRepositoryProvider.get());
  }
}
