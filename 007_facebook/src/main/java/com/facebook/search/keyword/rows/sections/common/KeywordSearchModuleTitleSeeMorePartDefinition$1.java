/*
 * Row type for the keyword-search module title row. Each new row view is inflated from the
 * title-and-see-more layout.
 */
package com.facebook.search.keyword.rows.sections.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.ui.rowtype.FeedRowType;

final class KeywordSearchModuleTitleSeeMorePartDefinition$1 extends FeedRowType {
    KeywordSearchModuleTitleSeeMorePartDefinition$1() {
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        // Passing false uses the parent only for layout params. The caller attaches the view.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.keyword_search_title_see_more, viewGroup, false);
    }
}
