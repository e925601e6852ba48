/*
 * Row type that builds each row view as a fresh BetterTextView from the parent view's context.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.widget.text.BetterTextView;

final class KeywordSearchModuleMarginalFeedRowType$1 extends FeedRowType {
    public final View createView(ViewGroup parent) {
        return new BetterTextView(parent.getContext());
    }
}
