/*
 * Inflates the gap layout for a row with the parent's layout parameters but does not attach it,
 * leaving attachment to the list.
 */
package com.facebook.search.results.livefeed.rows.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.ui.rowtype.FeedRowType;

final class LiveFeedGapPartDefinition$1 extends FeedRowType {
    LiveFeedGapPartDefinition$1() {
    }

    @Override
    public final View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.live_conversations_gap_layout, parent, false);
    }
}
