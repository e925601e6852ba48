/*
 * Adds no members; GraphQLWorkUserPeek's constructor takes it as its builder.
 */
package com.facebook.graphql.model;

public class GraphQLWorkUserPeek$Builder extends GeneratedGraphQLWorkUserPeek$Builder {
}
