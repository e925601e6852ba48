/*
 * Empty generated-builder subclass; GraphQLTrendingTopicData's builder constructor takes only this
 * type.
 */
package com.facebook.graphql.model;

public class GraphQLTrendingTopicData$Builder extends GeneratedGraphQLTrendingTopicData$Builder {
}
