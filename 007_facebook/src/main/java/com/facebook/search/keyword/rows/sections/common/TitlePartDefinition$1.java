/*
 * Row type for title rows. Each new row view is a TitleView created with the parent's context.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;

final class TitlePartDefinition$1 extends FeedRowType {
    TitlePartDefinition$1() {
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        return new TitleView(viewGroup.getContext());
    }
}
