/*
 * Stores pages of connection edges in SQLite. insert writes one page as a numbered chunk,
 * flattening each node into a blob beside its class name and tagging the row with the iterator's
 * ids. updateModel rewrites one row's node and bumps its version, and clear removes a session's
 * tags and then its rows. Each write runs in a single transaction.
 */
package com.facebook.graphql.cursor.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlattenable;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Keeps the pages of graph connections that the app pages through (a timeline section, search
 * results): each edge's node, flattened, under the session it was fetched for, with its cursor
 * and the ids of the objects it holds.
 */
@Singleton
public class GraphCursorDatabase {
  static final String CONNECTIONS_TABLE = "connections";
  static final String TAGS_TABLE = "tags";

  /**
   * Created lazily by getInstance and only touched under the class lock there.
   */
  private static GraphCursorDatabase sInstance;

  private final GraphCursorDatabaseSupplier databaseSupplier;

  /** The edges of one fetched page, in order; moveNext steps to the next one. */
  public interface EntryIterator {
    /**
     * insert calls this before reading each edge and stops at the first false, so an empty
     * iterator writes nothing.
     */
    boolean moveNext();

    Flattenable getNode();

    String getCursor();

    /** The cursor of the next page, on the page's last edge only. */
    @Nullable
    String getNextCursor();

    /**
     * Each id becomes one tags row pointing at the current edge's row id.
     */
    ImmutableSet<String> getIds();
  }

  @Inject
  public GraphCursorDatabase(GraphCursorDatabaseSupplier databaseSupplier) {
    this.databaseSupplier = databaseSupplier;
  }

  /** The one instance; null while none was built and the injector is null. */
  @Nullable
  public static GraphCursorDatabase getInstance(@Nullable InjectorLike injector) {
    // The class lock makes the null check and the creation one step, so concurrent callers share
    // one instance.
    synchronized (GraphCursorDatabase.class) {
      // With no instance yet and a null injector, nothing can be built and null is returned; a
      // later call with an injector still creates it.
      if (sInstance == null && injector != null) {
        sInstance = new GraphCursorDatabase(GraphCursorDatabaseSupplier.getInstance(injector));
      }
      return sInstance;
    }
  }

  public static Provider<GraphCursorDatabase> getProvider(InjectorLike injector) {
    return new Provider_GraphCursorDatabase__com_facebook_graphql_cursor_database_GraphCursorDatabase__INJECTED_BY_TemplateInjector(
        injector);
  }

  /** The indexes the lookups by session and by tag use. */
  public static void prepareDatabase(SQLiteDatabase database) {
    // Index on (session_id, sort_key) for reading a session's rows in cursor order; IF NOT EXISTS
    // lets this run on every open without error.
    database.execSQL("CREATE INDEX IF NOT EXISTS connections_session ON " + CONNECTIONS_TABLE + " ("
        + GraphCursorDatabaseContract$ConnectionsTable$Columns.b.getName() + ", "
        + GraphCursorDatabaseContract$ConnectionsTable$Columns.c.getName() + ")");
    database.execSQL("CREATE INDEX IF NOT EXISTS tags_tag ON " + TAGS_TABLE + " ("
        + GraphCursorDatabaseContract$TagsTable$Columns.a.getName() + ")");
  }

