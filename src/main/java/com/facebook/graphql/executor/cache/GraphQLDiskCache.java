/*
 * Stores GraphQL answers, their tags and per-record consistency values in SQLite through the
 * database supplier, and registers itself with the cache syndicator. Every lookup by request goes
 * through getKey, so a request finds only rows stored under the same key. The methods that change
 * rows are synchronized on the instance and group their statements in one transaction, while
 * contains and loadConsistencyData read without the lock. Deleting answers by tag or by age leaves
 * their tag rows behind until deleteOrphanTags drops the ones whose answer is gone.
 */
package com.facebook.graphql.executor.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.cache.BudgetedDiskCache;
import com.facebook.cache.CacheSyndicator;
import com.facebook.common.json.FbJsonUtil;
import com.facebook.common.time.Clock;
import com.facebook.graphql.cache.KeyFactory;
import com.facebook.graphql.executor.GraphQLCacheKeySerializer;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.protocol.GraphQLProtocolHelper;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.dataformat.smile.SmileFactory;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * GraphQL 磁盘缓存
 * Keeps answers of GraphQL requests by request key, with their tags, and the consistency values
 * (record id - field path - value) in the "graphql_cache" database.
 */
@Singleton
public class GraphQLDiskCache implements BudgetedDiskCache {
  // SQLite binds at most 999 arguments to one statement.
  private static final int MAX_ARGS = 500;

  private final GraphQLDiskCacheDatabaseSupplier databaseSupplier;
  private final SmileFactory smileFactory;
  private final FbJsonUtil jsonUtil;
  private final Clock clock;
  private final KeyFactory keyFactory;
  private final GraphQLProtocolHelper protocolHelper;
  private final ConsistencyTypeHelper typeHelper;

  @Inject
  public GraphQLDiskCache(
      GraphQLDiskCacheDatabaseSupplier databaseSupplier,
      SmileFactory smileFactory,
      FbJsonUtil jsonUtil,
      CacheSyndicator cacheSyndicator,
      Clock clock,
      KeyFactory keyFactory,
      GraphQLProtocolHelper protocolHelper,
      ConsistencyTypeHelper typeHelper) {
    this.databaseSupplier = databaseSupplier;
    this.smileFactory = smileFactory;
    this.jsonUtil = jsonUtil;
    this.clock = clock;
    this.keyFactory = keyFactory;
    this.protocolHelper = protocolHelper;
    this.typeHelper = typeHelper;
    // The syndicator is only registered with here; no reference to it is kept.
    cacheSyndicator.register(this);
  }

  public static GraphQLDiskCache getInstance(InjectorLike injector) {
    return injector.getInstance(GraphQLDiskCache.class);
  }

  /**
   * Each get() asks the injector again, so the lookup waits until the instance is needed.
   */
  public static Provider<GraphQLDiskCache> getProvider(final InjectorLike injector) {
    return new Provider<GraphQLDiskCache>() {
      @Override
      public GraphQLDiskCache get() {
        return getInstance(injector);
      }
    };
  }

  /** The key the request's answer is kept under: its own serializer's, else the query's. */
  String getKey(GraphQLRequest<?> request) {
    GraphQLCacheKeySerializer serializer = request.getCacheKeySerializer();
    if (serializer != null) {
      return serializer.serialize(request, keyFactory);
    }
    return keyFactory.createKey(request.getQuery(), request.getQueryParams());
  }

  /**
   * Whether an answer to the request is kept that is no older than the request's max cache age.
   */
  public boolean contains(GraphQLRequest<?> request) {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    Cursor cursor = db.query(
        GraphQLDBSchemaPart.QUERIES_TABLE,
        new String[] {GraphQLDBSchemaPart.UPDATE_TIME.getName()},
        GraphQLDBSchemaPart.KEY.getName() + "=?",
        new String[] {getKey(request)},
        null,
        null,
        null);
    try {
      if (!cursor.moveToFirst()) {
        return false;
      }
      long updateTime = cursor.getLong(0);
      // Age is now minus update time, and the bound is inclusive. An answer written at 1000 and
      // checked at 6000 with a max age of 5000 gives 5000 <= 5000, so it still counts as kept.
      return clock.now() - updateTime <= request.getMaxCacheAgeMs();
    } finally {
      cursor.close();
    }
  }

