/*
 * Row type for the invisible loading indicator: each row is a bare, empty View made with the
 * parent's context.
 */
package com.facebook.timeline.feed.parts;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;

final class TimelineInvisibleLoadingIndicatorPartDefinition$1 extends FeedRowType {
    @Override
    public final View createView(ViewGroup context) {
        return new View(context.getContext());
    }
}
