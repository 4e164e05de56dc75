/*
 * Lets a named holder receive the database connection it should use.
 */
package app.storage;

import sqlite.DatabaseConnection;

public interface DatabaseHolder {
    String getName();

    void setDatabase(DatabaseConnection database);
}
