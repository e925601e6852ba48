/*
 * Row type for the see-more footer. Each new row view is a FooterView created with the parent's
 * context.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;

final class SeeMorePartDefinition$1 extends FeedRowType {
    SeeMorePartDefinition$1() {
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        return new FooterView(viewGroup.getContext());
    }
}
