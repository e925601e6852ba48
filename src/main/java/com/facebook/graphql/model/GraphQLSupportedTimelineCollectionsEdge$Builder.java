/*
 * Adds nothing to its generated base; the edge's builder constructor accepts this type.
 */
package com.facebook.graphql.model;

public class GraphQLSupportedTimelineCollectionsEdge$Builder extends GeneratedGraphQLSupportedTimelineCollectionsEdge$Builder {
}
