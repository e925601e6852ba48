/*
 * Row type for the gap row. Its views are inflated from the gap layout using the parent for layout
 * params but are not attached, which leaves attaching to the list.
 */
package com.facebook.search.liveconversations.rows.sections;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.ui.rowtype.FeedRowType;

final class LiveConversationsGapPartDefinition$1 extends FeedRowType
{

    public final View createView(ViewGroup viewgroup)
    {
        return LayoutInflater.from(viewgroup.getContext()).inflate(R.layout.live_conversations_gap_layout, viewgroup, false);
    }
}
