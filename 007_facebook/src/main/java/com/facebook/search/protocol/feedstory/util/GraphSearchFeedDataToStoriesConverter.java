/*
 * Turns graph search post and video results into FeedHomeStories. Each result edge's story is
 * copied, given its search decoration when there is one, and wrapped in a FeedUnitEdge whose sort
 * key comes from the numeric cursor. The two static converters build the edge list and page info,
 * and the instance methods wrap that result with the filtered query's session id and title. The
 * post path returns null when results, page info or edges are missing, while the video path
 * expects all of them to be present.
 */
package com.facebook.search.protocol.feedstory.util;

import com.facebook.graphql.model.FeedHomeStories;
import com.facebook.graphql.model.FeedUnitEdge;
import com.facebook.graphql.model.GraphQLGraphSearchResultDecoration;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStory$Builder;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchPostsWithFilters;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchVideosWithFilters;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results$Edges;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult;
import com.facebook.search.protocol.feedstory.FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results$Edges;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class GraphSearchFeedDataToStoriesConverter {
    private static GraphSearchFeedDataToStoriesConverter createInstance() {
        return new GraphSearchFeedDataToStoriesConverter();
    }

    /**
     * Creates a new converter on every call rather than reusing one. The class holds no fields, so
     * instances are interchangeable.
     */
    public static GraphSearchFeedDataToStoriesConverter getInstance() {
        return createInstance();
    }

    @Inject
    public GraphSearchFeedDataToStoriesConverter() {
    }

    public final FeedHomeStories convertPostsWithFilters(FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchPostsWithFilters fetchGraphSearchPostsWithFilters) {
        // Builds from the converted post result, which may be null, then adds the filtered query's
        // session id and title text. A null query title would throw here.
        FeedHomeStories.Builder builder = new FeedHomeStories.Builder(convertPostSearchResult(fetchGraphSearchPostsWithFilters.getFilteredQuery()));
        builder.setSessionId(fetchGraphSearchPostsWithFilters.getFilteredQuery().getSessionId());
        builder.setQueryTitle(fetchGraphSearchPostsWithFilters.getFilteredQuery().getQueryTitle().getText());
        return builder.build();
    }

    @Nullable
    public static FeedHomeStories convertPostSearchResult(FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult fetchGraphSearchFeedDataGraphQLInterfacesPostSearchResult) {
        FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results results = fetchGraphSearchFeedDataGraphQLInterfacesPostSearchResult.getResults();
        // Any missing part yields null instead of an empty list, so callers must handle a null
        // result.
        if (results == null || results.getPageInfo() == null || results.getEdges() == null) {
            return null;
        }
        com.google.common.collect.ImmutableList.Builder builder = ImmutableList.builder();
        Iterator it = results.getEdges().iterator();
        while (it.hasNext()) {
            FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results$Edges edges = (FetchGraphSearchFeedDataGraphQLInterfaces$PostSearchResult$Results$Edges) it.next();
            // Edges keep their incoming order. Each one gets its node's story plus the result
            // decoration, cursor and tracking token.
            builder.add(createEdge(edges.getNode(), edges.getResultDecoration(), edges.getCursor(), edges.getTrackingToken()));
        }
        return new FeedHomeStories(builder.build(), ConversionUtil.convertPageInfo(results.getPageInfo()));
    }

    public static FeedHomeStories convertVideoSearchResult(FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult fetchGraphSearchFeedDataGraphQLInterfacesVideoSearchResult) {
        com.google.common.collect.ImmutableList.Builder builder = ImmutableList.builder();
        // Reads results and edges directly, so both must be present.
        Iterator it = fetchGraphSearchFeedDataGraphQLInterfacesVideoSearchResult.getResults().getEdges().iterator();
        while (it.hasNext()) {
            FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results$Edges edges = (FetchGraphSearchFeedDataGraphQLInterfaces$VideoSearchResult$Results$Edges) it.next();
            // Video edges carry the story inside the node and have no decoration, so createEdge
            // leaves the story's decoration as the builder copied it.
            builder.add(createEdge(edges.getNode().getStory(), null, edges.getCursor(), edges.getTrackingToken()));
        }
        return new FeedHomeStories(builder.build(), ConversionUtil.convertPageInfo(fetchGraphSearchFeedDataGraphQLInterfacesVideoSearchResult.getResults().getPageInfo()));
    }

    public final FeedHomeStories convertVideosWithFilters(FetchGraphSearchFeedDataGraphQLInterfaces$FetchGraphSearchVideosWithFilters fetchGraphSearchVideosWithFilters) {
        // Applies the same wrapping as convertPostsWithFilters to the video result.
        FeedHomeStories.Builder builder = new FeedHomeStories.Builder(convertVideoSearchResult(fetchGraphSearchVideosWithFilters.getFilteredQuery()));
        builder.setSessionId(fetchGraphSearchVideosWithFilters.getFilteredQuery().getSessionId());
        builder.setQueryTitle(fetchGraphSearchVideosWithFilters.getFilteredQuery().getQueryTitle().getText());
        return builder.build();
    }

    private static FeedUnitEdge createEdge(GraphQLStory graphQLStory, @Nullable GraphQLGraphSearchResultDecoration graphQLGraphSearchResultDecoration, String cursor, String trackingToken) {
        // Starts from a builder seeded with the given story, and a null decoration leaves that as
        // is. The sort key reverses cursor order: cursor "5" gives 1000000000 - 5 = 999999995,
        // padded to "#999999995", while cursor "0" gives "1000000000" with no padding. The cursor
        // must parse as an int, or Integer.parseInt throws NumberFormatException.
        com.facebook.graphql.model.GraphQLStory$Builder builder = com.facebook.graphql.model.GraphQLStory$Builder.fromStory(graphQLStory);
        if (graphQLGraphSearchResultDecoration != null) {
            builder.setSearchResultDecoration(graphQLGraphSearchResultDecoration);
        }
        // Sort key: the cursor subtracted from 1000000000, left-padded with '#' to a fixed width.
        return new FeedUnitEdge(builder.build(), null, Strings.padStart(Integer.toString(1000000000 - Integer.parseInt(cursor)), 10, '#'), trackingToken);
    }
}
