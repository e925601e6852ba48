/*
 * Declares the tables and indexes of the GraphQL cache database, which TablesDbSchemaPart creates
 * from the list given to its constructor. Answers live in queries, keyed by request key. Tags
 * point at those keys through query_key. Consistency rows are keyed by record id and field path.
 * GraphQLDiskCache reads and writes all three tables through the column constants declared here.
 */
package com.facebook.graphql.executor.cache;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.facebook.database.supplier.TablesDbSchemaPart;
import com.google.common.collect.ImmutableList;

/**
 * The schema of the GraphQL disk cache: "queries" holds one answer per request key, "tags" the
 * tags each answer was written with, and "consistency" the field values kept per record id.
 */
public class GraphQLDBSchemaPart extends TablesDbSchemaPart {
  private static final String NAME = "graphql_cache";
  private static final int VERSION = 1;

  static final String QUERIES_TABLE = "queries";
  static final String TAGS_TABLE = "tags";
  static final String CONSISTENCY_TABLE = "consistency";

  /**
   * The primary key keeps one answer row per request key.
   */
  static final SqlColumn KEY = new SqlColumn("key", "TEXT PRIMARY KEY");
  static final SqlColumn UPDATE_TIME = new SqlColumn("update_time", "INTEGER");
  static final SqlColumn DATA = new SqlColumn("data", "BLOB");

  static final SqlColumn QUERY_KEY = new SqlColumn("query_key", "TEXT");
  static final SqlColumn TAG = new SqlColumn("tag", "TEXT");

  static final SqlColumn RECORD_ID = new SqlColumn("record_id", "TEXT");
  static final SqlColumn PATH = new SqlColumn("path", "TEXT");
  static final SqlColumn TYPE = new SqlColumn("type", "INTEGER");
  static final SqlColumn IS_LIST = new SqlColumn("is_list", "INTEGER");
  static final SqlColumn VALUE = new SqlColumn("value", "TEXT");
  static final SqlColumn CLASS_NAME = new SqlColumn("class_name", "TEXT");

  public GraphQLDBSchemaPart() {
    super(NAME, VERSION, ImmutableList.of(
        new SqlTable(QUERIES_TABLE, ImmutableList.of(KEY, UPDATE_TIME, DATA)),
        new TagsTable(),
        new ConsistencyTable()));
  }

  static class TagsTable extends SqlTable {
    TagsTable() {
      super(TAGS_TABLE, ImmutableList.of(QUERY_KEY, TAG));
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
      // Runs first, so the table exists before its index is created.
      super.onCreate(database);
      // The query_key index serves the deletes and NOT IN lookups by answer key that the disk
      // cache runs on this table.
      database.execSQL(createIndexSql(
          TAGS_TABLE, "graphql_tags_query_key_index", ImmutableList.<SqlColumn>of(QUERY_KEY)));
    }
  }

  static class ConsistencyTable extends SqlTable {
    ConsistencyTable() {
      // TYPE and IS_LIST hold numbers: IS_LIST is 1 or 0, and TYPE is the number
      // ConsistencyTypeHelper gives and reads back. VALUE holds the serialized value.
      super(CONSISTENCY_TABLE, ImmutableList.of(RECORD_ID, PATH, TYPE, IS_LIST, VALUE, CLASS_NAME));
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
      super.onCreate(database);
      // One value per record and field: a later save replaces the earlier one.
      database.execSQL("CREATE UNIQUE INDEX graphql_consistency_record_path_index ON "
          + CONSISTENCY_TABLE + " (" + RECORD_ID.getName() + ", " + PATH.getName() + ")");
    }
  }
}
