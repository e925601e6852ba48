/*
 * Empty subclass of the generated builder; GraphQLCreativePagesYouMayLikeFeedUnit's builder
 * constructor takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLCreativePagesYouMayLikeFeedUnit$Builder extends GeneratedGraphQLCreativePagesYouMayLikeFeedUnit$Builder {
}
