/*
 * Handles a click on an article item by opening the story's first attachment URL and then posting
 * a navigation event for the node on the shared events stream.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.view.View;

import com.facebook.search.results.rows.events.SearchResultsUnitNavigationEvent;

class SearchResultsArticlesItemPartDefinition$ArticleItemBinder$1 implements View.OnClickListener {
    final SearchResultsArticlesItemPartDefinition$ArticleItemBinder binder;

    SearchResultsArticlesItemPartDefinition$ArticleItemBinder$1(SearchResultsArticlesItemPartDefinition$ArticleItemBinder searchResultsArticlesItemPartDefinition$ArticleItemBinder) {
        this.binder = searchResultsArticlesItemPartDefinition$ArticleItemBinder;
    }

    @Override
    public void onClick(View view) {
        // The URL is read at click time from the binder's story; isArticle required it to be
        // non-empty when the row was accepted.
        String url = this.binder.story.getFirstAttachment().getUrlString();
        this.binder.partDefinition.uriIntentHandler.open(view.getContext(), url);
        this.binder.partDefinition.eventsStream.post(new SearchResultsUnitNavigationEvent(this.binder.node));
    }
}
