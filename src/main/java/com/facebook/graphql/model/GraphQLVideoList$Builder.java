/*
 * Builder for GraphQLVideoList; all of its fields and setters come from its generated base.
 */
package com.facebook.graphql.model;

public class GraphQLVideoList$Builder extends GeneratedGraphQLVideoList$Builder {
}
