/*
 * Turns fetched bootstrap edges, or a single entity, into rows of the entities table plus one
 * entities_data row per search token, and each public method wraps its work in one database
 * transaction. insertBootstrap clears both tables first and then uses insertEdges, as
 * insertEntities does. insertEdges converts and validates each edge and hands the entity, its
 * normalized tokens and its cost to insertRow. insertRow looks up the row by fbid, inserts a new
 * row or updates the old one and drops its tokens, and then writes the new tokens against that row
 * id.
 */
package com.facebook.search.bootstrap.db.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.common.BootstrapEntityCostUtil;
import com.facebook.search.bootstrap.common.NormalizedTokenHelper;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges;
import com.facebook.search.bootstrap.common.protocol.FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node;
import com.facebook.search.bootstrap.common.validation.BootstrapEntityValidator;
import com.facebook.search.bootstrap.model.BootstrapEntity;
import com.facebook.search.bootstrap.model.BootstrapEntityGraphQLModelConverter;
import com.facebook.search.common.errors.GraphSearchErrorReporter;
import com.facebook.search.common.errors.GraphSearchException;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Writes the bootstrap database: the whole bootstrap (replacing what was stored), entities fetched
 * by id, and single entities such as recent searches. An entity is keyed by its id: storing it
 * again replaces its row and its tokens. Values go in as parameters.
 */
public class BootstrapDbInsertHelper {
  private static final String ENTITIES = BootstrapDbSchemaPart$EntitiesTable.TABLE_NAME;
  private static final String ENTITIES_DATA = BootstrapDbSchemaPart$EntitiesDataTable.TABLE_NAME;
  private static final String ID = BootstrapDbSchemaPart$EntitiesTable$Columns.ID.getName();
  private static final String FBID = BootstrapDbSchemaPart$EntitiesTable$Columns.FBID.getName();
  private static final String DATA_ENTITY_ID =
      BootstrapDbSchemaPart$EntitiesDataTable$Columns.ENTITY_ID.getName();
  private static final String TOKEN = BootstrapDbSchemaPart$EntitiesDataTable$Columns.TOKEN.getName();

  private final BootstrapDatabaseSupplier databaseSupplier;
  private final BootstrapDbPropertyUtil propertyUtil;
  private final BootstrapEntityGraphQLModelConverter modelConverter;
  private final NormalizedTokenHelper tokenHelper;
  private final GraphSearchErrorReporter errorReporter;

  public static BootstrapDbInsertHelper getInstance(InjectorLike injector) {
    return new BootstrapDbInsertHelper(
        BootstrapDatabaseSupplier.getInstance(injector),
        BootstrapDbPropertyUtil.getInstance(injector),
        BootstrapEntityGraphQLModelConverter.getInstance(injector),
        NormalizedTokenHelper.getInstance(injector),
        GraphSearchErrorReporter.getInstance(injector));
  }

  @Inject
  public BootstrapDbInsertHelper(
      BootstrapDatabaseSupplier databaseSupplier,
      BootstrapDbPropertyUtil propertyUtil,
      BootstrapEntityGraphQLModelConverter modelConverter,
      NormalizedTokenHelper tokenHelper,
      GraphSearchErrorReporter errorReporter) {
    this.databaseSupplier = databaseSupplier;
    this.propertyUtil = propertyUtil;
    this.modelConverter = modelConverter;
    this.tokenHelper = tokenHelper;
    this.errorReporter = errorReporter;
  }

