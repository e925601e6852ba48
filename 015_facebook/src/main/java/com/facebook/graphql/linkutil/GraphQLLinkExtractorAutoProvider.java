/*
 * Supplies GraphQLLinkExtractor to the injector: get() delegates to createInstance(), which
 * constructs a fresh extractor on every call because it takes no dependencies.
 */
package com.facebook.graphql.linkutil;

import com.facebook.inject.AbstractProvider;

public final class GraphQLLinkExtractorAutoProvider extends AbstractProvider<GraphQLLinkExtractor> {
    @Override
    public GraphQLLinkExtractor get() {
        return createInstance();
    }

    public GraphQLLinkExtractor createInstance() {
        return new GraphQLLinkExtractor();
    }
}
