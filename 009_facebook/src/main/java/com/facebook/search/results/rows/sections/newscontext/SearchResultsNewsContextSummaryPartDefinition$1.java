/*
 * Defines the row type for the news context summary row; each view is inflated from the summary
 * layout.
 */
package com.facebook.search.results.rows.sections.newscontext;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.ui.rowtype.FeedRowType;

final class SearchResultsNewsContextSummaryPartDefinition$1 extends FeedRowType {
    SearchResultsNewsContextSummaryPartDefinition$1() {
    }

    @Override
    public final View createView(ViewGroup viewGroup) {
        // Inflating with attach set to false applies the parent's layout params but leaves
        // attaching the view to the caller.
        return LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.keyword_search_news_context_summary_view_instance, viewGroup, false);
    }
}
