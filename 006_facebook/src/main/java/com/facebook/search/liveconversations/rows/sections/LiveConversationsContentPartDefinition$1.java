/*
 * Row type for the content row; each view it creates is a fresh EllipsizingTextView built with the
 * parent's context and no attribute set.
 */
package com.facebook.search.liveconversations.rows.sections;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.resources.ui.EllipsizingTextView;

final class LiveConversationsContentPartDefinition$1 extends FeedRowType
{

    public final View createView(ViewGroup viewgroup)
    {
        return new EllipsizingTextView(viewgroup.getContext(), null);
    }
}
