package com.facebook.search.results.rows.sections.news.slidingstories.attachments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.ui.rowtype.FeedRowType;

/**
 * The row type of the sliding stories fallback attachment: a story attachments section of its
 * own layout.
 */
class SlidingStoriesFallbackAttachmentPartDefinition$1 extends FeedRowType {
  @Override
  public View createView(ViewGroup parent) {
    return LayoutInflater.from(parent.getContext())
        .inflate(R.layout.sliding_stories_attachments_layout, parent, false);
  }
}
