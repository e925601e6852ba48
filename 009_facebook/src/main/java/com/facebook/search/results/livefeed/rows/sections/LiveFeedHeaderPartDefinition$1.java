/*
 * Builds each header row's view in code as a LiveFeedFeedHeaderView, using the parent's context,
 * rather than inflating a layout.
 */
package com.facebook.search.results.livefeed.rows.sections;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.search.results.livefeed.rows.sections.ui.LiveFeedFeedHeaderView;

final class LiveFeedHeaderPartDefinition$1 extends FeedRowType {
    LiveFeedHeaderPartDefinition$1() {
    }

    @Override
    public final View createView(ViewGroup parent) {
        return new LiveFeedFeedHeaderView(parent.getContext());
    }
}
