/*
 * Builder for GraphQLPYMLWithLargeImageFeedUnit; all fields and setters are inherited.
 */
package com.facebook.graphql.model;

public class GraphQLPYMLWithLargeImageFeedUnit$Builder extends GeneratedGraphQLPYMLWithLargeImageFeedUnit$Builder {
}
