/*
 * Assisted provider that builds one click binder per node. It takes the secure context helper, the
 * search intent builder and the events stream from this provider's own injector, so callers pass
 * only the node.
 */
package com.facebook.search.results.rows.sections.nodes;

import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.search.intent.SearchResultsIntentBuilder;

public class SearchResultsRelatedNewsItemClickBinderProvider extends AbstractAssistedProvider<SearchResultsRelatedNewsItemClickBinder> {
    public final SearchResultsRelatedNewsItemClickBinder createBinder(GraphQLNode node) {
        return new SearchResultsRelatedNewsItemClickBinder(node, (SecureContextHelper) DefaultSecureContextHelper.getInstance(this), (SearchResultsIntentBuilder) SearchResultsIntentBuilder.getInstance(this), (EventsStream) EventsStream.getInstance(this));
    }
}
