/*
 * Builder for GraphQLPYMLWithLargeImageFeedUnitItem; all fields and setters are inherited.
 */
package com.facebook.graphql.model;

public class GraphQLPYMLWithLargeImageFeedUnitItem$Builder extends GeneratedGraphQLPYMLWithLargeImageFeedUnitItem$Builder {
}