  /** Drops the kept answer of the request and its tags. */
  public synchronized void remove(GraphQLRequest<?> request) {
    String key = getKey(request);
    SQLiteDatabase db = databaseSupplier.getDatabase();
    // Both deletes share one transaction, so a failure never leaves the answer and its tags half
    // removed.
    db.beginTransaction();
    try {
      db.delete(GraphQLDBSchemaPart.TAGS_TABLE,
          GraphQLDBSchemaPart.QUERY_KEY.getName() + "=?", new String[] {key});
      db.delete(GraphQLDBSchemaPart.QUERIES_TABLE,
          GraphQLDBSchemaPart.KEY.getName() + "=?", new String[] {key});
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /** Keeps the request's answer but dates it so that no max age accepts it any more. */
  public synchronized void markStale(GraphQLRequest<?> request) {
    ContentValues values = new ContentValues();
    // With update time 0, the age equals the clock's current value. The row and its tags stay in
    // place, and because eviction orders by update time, a stale answer is among the first to be
    // evicted.
    values.put(GraphQLDBSchemaPart.UPDATE_TIME.getName(), 0L);
    databaseSupplier.getDatabase().update(
        GraphQLDBSchemaPart.QUERIES_TABLE,
        values,
        GraphQLDBSchemaPart.KEY.getName() + "=?",
        new String[] {getKey(request)});
  }

  /** Drops every kept answer written with one of the tags, and the tags of those answers. */
  public synchronized void clearByTags(Set<String> tags) {
    // With no tags there is nothing to match, so no transaction is opened.
    if (tags.isEmpty()) {
      return;
    }
    SQLiteDatabase db = databaseSupplier.getDatabase();
    db.beginTransaction();
    try {
      // Tags are bound in chunks of at most 500; for example, 1200 tags run as chunks of 500, 500
      // and 200. Each chunk deletes the answers that any of its tags point to.
      for (List<String> chunk : Iterables.partition(tags, MAX_ARGS)) {
        String[] args = chunk.toArray(new String[chunk.size()]);
        String taggedKeys = "SELECT " + GraphQLDBSchemaPart.QUERY_KEY.getName()
            + " FROM " + GraphQLDBSchemaPart.TAGS_TABLE
            + " WHERE " + GraphQLDBSchemaPart.TAG.getName() + " IN (" + placeholders(args.length)
            + ")";
        db.delete(GraphQLDBSchemaPart.QUERIES_TABLE,
            GraphQLDBSchemaPart.KEY.getName() + " IN (" + taggedKeys + ")", args);
      }
      // Runs once after all chunks. It drops every remaining tag row of the deleted answers,
      // including tags outside the given set.
      deleteOrphanTags(db);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * The kept consistency values of the given record ids, as record id - field path - value. The
   * map and its inner maps accept puts.
   */
  public Map<String, Map<String, Object>> loadConsistencyData(Set<String> ids) {
    Map<String, Map<String, Object>> data = Maps.newHashMap();
    // A null or empty set gives an empty, modifiable map without touching the database.
    if (ids == null || ids.isEmpty()) {
      return data;
    }
    SQLiteDatabase db = databaseSupplier.getDatabase();
    // Chunks are read one after another without a transaction, and each one merges its rows into
    // the same map.
    for (List<String> chunk : Iterables.partition(ids, MAX_ARGS)) {
      String[] args = chunk.toArray(new String[chunk.size()]);
      Cursor cursor = db.query(
          GraphQLDBSchemaPart.CONSISTENCY_TABLE,
          new String[] {
              GraphQLDBSchemaPart.RECORD_ID.getName(),
              GraphQLDBSchemaPart.PATH.getName(),
              GraphQLDBSchemaPart.TYPE.getName(),
              GraphQLDBSchemaPart.IS_LIST.getName(),
              GraphQLDBSchemaPart.VALUE.getName(),
              GraphQLDBSchemaPart.CLASS_NAME.getName()},
          GraphQLDBSchemaPart.RECORD_ID.getName() + " IN (" + placeholders(args.length) + ")",
          args,
          null,
          null,
          null);
      try {
        while (cursor.moveToNext()) {
          // The indexes follow the projection above: 0 record id, 1 path, 2 type, 3 is_list, 4
          // value, 5 class name.
          int type = cursor.getInt(2);
          String value = cursor.getString(4);
          String className = cursor.getString(5);
          // A nonzero is_list column sends the text to the list reader; otherwise it is parsed as
          // one value of the stored type.
          Object parsed = cursor.getInt(3) != 0
              ? typeHelper.deserializeList(type, value, className)
              : typeHelper.parseValue(type, value, className);
          Map<String, Object> record = data.get(cursor.getString(0));
          // An id's inner map is made on its first row, so ids with no rows are absent from the
          // result.
          if (record == null) {
            record = Maps.newHashMap();
            data.put(cursor.getString(0), record);
          }
          record.put(cursor.getString(1), parsed);
        }
      } finally {
        cursor.close();
      }
    }
    return data;
  }

  /**
   * Writes the consistency values, replacing the kept value of the same record and field. Only
   * scalars and lists of scalars are kept: nothing else can be read back.
   */
  public synchronized void saveConsistencyData(Map<String, Map<String, Object>> data) {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    db.beginTransaction();
    try {
      for (Map.Entry<String, Map<String, Object>> record : data.entrySet()) {
        for (Map.Entry<String, Object> field : record.getValue().entrySet()) {
          Object value = field.getValue();
          // A skipped field keeps whatever row was already stored for it.
          if (!isStorable(value)) {
            continue;
          }
          ContentValues values = new ContentValues();
          values.put(GraphQLDBSchemaPart.RECORD_ID.getName(), record.getKey());
          values.put(GraphQLDBSchemaPart.PATH.getName(), field.getKey());
          values.put(GraphQLDBSchemaPart.TYPE.getName(), typeHelper.getTypeNumber(value));
          values.put(GraphQLDBSchemaPart.IS_LIST.getName(), typeHelper.isList(value) ? 1 : 0);
          values.put(GraphQLDBSchemaPart.VALUE.getName(), typeHelper.serializeValue(value));
          values.put(
              GraphQLDBSchemaPart.CLASS_NAME.getName(), typeHelper.getElementClassName(value));
          // The replace relies on the unique index on record id and path, so a second save of the
          // same field overwrites its row. If it throws, the transaction is never marked
          // successful, and every row of this save is rolled back.
          db.replaceOrThrow(GraphQLDBSchemaPart.CONSISTENCY_TABLE, null, values);
        }
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * A collection counts as storable unless the type helper gives it type number 7; any other value
   * must pass ConsistencyTypeHelper.isScalar.
   */
  private boolean isStorable(Object value) {
    if (value instanceof Collection) {
      return typeHelper.getTypeNumber(value) != 7;
    }
    return ConsistencyTypeHelper.isScalar(value);
  }

  /**
   * Drops the oldest answers while more are kept than the database supplier's size limit.
   */
  @Override
  public synchronized void evictToBudget() {
    int limit = databaseSupplier.getSizeLimit();
    // A limit of zero or less turns eviction off.
    if (limit <= 0) {
      return;
    }
    SQLiteDatabase db = databaseSupplier.getDatabase();
    long count = DatabaseUtils.queryNumEntries(db, GraphQLDBSchemaPart.QUERIES_TABLE);
    // Only answer rows are counted; tag and consistency rows are not part of the budget.
    if (count <= limit) {
      return;
    }
    db.beginTransaction();
    try {
      String oldest = "SELECT " + GraphQLDBSchemaPart.KEY.getName()
          + " FROM " + GraphQLDBSchemaPart.QUERIES_TABLE
          + " ORDER BY " + GraphQLDBSchemaPart.UPDATE_TIME.getName() + " LIMIT ?";
      // The subselect takes the count - limit rows with the lowest update time. With 120 answers
      // and a limit of 100, the 20 oldest are deleted, which leaves exactly the limit.
      db.delete(GraphQLDBSchemaPart.QUERIES_TABLE,
          GraphQLDBSchemaPart.KEY.getName() + " IN (" + oldest + ")",
          new String[] {String.valueOf(count - limit)});
      // The tags of the evicted answers are dropped in the same transaction.
      deleteOrphanTags(db);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    // Hands the wipe to the supplier instead of deleting rows here, and unlike the other writes it
    // is not synchronized.
    databaseSupplier.clearDatabase();
  }

  @Override
  public String getName() {
    // Returns the same name the schema part uses for the database.
    return "graphql_cache";
  }

  /**
   * Drops every tag row whose query key has no answer row left. It takes the caller's database, so
   * it runs inside the caller's transaction.
   */
  private static void deleteOrphanTags(SQLiteDatabase db) {
    db.delete(GraphQLDBSchemaPart.TAGS_TABLE,
        GraphQLDBSchemaPart.QUERY_KEY.getName() + " NOT IN (SELECT "
            + GraphQLDBSchemaPart.KEY.getName() + " FROM " + GraphQLDBSchemaPart.QUERIES_TABLE
            + ")",
        null);
  }

  /**
   * Builds the comma-joined marks for an IN list; for example, 3 gives ?,?,?.
   */
  private static String placeholders(int count) {
    List<String> marks = Lists.newArrayListWithCapacity(count);
    for (int i = 0; i < count; i++) {
      marks.add("?");
    }
    return android.text.TextUtils.join(",", marks);
  }
}
