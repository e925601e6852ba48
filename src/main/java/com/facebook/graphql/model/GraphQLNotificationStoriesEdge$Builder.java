/*
 * Adds nothing to GeneratedGraphQLNotificationStoriesEdge$Builder;
 * GraphQLNotificationStoriesEdge's builder constructor takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLNotificationStoriesEdge$Builder extends GeneratedGraphQLNotificationStoriesEdge$Builder {
}
