package com.facebook.search.bootstrap.db.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.common.TextToNormalizedWordsUtil;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads the bootstrap database: entities by text query or by row id, and the token rows the id
 * index is built from. The caller owns each cursor returned and must close it.
 */
public class BootstrapDbFetchHelper {
  private static final String ENTITIES = BootstrapDbSchemaPart$EntitiesTable.TABLE_NAME;
  private static final String ENTITIES_DATA = BootstrapDbSchemaPart$EntitiesDataTable.TABLE_NAME;
  private static final String ENTITY_ID = BootstrapDbSchemaPart$EntitiesTable$Columns.ID.getName();
  private static final String COST = BootstrapDbSchemaPart$EntitiesTable$Columns.COST.getName();
  private static final String DATA_ENTITY_ID =
      BootstrapDbSchemaPart$EntitiesDataTable$Columns.ENTITY_ID.getName();
  private static final String TOKEN = BootstrapDbSchemaPart$EntitiesDataTable$Columns.TOKEN.getName();
  /** Sorts after every character a token holds, so [prefix, prefix + this) holds its words. */
  private static final String PREFIX_END = "\uffff";

  private final BootstrapDatabaseSupplier databaseSupplier;
  private final TextToNormalizedWordsUtil normalizer;

  public static BootstrapDbFetchHelper getInstance(InjectorLike injector) {
    return new BootstrapDbFetchHelper(
        BootstrapDatabaseSupplier.getInstance(injector),
        TextToNormalizedWordsUtil.getInstance(injector));
  }

  @Inject
  public BootstrapDbFetchHelper(
      BootstrapDatabaseSupplier databaseSupplier, TextToNormalizedWordsUtil normalizer) {
    this.databaseSupplier = databaseSupplier;
    this.normalizer = normalizer;
  }

  /**
   * The entities that have, for every word of the query, a token starting with it, cheapest
   * first, at most {@code limit} of them. A query without words matches nothing.
   */
  public Cursor fetchEntitiesForQuery(String query, int limit) {
    List<String> words = normalizer.toNormalizedWords(query);
    if (words.isEmpty()) {
      return fetchEntitiesForIds(ImmutableList.<Integer>of());
    }
    List<String> conditions = Lists.newArrayList();
    List<String> args = Lists.newArrayList();
    for (String word : words) {
      conditions.add(ENTITY_ID + " IN (SELECT " + DATA_ENTITY_ID + " FROM " + ENTITIES_DATA
          + " WHERE " + TOKEN + " >= ? AND " + TOKEN + " < ?)");
      args.add(word);
      args.add(word + PREFIX_END);
    }
    return getDatabase().query(
        ENTITIES,
        null,
        Joiner.on(" AND ").join(conditions),
        args.toArray(new String[args.size()]),
        null,
        null,
        COST + " ASC",
        String.valueOf(limit));
  }

  /** The entities with the given row ids, cheapest first. */
  public Cursor fetchEntitiesForIds(ImmutableList<Integer> ids) {
    String[] args = new String[ids.size()];
    for (int i = 0; i < ids.size(); i++) {
      args[i] = String.valueOf(ids.get(i));
    }
    return getDatabase().query(
        ENTITIES,
        null,
        ENTITY_ID + " IN (" + Joiner.on(",").join(Collections.nCopies(ids.size(), "?")) + ")",
        args,
        null,
        null,
        COST + " ASC");
  }

  /**
   * One row per token of each entity (the entity's row id, its cost and the token), grouped by
   * entity; null if the database can't be read.
   */
  @Nullable
  public Cursor fetchIndexData() {
    return getDatabase().rawQuery(
        "SELECT e." + ENTITY_ID + " AS " + ENTITY_ID + ", e." + COST + " AS " + COST
            + ", d." + TOKEN + " AS " + TOKEN
            + " FROM " + ENTITIES + " e JOIN " + ENTITIES_DATA + " d ON d." + DATA_ENTITY_ID
            + " = e." + ENTITY_ID + " ORDER BY e." + ENTITY_ID,
        null);
  }

  private SQLiteDatabase getDatabase() {
    return databaseSupplier.getDatabase();
  }
}
