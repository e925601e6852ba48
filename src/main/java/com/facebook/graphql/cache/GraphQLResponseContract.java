package com.facebook.graphql.cache;

import com.facebook.database.sqlite.SqlColumn;

/**
 * The tables of the GraphQL response cache: "queries" holds one row per query key, "tags" the
 * tags each query row was written with.
 */
public final class GraphQLResponseContract {
  public static final String QUERIES_TABLE = "queries";
  public static final String TAGS_TABLE = "tags";

  private GraphQLResponseContract() {
  }

  public static final class QueriesColumns {
    public static final SqlColumn KEY = new SqlColumn("key", "TEXT PRIMARY KEY");
    public static final SqlColumn UPDATE_TIME = new SqlColumn("update_time", "INTEGER");
    public static final SqlColumn DATA = new SqlColumn("data", "BLOB");
    public static final SqlColumn HEADERS = new SqlColumn("headers", "BLOB");

    private QueriesColumns() {
    }
  }

  public static final class TagsColumns {
    public static final SqlColumn QUERY_KEY = new SqlColumn("query_key", "TEXT");
    public static final SqlColumn TAG = new SqlColumn("tag", "TEXT");

    private TagsColumns() {
    }
  }
}
