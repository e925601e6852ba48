/*
 * Builds a RowHeightMeasurer for a given list view and adapter, taking the recycle callback and
 * error reporter from this provider's injector so that callers supply only the two view-specific
 * arguments.
 */
package com.facebook.feed.ui.heighttracking;

import android.widget.AbsListView;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.feed.rows.core.MultipleRowsStoriesRecycleCallback;
import com.facebook.feed.ui.MultiRowAdapter;
import com.facebook.inject.AbstractAssistedProvider;

public class RowHeightMeasurerProvider extends AbstractAssistedProvider<RowHeightMeasurer> {
  public RowHeightMeasurer create(AbsListView listView, MultiRowAdapter adapter) {
    return new RowHeightMeasurer(
        listView,
        adapter,
        MultipleRowsStoriesRecycleCallback.getInstance(this),
        getInstance(FbErrorReporter.class));
  }
}
