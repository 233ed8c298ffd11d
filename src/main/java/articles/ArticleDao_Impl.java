package articles;

import androidx.room.RoomDatabase;
import java.util.Collections;
import java.util.List;

// Room DAO implementation of ArticleDao, which declares no queries.
public final class ArticleDao_Impl implements ArticleDao {
    private final RoomDatabase database;

    public ArticleDao_Impl(final RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