  /** Adds a page of edges to the session, as one chunk. */
  public void insert(String sessionId, EntryIterator entries) {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    // One timestamp for the whole page, so every row of the chunk gets the same inserted_at and
    // updated_at.
    long now = System.currentTimeMillis();
    // Any exception from the iterator or insertOrThrow skips setTransactionSuccessful, so the
    // whole chunk and its tags roll back.
    db.beginTransaction();
    try {
      // Read inside the transaction so the number matches the rows written: a session holding
      // chunks 0 and 1 gets chunk 2 here, and a new session gets 0.
      long chunk = nextChunkNumber(db, sessionId);
      // Stays -1 when the page is empty, and then no end mark is written.
      long lastRowId = -1;
      boolean first = true;
      while (entries.moveNext()) {
        Flattenable node = entries.getNode();
        ContentValues values = new ContentValues();
        values.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.b.getName(), sessionId);
        values.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.c.getName(), entries.getCursor());
        // Null except on the page's last edge.
        values.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.d.getName(), entries.getNextCursor());
        values.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.e.getName(), node.getClass().getName());
        values.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.f.getName(), flatten(node));
        values.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.h.getName(), now);
        values.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.i.getName(), now);
        values.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.j.getName(), chunk);
        // Only the chunk's first row gets is_chunk_start = 1.
        values.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.k.getName(), first ? 1 : 0);
        lastRowId = db.insertOrThrow(CONNECTIONS_TABLE, null, values);
        first = false;
        // Tags refer to the row id just returned, so they can only be written after the row.
        for (String id : entries.getIds()) {
          ContentValues tag = new ContentValues();
          tag.put(GraphCursorDatabaseContract$TagsTable$Columns.a.getName(), id);
          tag.put(GraphCursorDatabaseContract$TagsTable$Columns.b.getName(), lastRowId);
          db.insertWithOnConflict(TAGS_TABLE, null, tag, SQLiteDatabase.CONFLICT_IGNORE);
        }
      }
      // Marks the last row written as the chunk's end; a one-edge page ends up with both the start
      // and the end mark on the same row.
      if (lastRowId != -1) {
        ContentValues end = new ContentValues();
        end.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.l.getName(), 1);
        db.update(CONNECTIONS_TABLE, end,
            GraphCursorDatabaseContract$ConnectionsTable$Columns.a.getName() + " = ?",
            new String[] {String.valueOf(lastRowId)});
      }
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /** Replaces the node of one row (a story whose feedback or visibility changed). */
  public void updateModel(long rowId, MutableFlattenable model) {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    String[] args = {String.valueOf(rowId)};
    db.beginTransaction();
    try {
      ContentValues values = new ContentValues();
      // The class name is rewritten with the blob because ModelCursor.getModel loads the blob as
      // this class.
      values.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.e.getName(), model.getClass().getName());
      values.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.f.getName(), flatten(model));
      // Only updated_at changes; inserted_at keeps the chunk's original time.
      values.put(GraphCursorDatabaseContract$ConnectionsTable$Columns.i.getName(), System.currentTimeMillis());
      db.update(CONNECTIONS_TABLE, values,
          GraphCursorDatabaseContract$ConnectionsTable$Columns.a.getName() + " = ?", args);
      // The version is bumped in SQL from the stored value, so a row at version 2 becomes 3. An
      // unknown rowId matches nothing in both statements and changes nothing.
      db.execSQL("UPDATE " + CONNECTIONS_TABLE + " SET "
          + GraphCursorDatabaseContract$ConnectionsTable$Columns.g.getName() + " = "
          + GraphCursorDatabaseContract$ConnectionsTable$Columns.g.getName() + " + 1 WHERE "
          + GraphCursorDatabaseContract$ConnectionsTable$Columns.a.getName() + " = ?", args);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /** Drops the session's rows and their tags. */
  public void clear(String sessionId) {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    String[] args = {sessionId};
    db.beginTransaction();
    try {
      // Tags go first, while the subquery can still find the session's row ids; after the rows are
      // gone those tags could no longer be matched.
      db.delete(TAGS_TABLE,
          GraphCursorDatabaseContract$TagsTable$Columns.b.getName() + " IN (SELECT "
              + GraphCursorDatabaseContract$ConnectionsTable$Columns.a.getName() + " FROM "
              + CONNECTIONS_TABLE + " WHERE "
              + GraphCursorDatabaseContract$ConnectionsTable$Columns.b.getName() + " = ?)",
          args);
      db.delete(CONNECTIONS_TABLE,
          GraphCursorDatabaseContract$ConnectionsTable$Columns.b.getName() + " = ?", args);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * One more than the session's highest chunk_number, or 0 when the session has no rows, since MAX
   * then yields NULL.
   */
  private static long nextChunkNumber(SQLiteDatabase db, String sessionId) {
    Cursor cursor = db.rawQuery("SELECT MAX("
        + GraphCursorDatabaseContract$ConnectionsTable$Columns.j.getName() + ") FROM "
        + CONNECTIONS_TABLE + " WHERE "
        + GraphCursorDatabaseContract$ConnectionsTable$Columns.b.getName() + " = ?",
        new String[] {sessionId});
    try {
      return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) + 1 : 0;
    } finally {
      // Closed in finally so the cursor is released even if reading it throws.
      cursor.close();
    }
  }

  /**
   * Turns the model into a standalone byte array, which ModelCursor.getModel reads back by
   * wrapping it in a MutableFlatBuffer.
   */
  static byte[] flatten(Flattenable model) {
    FlatBufferBuilder builder = new FlatBufferBuilder();
    builder.finish(builder.createFlattenable(model));
    return builder.sizedByteArray();
  }
}
