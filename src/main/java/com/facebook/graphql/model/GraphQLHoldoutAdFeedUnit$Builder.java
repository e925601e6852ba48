/*
 * Empty builder subclass accepted by GraphQLHoldoutAdFeedUnit's builder constructor.
 */
package com.facebook.graphql.model;

public class GraphQLHoldoutAdFeedUnit$Builder extends GeneratedGraphQLHoldoutAdFeedUnit$Builder {
}
