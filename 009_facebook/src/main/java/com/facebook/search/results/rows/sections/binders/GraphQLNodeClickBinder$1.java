/*
 * Click handler for a node result. It asks the link extractor for a link built from the node's
 * type and id and opens it when one exists. Whether or not a link was found, it then posts a
 * navigation event carrying the node.
 */
package com.facebook.search.results.rows.sections.binders;

import android.view.View;

import com.facebook.search.results.rows.events.SearchResultsUnitNavigationEvent;

class GraphQLNodeClickBinder$1 implements View.OnClickListener {
    final GraphQLNodeClickBinder binder;

    GraphQLNodeClickBinder$1(GraphQLNodeClickBinder graphQLNodeClickBinder) {
        this.binder = graphQLNodeClickBinder;
    }

    @Override
    public void onClick(View view) {
        String link = this.binder.linkExtractor.getLink(this.binder.node.getObjectType(), this.binder.node.getId());
        if (link != null) {
            this.binder.uriIntentHandler.open(view.getContext(), link);
        }
        this.binder.eventsStream.post(new SearchResultsUnitNavigationEvent(this.binder.node));
    }
}
