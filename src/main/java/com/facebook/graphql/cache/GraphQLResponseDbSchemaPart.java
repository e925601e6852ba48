/*
 * Declares the SQLite tables of the GraphQL response cache to TablesDbSchemaPart under one name
 * and version, taking each table's columns from GraphQLResponseContract. The tags table also
 * creates an index on its query key when it is created.
 */
package com.facebook.graphql.cache;

import android.database.sqlite.SQLiteDatabase;

import com.facebook.database.sqlite.SqlColumn;
import com.facebook.database.sqlite.SqlTable;
import com.facebook.database.supplier.TablesDbSchemaPart;
import com.google.common.collect.ImmutableList;

/**
 * The schema of the GraphQL response cache: the "queries" and "tags" tables, with an index on
 * the tags' query key (rows are deleted by it).
 */
public class GraphQLResponseDbSchemaPart extends TablesDbSchemaPart {
  private static final String NAME = "graphql_response";
  private static final int VERSION = 1;

  public GraphQLResponseDbSchemaPart() {
    super(NAME, VERSION, ImmutableList.of(new QueriesTable(), new TagsTable()));
  }

  static class QueriesTable extends SqlTable {
    QueriesTable() {
      super(
          GraphQLResponseContract.QUERIES_TABLE,
          ImmutableList.of(
              GraphQLResponseContract.QueriesColumns.KEY,
              GraphQLResponseContract.QueriesColumns.UPDATE_TIME,
              GraphQLResponseContract.QueriesColumns.DATA,
              GraphQLResponseContract.QueriesColumns.HEADERS));
    }
  }

  static class TagsTable extends SqlTable {
    TagsTable() {
      super(
          GraphQLResponseContract.TAGS_TABLE,
          ImmutableList.of(
              GraphQLResponseContract.TagsColumns.QUERY_KEY,
              GraphQLResponseContract.TagsColumns.TAG));
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
      // The table must exist before its index can be made, so the parent's create runs first.
      super.onCreate(database);
      // The index lets the tag rows of one query key be found without scanning every tag.
      database.execSQL(createIndexSql(
          GraphQLResponseContract.TAGS_TABLE,
          "tags_query_key_index",
          ImmutableList.<SqlColumn>of(GraphQLResponseContract.TagsColumns.QUERY_KEY)));
    }
  }
}
