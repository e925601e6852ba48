/*
 * Saves the composer's verb list in a SQLite table and reads it back as GraphQL activity models.
 * storeVerbs clears the table inside one transaction and inserts the given list in order, with a
 * running position and the caller's build key on each row; storeVerbsAsync hands that write to the
 * background executor. getVerbs selects the rows for a build key and rebuilds each through the
 * database model; getVerbsAsync submits that read to the foreground listening executor. A shared
 * instance is built lazily through the injector.
 */
package com.facebook.composer.minutiae.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;

import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ForegroundExecutorService;
import com.facebook.common.executors.ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity;
import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel;
import com.facebook.database.sqlite.SqlColumn;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MinutiaeDiskStorage {
  private static MinutiaeDiskStorage sInstance;
  /**
   * The database is fetched from the supplier on each use rather than held as a field.
   */
  private final MinutiaeDatabaseSupplier databaseSupplier;
  private final ExecutorService backgroundExecutor;
  private final ListeningExecutorService foregroundExecutor;

  private static MinutiaeDiskStorage createInstance(InjectorLike injector) {
    return new MinutiaeDiskStorage(
        (MinutiaeDatabaseSupplier) injector.getInstance(MinutiaeDatabaseSupplier.class),
        (ExecutorService) ExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector),
        (ListeningExecutorService) ListeningExecutorService_ForegroundExecutorServiceMethodAutoProvider.getInstance(injector));
  }

  /**
   * Builds the shared instance once, under the class lock, with the application injector inside
   * singleton scope. The finally blocks restore the scope state even if construction throws. If no
   * instance exists yet and the injector is null, this returns null.
   */
  public static MinutiaeDiskStorage getInstance(@Nullable InjectorLike injector) {
    synchronized (MinutiaeDiskStorage.class) {
      if (sInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte savedState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            sInstance = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }
    return sInstance;
  }

  @Inject
  public MinutiaeDiskStorage(
      MinutiaeDatabaseSupplier databaseSupplier,
      @BackgroundExecutorService ExecutorService backgroundExecutor,
      @ForegroundExecutorService ListeningExecutorService foregroundExecutor) {
    this.databaseSupplier = databaseSupplier;
    this.backgroundExecutor = backgroundExecutor;
    this.foregroundExecutor = foregroundExecutor;
  }

  /**
   * The returned future completes with the same Optional that getVerbs gives, including absent
   * when no row matches.
   */
  public ListenableFuture<Optional<ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel>>> getVerbsAsync(
      final String key) {
    return this.foregroundExecutor.submit(new MinutiaeDiskStorage$1(this, key));
  }

  public Optional<ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel>> getVerbs(String key) {
    // The key is passed as a bound argument rather than spliced into the selection text. Since
    // storeVerbs clears the whole table before inserting, only keys from the latest successful
    // store can match.
    final Cursor cursor = databaseSupplier.getDatabase().query(
        "minutiae_verb_table",
        null, // select all fields
        MinutiaeSchema$VerbTable$Columns.BUILD_KEY.getName() + " = ?", // only rows stored under this key
        new String[] { key },
        null, // no groupings needed
        null, // no having clause
        null, // no order
        null); // no limits

    ImmutableList.Builder<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel> builder =
        ImmutableList.builder();

    // No matching rows gives absent rather than an empty list, so callers can tell "nothing
    // stored" apart. The cursor is closed before this early return.
    if (cursor.getCount() == 0) {
      cursor.close();
      return Optional.<ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel>>absent();
    }

    cursor.moveToFirst();

    // special case: closed.. meaning we've finished iterating through the results
    while (!cursor.isClosed()) {
      // Columns are found by name, so their order in the table does not matter. Flags come back
      // through readBoolean because they are stored as integers.
      MinutiaeVerbDatabaseModel verb = new MinutiaeVerbDatabaseModel$MinutiaeDatabaseModelBuilder()
          .setVerbName(readString(cursor, MinutiaeSchema$VerbTable$Columns.VERB_NAME))
          .setPastTenseName(readString(cursor, MinutiaeSchema$VerbTable$Columns.PAST_TENSE_NAME))
          .setObjectPrompt(readString(cursor, MinutiaeSchema$VerbTable$Columns.OBJECT_PROMPT))
          .setInputHint(readString(cursor, MinutiaeSchema$VerbTable$Columns.INPUT_HINT))
          .setActive(readBoolean(cursor, MinutiaeSchema$VerbTable$Columns.IS_ACTIVE))
          .setDefault(readBoolean(cursor, MinutiaeSchema$VerbTable$Columns.IS_DEFAULT))
          .setPinned(readBoolean(cursor, MinutiaeSchema$VerbTable$Columns.IS_PINNED))
          .setHidden(readBoolean(cursor, MinutiaeSchema$VerbTable$Columns.IS_HIDDEN))
          .setGlyphUrl(readString(cursor, MinutiaeSchema$VerbTable$Columns.GLYPH_URL))
          .setIconUrl(readString(cursor, MinutiaeSchema$VerbTable$Columns.ICON_URL))
          .setIconType(readInt(cursor, MinutiaeSchema$VerbTable$Columns.ICON_TYPE))
          .setPosition(readInt(cursor, MinutiaeSchema$VerbTable$Columns.POSITION))
          .build();

      // The database model serves only as a bridge; the caller receives GraphQL models.
      builder.add(verb.toGraphQLModel());

      // Closing the cursor on the last row is what ends the loop. With three rows it moves forward
      // twice, then closes after reading the third.
      if (cursor.isLast()) {
        cursor.close();
      } else {
        cursor.moveToNext();
      }
    }

    // The rows come back in cursor order, because the query sets no ordering.
    return Optional.of(builder.build());
  }

  /**
   * The caller gets no success flag back, since execute returns nothing; callers that need the
   * result must call storeVerbs directly.
   */
  public void storeVerbsAsync(final ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity> result, final String buildKey) {
    backgroundExecutor.execute(new MinutiaeDiskStorage$2(this, result, buildKey));
  }

  /**
   * Returns false if an insert reports -1 or a SQLException is thrown. In both cases the
   * transaction is never marked successful, so endTransaction rolls back and the earlier rows are
   * kept.
   */
  public boolean storeVerbs(ImmutableList<? extends MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity> results, String buildKey) {
    boolean succeeded = true;
    databaseSupplier.getDatabase().beginTransaction();
    try {
      // clear any pre-existing rows
      databaseSupplier.getDatabase().delete("minutiae_verb_table", null, null);

      // Positions follow the iteration order of results, starting at 0, so a three-verb list is
      // stored as 0, 1, 2.
      int position = 0;
      for (MinutiaeDefaultsGraphQLInterfaces$MinutiaeTaggableActivity verb : results) {
        // The column count is passed as the initial capacity.
        ContentValues values = new ContentValues(MinutiaeSchema$VerbTable.COLUMN_COUNT);

        final MinutiaeVerbDatabaseModel model = MinutiaeVerbDatabaseModel.fromActivity(position, verb);
        values.put(MinutiaeSchema$VerbTable$Columns.VERB_NAME.getName(), model.verbName);
        values.put(MinutiaeSchema$VerbTable$Columns.PAST_TENSE_NAME.getName(), model.pastTenseName);
        values.put(MinutiaeSchema$VerbTable$Columns.OBJECT_PROMPT.getName(), model.objectPrompt);
        values.put(MinutiaeSchema$VerbTable$Columns.INPUT_HINT.getName(), model.inputHint);
        values.put(MinutiaeSchema$VerbTable$Columns.IS_ACTIVE.getName(), model.isActive);
        values.put(MinutiaeSchema$VerbTable$Columns.IS_DEFAULT.getName(), model.isDefault);
        values.put(MinutiaeSchema$VerbTable$Columns.IS_PINNED.getName(), model.isPinned);
        values.put(MinutiaeSchema$VerbTable$Columns.IS_HIDDEN.getName(), model.isHidden);
        values.put(MinutiaeSchema$VerbTable$Columns.GLYPH_URL.getName(), model.glyphUrl);
        values.put(MinutiaeSchema$VerbTable$Columns.ICON_URL.getName(), model.iconUrl);
        values.put(MinutiaeSchema$VerbTable$Columns.ICON_TYPE.getName(), model.iconType);
        values.put(MinutiaeSchema$VerbTable$Columns.POSITION.getName(), model.position);
        // Each row carries the build key that getVerbs filters on.
        values.put(MinutiaeSchema$VerbTable$Columns.BUILD_KEY.getName(), buildKey);

        long result = databaseSupplier.getDatabase().insertOrThrow(
            "minutiae_verb_table", null,
            values);
        position++;

        // A -1 result stops the loop and leaves the transaction unmarked, so none of the rows
        // inserted so far are kept.
        if (result == -1) {
          succeeded = false;
          break;
        }
      }

      // Only a loop that inserted every row commits.
      if (succeeded) {
        databaseSupplier.getDatabase().setTransactionSuccessful();
      }
    } catch (SQLException e) {
      // The finally block still runs endTransaction before this value is returned.
      return false;
    } catch (Throwable e) {
      // any other failure is rethrown unmarked, so it rolls back too
      throw e;
    } finally {
      // Runs on every path, including the early return and the rethrow, so the transaction begun
      // above is always ended.
      databaseSupplier.getDatabase().endTransaction();
    }

    return succeeded;
  }

  /**
   * Looks up the column index by name on each call, for every row read.
   */
  private String readString(Cursor cursor, SqlColumn column) {
    return cursor.getString(cursor.getColumnIndex(column.getName()));
  }

  private int readInt(Cursor cursor, SqlColumn column) {
    return cursor.getInt(cursor.getColumnIndex(column.getName()));
  }

  /**
   * Only exactly 1 reads as true. A stored 0, 2 or -1 all give false.
   */
  private boolean readBoolean(Cursor cursor, SqlColumn column) {
    int val = readInt(cursor, column);
    return val == 1;
  }
}
