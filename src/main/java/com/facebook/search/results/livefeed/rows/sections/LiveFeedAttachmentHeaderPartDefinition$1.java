/*
 * Feed row type whose createView makes each row's view a bare BetterTextView in the parent's
 * context, with no attribute set.
 */
package com.facebook.search.results.livefeed.rows.sections;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.widget.text.BetterTextView;

final class LiveFeedAttachmentHeaderPartDefinition$1 extends FeedRowType {
  LiveFeedAttachmentHeaderPartDefinition$1() {
  }

  @Override
  public final View createView(ViewGroup parent) {
    return new BetterTextView(parent.getContext(), null);
  }
}
