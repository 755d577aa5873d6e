/*
 * A Callable that makes sure the holder's storage is initialized, then runs a query on its
 * database with the stored name, table and query strings and returns the result.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class DatabaseQueryTask implements Callable {

    public final String name;
    public final String table;
    public final String query;

    public final DatabaseHolder database;

    public DatabaseQueryTask(DatabaseHolder databaseManager, String name, String table, String query) {
        this.name = name;
        this.table = table;
        this.query = query;

        // A null holder fails here with NullPointerException, at construction rather than later
        // inside call.
        Objects.requireNonNull(databaseManager);
        this.database = databaseManager;
    }

    @Override
    public final Object call() {
        DatabaseHolder manager = this.database;

        // Initialization runs first on every call, so getDatabase is only reached after it.
        manager.getStorage()
                .ensureInitialized();

        return manager.getStorage()
                .getDatabase()
                .query(name, table, query);
    }
}
