/*
 * Declares the "connections" table from twelve contract columns, with no declared keys. Upgrades
 * are skipped from schema version 8 on. Database preparation goes to the same GraphCursorDatabase
 * routine that the tags table uses.
 */
package com.facebook.graphql.cursor.database;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

public final class GraphCursorDbSchemaPart$GraphCursorConnectionsTable extends SqlTable {
    /**
     * The trailing empty SqlColumn array fills ImmutableList.of's varargs slot and adds no
     * element, so the list holds columns a through l.
     */
    private static final ImmutableList<SqlColumn> COLUMNS = ImmutableList.of(GraphCursorDatabaseContract$ConnectionsTable$Columns.a, GraphCursorDatabaseContract$ConnectionsTable$Columns.b, GraphCursorDatabaseContract$ConnectionsTable$Columns.c, GraphCursorDatabaseContract$ConnectionsTable$Columns.d, GraphCursorDatabaseContract$ConnectionsTable$Columns.e, GraphCursorDatabaseContract$ConnectionsTable$Columns.f, GraphCursorDatabaseContract$ConnectionsTable$Columns.g, GraphCursorDatabaseContract$ConnectionsTable$Columns.h, GraphCursorDatabaseContract$ConnectionsTable$Columns.i, GraphCursorDatabaseContract$ConnectionsTable$Columns.j, GraphCursorDatabaseContract$ConnectionsTable$Columns.k, GraphCursorDatabaseContract$ConnectionsTable$Columns.l, new SqlColumn[0]);

    private GraphCursorDbSchemaPart$GraphCursorConnectionsTable() {
        super("connections", COLUMNS);
    }

    /**
     * The byte argument is ignored; this package-visible constructor lets the schema part build
     * the table while the no-argument one stays private.
     */
    GraphCursorDbSchemaPart$GraphCursorConnectionsTable(byte b) {
        this();
    }

    // Only runs the default upgrade for schema versions before 8.
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Upgrading from version 5 to 8 runs the base upgrade, but 8 to 9 leaves the table
        // untouched.
        if (oldVersion < 8) {
            super.onUpgrade(database, oldVersion, newVersion);
        }
    }

    public final void prepareDatabase(SQLiteDatabase database) {
        GraphCursorDatabase.prepareDatabase(database);
    }
}
