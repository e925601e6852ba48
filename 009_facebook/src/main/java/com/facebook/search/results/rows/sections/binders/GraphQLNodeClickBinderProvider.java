/*
 * Builds a new click binder for each node; the node is the only value the caller supplies. The
 * link extractor, URI intent handler and events stream are looked up through this provider's
 * injector.
 */
package com.facebook.search.results.rows.sections.binders;

import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.AbstractAssistedProvider;

/**
 * Provides a assisted instance of {@link GraphQLNodeClickBinder}
 * for the given {@link GraphQLNode}.
 */
public class GraphQLNodeClickBinderProvider
    extends AbstractAssistedProvider<GraphQLNodeClickBinder> {

  public final GraphQLNodeClickBinder create(GraphQLNode node) {
    return new GraphQLNodeClickBinder<>(
        node,
        GraphQLLinkExtractor.getInstance(this),
        FbUriIntentHandler.getInstance(this),
        EventsStream.getInstance(this));

  }
}
