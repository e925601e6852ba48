/*
 * Declares the "tags" table with two columns that form its composite primary key. On every open,
 * it turns on SQLite foreign-key enforcement. Its upgrade and prepare steps match the connections
 * table.
 */
package com.facebook.graphql.cursor.database;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlKeys;
import com.facebook.database.sqlite.SqlTable;
import com.google.common.collect.ImmutableList;

public final class GraphCursorDbSchemaPart$GraphCursorTagsTable extends SqlTable {
    private static final ImmutableList<SqlColumn> COLUMNS = ImmutableList.of(GraphCursorDatabaseContract$TagsTable$Columns.a, GraphCursorDatabaseContract$TagsTable$Columns.b);

    private GraphCursorDbSchemaPart$GraphCursorTagsTable() {
        // The key on (a, b) makes SQLite reject a second row with the same pair, while one value
        // of a may pair with many values of b.
        super("tags", COLUMNS, ImmutableList.of(new SqlKeys.PrimaryKey(ImmutableList.of(GraphCursorDatabaseContract$TagsTable$Columns.a, GraphCursorDatabaseContract$TagsTable$Columns.b))));
    }

    GraphCursorDbSchemaPart$GraphCursorTagsTable(byte b) {
        this();
    }

    // Only runs the default upgrade for schema versions before 8.
    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        if (oldVersion < 8) {
            super.onUpgrade(database, oldVersion, newVersion);
        }
    }

    /**
     * Shares its preparation routine with the connections table, so both run the same setup on the
     * database.
     */
    public final void prepareDatabase(SQLiteDatabase database) {
        GraphCursorDatabase.prepareDatabase(database);
    }

    @Override
    public final void onOpen(SQLiteDatabase database) {
        super.onOpen(database);
        database.execSQL("PRAGMA foreign_keys = ON");
    }
}
