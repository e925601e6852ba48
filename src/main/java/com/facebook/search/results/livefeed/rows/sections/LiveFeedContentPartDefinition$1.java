/*
 * Row type for live conversation story text: each new row view is a bare EllipsizingTextView made
 * from the parent's context.
 */
package com.facebook.search.results.livefeed.rows.sections;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.resources.ui.EllipsizingTextView;

final class LiveFeedContentPartDefinition$1 extends FeedRowType {
  LiveFeedContentPartDefinition$1() {
  }

  @Override
  public final View createView(ViewGroup parent) {
    return new EllipsizingTextView(parent.getContext(), null);
  }
}
