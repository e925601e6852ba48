/*
 * Empty builder that inherits every field and setter from the generated pages-you-may-like unit
 * builder.
 */
package com.facebook.graphql.model;

public class GraphQLPagesYouMayLikeFeedUnit$Builder extends GeneratedGraphQLPagesYouMayLikeFeedUnit$Builder {
}
