/*
 * Click handler for a related-news title row. A node with a null id ignores the tap. For any other
 * node it first posts a navigation event for the node, then starts an activity from an intent
 * built from the node's id and name with the RELATED_NEWS source, launched with the tapped view's
 * context.
 */
package com.facebook.search.results.rows.sections.nodes;

import android.view.View;

import com.facebook.search.logging.SearchResultsSource;
import com.facebook.search.results.rows.events.SearchResultsUnitNavigationEvent;

class SearchResultsRelatedNewsItemClickBinder$1 implements View.OnClickListener {
    final SearchResultsRelatedNewsItemClickBinder clickBinder;

    SearchResultsRelatedNewsItemClickBinder$1(SearchResultsRelatedNewsItemClickBinder searchResultsRelatedNewsItemClickBinder) {
        this.clickBinder = searchResultsRelatedNewsItemClickBinder;
    }

    @Override
    public void onClick(View view) {
        if (this.clickBinder.node.getId() != null) {
            this.clickBinder.eventsStream.post(new SearchResultsUnitNavigationEvent(this.clickBinder.node));
            this.clickBinder.secureContextHelper.startActivity(this.clickBinder.intentBuilder.buildIntent(this.clickBinder.node.getId(), this.clickBinder.node.getName(), SearchResultsSource.RELATED_NEWS), view.getContext());
        }
    }
}
