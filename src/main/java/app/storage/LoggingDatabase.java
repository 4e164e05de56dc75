/*
 * Closeable provider of a database connection with a switch for write-ahead logging.
 */
package app.storage;

import java.io.Closeable;

import sqlite.DatabaseConnection;

public interface LoggingDatabase extends Closeable {
    DatabaseConnection getDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
