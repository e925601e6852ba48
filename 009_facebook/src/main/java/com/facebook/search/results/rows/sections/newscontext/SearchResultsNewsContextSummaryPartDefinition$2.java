/*
 * Puts a trending topic's context description into a text view, keeping the topic data and the
 * part definition that created this binder.
 */
package com.facebook.search.results.rows.sections.newscontext;

import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.graphql.model.GraphQLTrendingTopicData;
import com.facebook.widget.text.BetterTextView;

class SearchResultsNewsContextSummaryPartDefinition$2 extends BaseBinder<BetterTextView> {
    final GraphQLTrendingTopicData topicData;
    final SearchResultsNewsContextSummaryPartDefinition definition;

    /**
     * The summary part definition creates one per item, and only after its null check on the topic
     * data has passed.
     */
    SearchResultsNewsContextSummaryPartDefinition$2(SearchResultsNewsContextSummaryPartDefinition searchResultsNewsContextSummaryPartDefinition, GraphQLTrendingTopicData graphQLTrendingTopicData) {
        this.definition = searchResultsNewsContextSummaryPartDefinition;
        this.topicData = graphQLTrendingTopicData;
    }

    @Override
    public final void bind(BetterTextView view) {
        bindTextView(view);
    }

    private void bindTextView(BetterTextView betterTextView) {
        // Sets the text directly from the topic data; the summary row is shown only when this
        // description is non-empty.
        betterTextView.setText(this.topicData.getContextDescription());
    }
}
