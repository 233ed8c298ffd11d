/*
 * Builds PdfReaderInteractor objects for Dagger from providers of a database repository, a file
 * system repository and a bookmark interactor. create wraps the three providers, get takes one
 * value from each and passes them to newInstance, and newInstance calls the constructor directly.
 * Code that already holds the dependencies can therefore build an interactor without any provider.
 */
package com.calnovo.sdk.reader.domain;

import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.bookmarks.domain.BookmarkInteractor;
import com.calnovo.sdk.filesystem.FileSystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PdfReaderInteractor_Factory implements Factory<PdfReaderInteractor> {
    private final Provider<DatabaseRepository> databaseRepositoryProvider;

    private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

    private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

    public PdfReaderInteractor_Factory(
            Provider<DatabaseRepository> databaseRepositoryProvider,
            Provider<FileSystemRepository> fileSystemRepositoryProvider,
            Provider<BookmarkInteractor> bookmarkInteractorProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
        this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    }

    @Override
    public PdfReaderInteractor get() {
        // Each call reads all three providers again and builds a new interactor; no instance is
        // kept here, so sharing must come from whatever wraps this factory.
        return newInstance(databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get(), bookmarkInteractorProvider.get());
    }

    public static PdfReaderInteractor_Factory create(
            Provider<DatabaseRepository> databaseRepositoryProvider,
            Provider<FileSystemRepository> fileSystemRepositoryProvider,
            Provider<BookmarkInteractor> bookmarkInteractorProvider) {
        return new PdfReaderInteractor_Factory(databaseRepositoryProvider, fileSystemRepositoryProvider, bookmarkInteractorProvider);
    }

    /**
     * The argument order (database, file system, bookmark interactor) has to match the
     * PdfReaderInteractor constructor, since get goes through this method to reach it.
     */
    public static PdfReaderInteractor newInstance(
            DatabaseRepository databaseRepository,
            FileSystemRepository fileSystemRepository, BookmarkInteractor bookmarkInteractor) {
        return new PdfReaderInteractor(databaseRepository, fileSystemRepository, bookmarkInteractor);
    }
}
