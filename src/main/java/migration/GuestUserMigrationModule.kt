package migration

import com.calnovo.sdk.base.data.db.DatabaseRepository
import com.calnovo.sdk.reader.domain.ContentOwnerMigrationRepository
import com.calnovo.sdk.reader.domain.ContentOwnerMigrationRepositoryImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * When a guest signs in, the reader's stored records move to the new owner id; this binds the
 * repository that moves them.
 */
@Module
open class GuestUserMigrationModule {

    @Provides
    @Singleton
    @JvmName("providesOwnerMigrationRepository\$app_release")
    internal fun providesOwnerMigrationRepository(databaseRepository: DatabaseRepository): ContentOwnerMigrationRepository =
        ContentOwnerMigrationRepositoryImpl(databaseRepository)
}
