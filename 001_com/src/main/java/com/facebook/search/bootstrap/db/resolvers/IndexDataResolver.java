/*
 * Builds an in-memory prefix tree over the bootstrap index on the search request executor.
 * fetchIndexData submits a task that reads token rows from BootstrapDbFetchHelper and groups
 * consecutive rows by entity id. It adds each group, with that entity's weight taken from the cost
 * column, to a CachingPrefixTreeMap, which the returned future yields.
 */
package com.facebook.search.bootstrap.db.resolvers;

import android.database.Cursor;

import com.facebook.common.executors.ListeningExecutorService_SearchRequestExecutorMethodAutoProvider;
import com.facebook.common.executors.SearchRequestExecutor;
import com.facebook.inject.InjectorLike;
import com.facebook.search.bootstrap.db.data.BootstrapDbFetchHelper;
import com.facebook.search.bootstrap.db.data.BootstrapDbSchemaPart$EntitiesDataTable$Columns;
import com.facebook.search.bootstrap.db.data.BootstrapDbSchemaPart$EntitiesTable$Columns;
import com.facebook.search.bootstrap.memory.CachingPrefixTreeMap;
import com.google.common.collect.Lists;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class IndexDataResolver {

  private final ListeningExecutorService executor;
  final BootstrapDbFetchHelper fetchHelper;

  public static IndexDataResolver getInstance(final InjectorLike injector) {
    return new IndexDataResolver(
        ListeningExecutorService_SearchRequestExecutorMethodAutoProvider.getInstance(injector),
        BootstrapDbFetchHelper.getInstance(injector));
  }

  @Inject
  public IndexDataResolver(@SearchRequestExecutor final ListeningExecutorService executor,
                           final BootstrapDbFetchHelper fetchHelper) {
    this.executor = executor;
    this.fetchHelper = fetchHelper;
  }

  public ListenableFuture<CachingPrefixTreeMap<Integer>> fetchIndexData() {
    return executor.submit(new Callable<CachingPrefixTreeMap<Integer>>() {
      @Override
      public CachingPrefixTreeMap<Integer> call() {
        final CachingPrefixTreeMap<Integer> ptm = new CachingPrefixTreeMap<Integer>(0, 8);

        final Cursor cursor = fetchHelper.fetchIndexData();
        // With a null cursor the task returns the empty map instead of failing.
        if (cursor != null) {
          final int termInd = cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesDataTable$Columns.TOKEN.toString());
          final int entityInd = cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.ID.toString());
          final int weightInd = cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.COST.toString());

          // Terms of one entity arrive in consecutive rows; flush them when the entity changes.
          final List<String> keys = Lists.newArrayList();
          // -1 means no row has been read yet, so the first row never triggers a flush.
          int id = -1;
          double weight = 0;
          while (cursor.moveToNext()) {
            final String term = cursor.getString(termInd);
            final int entId = cursor.getInt(entityInd);
            final double w = cursor.getDouble(weightInd);

            // Example: rows (a, 5, 1.0), (b, 5, 1.0), (c, 7, 2.0); at row c the id changes from 5,
            // so keys [a, b] are added for entity 5 with weight 1.0 and cleared. Rows of one
            // entity must be adjacent, or it is added more than once.
            if (entId != id && id != -1) {
              ptm.add(keys, id, weight);
              keys.clear();
            }
            keys.add(term);
            id = entId;
            // The weight kept for a group is the one from its last row.
            weight = w;
          }
          // Flushes the final group, which the loop never reaches; skipped when the cursor had no
          // rows.
          if (id != -1) {
            ptm.add(keys, id, weight);
          }
          cursor.close();
        }
        return ptm;
      }
    });
  }
}
