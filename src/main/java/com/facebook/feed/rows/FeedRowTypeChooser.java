package com.facebook.feed.rows;

import com.facebook.feed.rows.core.FeedUnitAdapter;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Chooses the row type of an item of the multi-row feed list: a row of a unit drawn by its part
 * definitions takes the type of that part; anything else (a feed edge drawn whole by the
 * renderer, a row past the end) gets none, and the adapter uses its default.
 */
@Singleton
public class FeedRowTypeChooser {
  private static FeedRowTypeChooser instance;

  @Inject
  public FeedRowTypeChooser() {
  }

  public static FeedRowTypeChooser getInstance(@Nullable InjectorLike injector) {
    synchronized (FeedRowTypeChooser.class) {
      if (instance == null) {
        instance = new FeedRowTypeChooser();
      }
    }
    return instance;
  }

  @Nullable
  public FeedRowType chooseRowType(@Nullable Object item) {
    if (!(item instanceof BoundedAdapter)) {
      return null;
    }
    BoundedAdapter adapter = (BoundedAdapter) item;
    FeedUnitAdapter feedUnitAdapter = adapter.feedUnitAdapter;
    return feedUnitAdapter.hasRowType(adapter.offset) ? feedUnitAdapter.getRowType(adapter.offset) : null;
  }
}
