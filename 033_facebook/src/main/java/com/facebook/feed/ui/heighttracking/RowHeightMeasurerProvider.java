/*
 * Creates a RowHeightMeasurer for a given list view and adapter, taking its recycle callback and
 * error reporter from this provider's injector. The new measurer still needs setHeightStore before
 * it can measure.
 */
package com.facebook.feed.ui.heighttracking;

import android.widget.AbsListView;

import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.feed.rows.core.MultipleRowsStoriesRecycleCallback;
import com.facebook.feed.ui.MultiRowAdapter;
import com.facebook.inject.AbstractAssistedProvider;

public class RowHeightMeasurerProvider extends AbstractAssistedProvider<RowHeightMeasurer> {
  public RowHeightMeasurer createRowHeightMeasurer(
      AbsListView listView,
      MultiRowAdapter adapter) {
    return new RowHeightMeasurer(
        listView,
        adapter,
        MultipleRowsStoriesRecycleCallback.getInstance(this),
        FbErrorReporterImpl.getInstance(this));
  }
}
