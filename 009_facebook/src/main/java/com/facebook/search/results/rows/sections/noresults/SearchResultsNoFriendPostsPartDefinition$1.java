/*
 * Row type for the no-friend-posts part: each call creates a new, unstyled BetterTextView in the
 * parent's context and leaves all styling to the binder.
 */
package com.facebook.search.results.rows.sections.noresults;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.widget.text.BetterTextView;

final class SearchResultsNoFriendPostsPartDefinition$1 extends FeedRowType {
    @Override
    public final View createView(ViewGroup parent) {
      return new BetterTextView(parent.getContext());
    }
}
