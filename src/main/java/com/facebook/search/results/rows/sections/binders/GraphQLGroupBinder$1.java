package com.facebook.search.results.rows.sections.binders;

import android.view.View;

import com.facebook.search.results.rows.events.SearchResultsNodeMutationEvent;

/**
 * The default action button listener of a group row: a tap publishes a mutation event for the
 * group's node (as the page row does for its node).
 */
class GraphQLGroupBinder$1 implements View.OnClickListener {
  final GraphQLGroupBinder binder;

  GraphQLGroupBinder$1(GraphQLGroupBinder binder) {
    this.binder = binder;
  }

  @Override
  public void onClick(View view) {
    binder.eventsStream.post(new SearchResultsNodeMutationEvent(binder.node));
  }
}
