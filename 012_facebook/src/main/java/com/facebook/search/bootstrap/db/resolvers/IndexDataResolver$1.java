/*
 * Builds a prefix tree from the resolver's fetch helper's index-data cursor, mapping each entity's
 * tokens to its integer id and cost. A null cursor yields an empty tree.
 */
package com.facebook.search.bootstrap.db.resolvers;

import android.database.Cursor;

import com.facebook.search.bootstrap.db.data.BootstrapDbSchemaPart$EntitiesDataTable$Columns;
import com.facebook.search.bootstrap.db.data.BootstrapDbSchemaPart$EntitiesTable$Columns;
import com.facebook.search.bootstrap.memory.CachingPrefixTreeMap;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.Callable;

class IndexDataResolver$1 implements Callable {
  IndexDataResolver$1(IndexDataResolver resolver)
  {
    this.resolver = resolver;
  }

  @Override
  public Object call()
  {
    return buildIndex();
  }

  private CachingPrefixTreeMap<Integer> buildIndex()
  {
    CachingPrefixTreeMap<Integer> tree = new CachingPrefixTreeMap<Integer>(0);
    Cursor cursor = resolver.fetchHelper.fetchIndexData();
    if(cursor != null)
    {
      int tokenColumn = cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesDataTable$Columns.TOKEN.toString());
      int idColumn = cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.ID.toString());
      int costColumn = cursor.getColumnIndex(BootstrapDbSchemaPart$EntitiesTable$Columns.COST.toString());
      List list = Lists.newArrayList();
      double cost = 0.0D;
      // -1 means no row has been read yet, so the first row never flushes an empty group.
      int currentId = -1;
      // Rows come grouped by entity id; the collected tokens are added whenever the id changes.
      for(; cursor.moveToNext(); list.add(cursor.getString(tokenColumn)))
      {
        // The loop update appends the row's token only after this body, so a new id's first token
        // lands after the previous group is flushed: rows (7,a),(7,b),(9,c) add [a,b] for id 7 at
        // the third row, then start [c].
        int id = cursor.getInt(idColumn);
        double rowCost = cursor.getDouble(costColumn);
        if(id != currentId && currentId != -1)
        {
          tree.add(list, Integer.valueOf(currentId), cost);
          list.clear();
        }
        // Cost is overwritten only after the flush check, so each group is added with the cost of
        // its last row.
        cost = rowCost;
        currentId = id;
      }

      // Flushes the final group, which the loop never flushes itself; skipped when the cursor had
      // no rows.
      if(currentId != -1)
        tree.add(list, Integer.valueOf(currentId), cost);
      cursor.close();
    }
    return tree;
  }

  final IndexDataResolver resolver;
}
