package com.facebook.api.feedcache.memory;

import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLFeedback;

/**
 * Called for each feedback a cached feed unit holds, with the unit that holds it.
 */
interface FeedUnitCache$Visitor {
  void visit(FeedUnit unit, GraphQLFeedback feedback);
}
