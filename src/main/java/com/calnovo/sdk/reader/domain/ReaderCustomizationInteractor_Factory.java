/*
 * Builds ReaderCustomizationInteractor objects for Dagger from a user repository provider and a
 * reader configuration repository provider. create wraps both providers, get takes one value from
 * each and passes them to newInstance, and newInstance calls the constructor directly for callers
 * that already hold the two repositories.
 */
package com.calnovo.sdk.reader.domain;

import com.calnovo.sdk.configuration.domain.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReaderCustomizationInteractor_Factory implements Factory<ReaderCustomizationInteractor> {
    private final Provider<UserRepository> userRepositoryProvider;

    private final Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider;

    public ReaderCustomizationInteractor_Factory(Provider<UserRepository> userRepositoryProvider,
                                                 Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.readerConfigurationRepositoryProvider = readerConfigurationRepositoryProvider;
    }

    @Override
    public ReaderCustomizationInteractor get() {
        // Every call reads both providers again and returns a new interactor; nothing is cached.
        return newInstance(userRepositoryProvider.get(), readerConfigurationRepositoryProvider.get());
    }

    public static ReaderCustomizationInteractor_Factory create(Provider<UserRepository> userRepositoryProvider,
                                                               Provider<ReaderConfigurationRepository> readerConfigurationRepositoryProvider) {
        return new ReaderCustomizationInteractor_Factory(userRepositoryProvider, readerConfigurationRepositoryProvider);
    }

    /**
     * The user repository comes first and the configuration repository second, matching the
     * constructor this method calls and the order get uses.
     */
    public static ReaderCustomizationInteractor newInstance(UserRepository userRepository,
                                                            ReaderConfigurationRepository configurationRepository) {
        return new ReaderCustomizationInteractor(userRepository, configurationRepository);
    }
}
