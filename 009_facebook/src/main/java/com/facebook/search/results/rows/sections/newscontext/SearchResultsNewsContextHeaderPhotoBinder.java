/*
 * Fills a header photo view from a topic's trending data. bind parses the context photo URI string
 * and passes it to the view along with the part definition's caller context, then sets the
 * headline source.
 */
package com.facebook.search.results.rows.sections.newscontext;

import android.net.Uri;
import android.view.View;

import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.graphql.model.GraphQLTrendingTopicData;

class SearchResultsNewsContextHeaderPhotoBinder extends BaseBinder<SearchResultsNewsContextHeaderPhotoView> {
    final SearchResultsNewsContextHeaderPhotoPartDefinition partDefinition;
    /**
     * Captured when the part definition builds the binder, after its non-null check, and reused on
     * every bind.
     */
    final GraphQLTrendingTopicData trendingTopicData;

    SearchResultsNewsContextHeaderPhotoBinder(SearchResultsNewsContextHeaderPhotoPartDefinition searchResultsNewsContextHeaderPhotoPartDefinition, GraphQLTrendingTopicData graphQLTrendingTopicData) {
        this.partDefinition = searchResultsNewsContextHeaderPhotoPartDefinition;
        this.trendingTopicData = graphQLTrendingTopicData;
    }

    @Override
    public final void bind(SearchResultsNewsContextHeaderPhotoView view) {
        SearchResultsNewsContextHeaderPhotoView searchResultsNewsContextHeaderPhotoView = view;
        // The part definition's isNeeded rejects units whose photo URI string is null or empty.
        searchResultsNewsContextHeaderPhotoView.setPhoto(Uri.parse(this.trendingTopicData.getContextPhotoUriString()), SearchResultsNewsContextHeaderPhotoPartDefinition.CALLER_CONTEXT);
        searchResultsNewsContextHeaderPhotoView.setHeadlineSource(this.trendingTopicData.getHeadlineSource());
    }
}