  /**
   * Replaces the stored bootstrap with these entities and records the SDK version it was built on,
   * in one transaction.
   */
  public void insertBootstrap(ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges> edges) {
    SQLiteDatabase database = databaseSupplier.getDatabase();
    // If anything throws before setTransactionSuccessful, endTransaction rolls back, so the old
    // bootstrap stays whole instead of half deleted.
    database.beginTransaction();
    try {
      database.delete(ENTITIES_DATA, null, null);
      database.delete(ENTITIES, null, null);
      insertEdges(database, edges);
      // This write is inside the same try block, so a failure here also rolls back the entity
      // changes.
      propertyUtil.setIntProperty(BootstrapDbProperties.SDK_VERSION, Build.VERSION.SDK_INT);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /** Stores these entities beside the stored ones, in one transaction. */
  public void insertEntities(ImmutableList<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges> edges) {
    SQLiteDatabase database = databaseSupplier.getDatabase();
    database.beginTransaction();
    try {
      // Nothing is deleted here: an edge whose id is already stored replaces that entity through
      // insertRow, and other edges are added.
      insertEdges(database, edges);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /** Stores one entity, found by the words of its name. */
  public void insertEntity(BootstrapEntity entity) {
    SQLiteDatabase database = databaseSupplier.getDatabase();
    database.beginTransaction();
    try {
      // An entity without an object type is tokenized with type id 0.
      int typeId = entity.getObjectType() == null ? 0 : entity.getObjectType().getTypeId();
      // With no search tokens and no cost info, the entity is found only by the words of its name
      // and gets the cost that computeCost gives for null.
      insertRow(
          database,
          entity,
          tokenHelper.normalizeTokens(entity.getName(), null, typeId),
          BootstrapEntityCostUtil.computeCost(null));
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /** An edge that fails conversion or validation is reported and skipped. */
  private void insertEdges(
      SQLiteDatabase database,
      List<FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges> edges) {
    for (FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges edge : edges) {
      BootstrapEntity entity;
      try {
        // Conversion runs before validation. A GraphSearchException from either reports the edge
        // and moves on, while any other exception leaves the loop and rolls back the caller's
        // transaction.
        entity = modelConverter.convert(edge);
        BootstrapEntityValidator.validate(edge);
      } catch (GraphSearchException e) {
        errorReporter.report(e);
        continue;
      }
      // Non-null here, since validate throws on a missing node.
      FetchBootstrapEntitiesGraphQLInterfaces$BootstrapEntitiesEdgeFragment$Edges$Node node =
          edge.getNode();
      // The type id comes from the converted entity, while the name, search tokens and cost info
      // come straight from the node.
      int typeId = entity.getObjectType() == null ? 0 : entity.getObjectType().getTypeId();
      insertRow(
          database,
          entity,
          tokenHelper.normalizeTokens(node.getName(), node.getSearchTokens(), typeId),
          BootstrapEntityCostUtil.computeCost(node.getCostInfo()));
    }
  }

  private void insertRow(
      SQLiteDatabase database, BootstrapEntity entity, List<String> tokens, double cost) {
    // A null type or picture is stored as SQL NULL, and the verified flag is stored as 1 or 0.
    ContentValues values = new ContentValues();
    values.put(FBID, entity.getId());
    values.put(BootstrapDbSchemaPart$EntitiesTable$Columns.NAME.getName(), entity.getName());
    values.put(BootstrapDbSchemaPart$EntitiesTable$Columns.TYPE.getName(),
        entity.getObjectType() == null ? null : entity.getObjectType().getName());
    values.put(BootstrapDbSchemaPart$EntitiesTable$Columns.PICTURE_URI.getName(),
        entity.getImageUri() == null ? null : entity.getImageUri().toString());
    values.put(BootstrapDbSchemaPart$EntitiesTable$Columns.IS_VERIFIED.getName(),
        entity.isVerified() ? 1 : 0);
    values.put(BootstrapDbSchemaPart$EntitiesTable$Columns.COST.getName(), cost);
    values.put(BootstrapDbSchemaPart$EntitiesTable$Columns.SUBTEXT.getName(), entity.getSubtitle());

    // For example, if fbid 123 already has row 7 with tokens a and b, and the new tokens are just
    // c, then row 7 is updated, its two token rows are deleted and one row (7, c) is inserted, so
    // tokens are replaced rather than piled up.
    Long rowId = findRowId(database, entity.getId());
    if (rowId == null) {
      // insertOrThrow returns the new row id, which the token rows below point to; a failed insert
      // throws SQLException and the transaction rolls back.
      rowId = database.insertOrThrow(ENTITIES, null, values);
    } else {
      String[] rowArgs = new String[] {String.valueOf(rowId)};
      database.update(ENTITIES, values, ID + " = ?", rowArgs);
      database.delete(ENTITIES_DATA, DATA_ENTITY_ID + " = ?", rowArgs);
    }
    for (String token : tokens) {
      ContentValues tokenValues = new ContentValues();
      tokenValues.put(DATA_ENTITY_ID, rowId);
      tokenValues.put(TOKEN, token);
      database.insertOrThrow(ENTITIES_DATA, null, tokenValues);
    }
  }

  /**
   * Returns the row id of the entity with this fbid, or null if there is none; if several rows
   * share the fbid, it returns the first one the query yields. The cursor is closed even when
   * reading throws.
   */
  @Nullable
  private static Long findRowId(SQLiteDatabase database, String fbid) {
    Cursor cursor = database.query(
        ENTITIES, new String[] {ID}, FBID + " = ?", new String[] {fbid}, null, null, null);
    try {
      return cursor.moveToFirst() ? cursor.getLong(0) : null;
    } finally {
      cursor.close();
    }
  }
}
