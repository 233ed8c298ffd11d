/*
 * Builds HtmlReaderInteractor objects for Dagger from three providers: a database repository, a
 * user repository and a reader configuration repository. create wraps the providers in a factory.
 * get takes one value from each provider and passes them to newInstance. newInstance calls the
 * constructor directly, so code that already holds the three dependencies can build an interactor
 * without going through any provider.
 */
package com.calnovo.sdk.reader.domain;

import com.calnovo.sdk.base.data.db.DatabaseRepository;
import com.calnovo.sdk.configuration.domain.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HtmlReaderInteractor_Factory implements Factory<HtmlReaderInteractor> {
    private final Provider<DatabaseRepository> databaseRepositoryProvider;

    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

    public HtmlReaderInteractor_Factory(
            Provider<DatabaseRepository> databaseRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
        this.databaseRepositoryProvider = databaseRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
    }

    @Override
    public HtmlReaderInteractor get() {
        // Every call reads each provider again, in constructor-argument order, and constructs a
        // new interactor; this factory caches nothing, so any sharing of one instance has to come
        // from whoever wraps it.
        return newInstance(databaseRepositoryProvider.get(), userRepositoryProvider.get(), readerConfigurationRepositoryProvider.get());
    }

    public static HtmlReaderInteractor_Factory create(
            Provider<DatabaseRepository> databaseRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider,
            Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
        return new HtmlReaderInteractor_Factory(databaseRepositoryProvider, userRepositoryProvider, readerConfigurationRepositoryProvider);
    }

    /**
     * The parameter order must stay in step with the HtmlReaderInteractor constructor (database,
     * then user, then configuration repository), because get relies on this method to reach that
     * constructor.
     */
    public static HtmlReaderInteractor newInstance(
            DatabaseRepository databaseRepository, UserRepository userRepository,
            ReaderConfigurationRepository configurationRepository) {
        return new HtmlReaderInteractor(databaseRepository, userRepository, configurationRepository);
    }
}
