/*
 * Builds ReaderSearchRepositoryImpl objects for Dagger from three providers: an
 * HtmlCleanerInteractor, a database repository and a file system repository. create wraps the
 * providers in a factory instance, and get takes one value from each provider and passes them to
 * newInstance. newInstance calls the constructor directly, so code that already holds the three
 * dependencies can build the repository without providers.
 */
package com.calnovo.sdk.reader.domain;

import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.filesystem.FileSystemRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderSearchRepositoryImpl_Factory implements Factory<ReaderSearchRepositoryImpl> {
    /**
     * Supplies the HtmlCleanerInteractor that is handed to the repository as its first constructor
     * argument.
     */
    private final Provider<HtmlCleanerInteractor> htmlCleanerProvider;

    private final Provider<DatabaseRepository> databaseRepositoryProvider;

    private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

    public ReaderSearchRepositoryImpl_Factory(Provider<HtmlCleanerInteractor> htmlCleanerProvider,
                                              Provider<DatabaseRepository> databaseRepositoryProvider,
                                              Provider<FileSystemRepository> fileSystemRepositoryProvider) {
        this.htmlCleanerProvider = htmlCleanerProvider;
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
    }

    @Override
    public ReaderSearchRepositoryImpl get() {
        // Providers are read in the order cleaner, database, file system, and a new repository is
        // constructed on every call; this class keeps no instance.
        return newInstance(htmlCleanerProvider.get(), databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get());
    }

    public static ReaderSearchRepositoryImpl_Factory create(Provider<HtmlCleanerInteractor> htmlCleanerProvider,
                                                            Provider<DatabaseRepository> databaseRepositoryProvider,
                                                            Provider<FileSystemRepository> fileSystemRepositoryProvider) {
        return new ReaderSearchRepositoryImpl_Factory(
                htmlCleanerProvider,
                databaseRepositoryProvider,
                fileSystemRepositoryProvider
        );
    }

    /**
     * The parameter order must match the ReaderSearchRepositoryImpl constructor, because both get
     * and create-based callers reach that constructor only through here.
     */
    public static ReaderSearchRepositoryImpl newInstance(HtmlCleanerInteractor htmlCleanerInteractor,
                                                         DatabaseRepository databaseRepository,
                                                         FileSystemRepository fileSystemRepository) {
        return new ReaderSearchRepositoryImpl(htmlCleanerInteractor, databaseRepository, fileSystemRepository);
    }
}
