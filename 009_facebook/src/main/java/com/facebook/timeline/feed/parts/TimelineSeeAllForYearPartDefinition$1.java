/*
 * Row type for see-all-for-year rows; each call creates a new PromptView using the parent
 * ViewGroup's context.
 */
package com.facebook.timeline.feed.parts;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.timeline.feed.ui.PromptView;

final class TimelineSeeAllForYearPartDefinition$1 extends FeedRowType {
    @Override
    public final View createView(ViewGroup viewGroup) {
        return new PromptView(viewGroup.getContext());
    }
}
