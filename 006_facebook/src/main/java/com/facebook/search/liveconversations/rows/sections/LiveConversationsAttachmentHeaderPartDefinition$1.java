/*
 * Row type for the attachment header; each view it creates is a new BetterTextView built with the
 * parent's context and no attribute set.
 */
package com.facebook.search.liveconversations.rows.sections;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.widget.text.BetterTextView;

final class LiveConversationsAttachmentHeaderPartDefinition$1 extends FeedRowType
{

    public final View createView(ViewGroup viewgroup)
    {
        return new BetterTextView(viewgroup.getContext(), null);
    }
}
