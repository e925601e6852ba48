/*
 * Builder for GraphQLGroup; it adds nothing to the generated base builder.
 */
package com.facebook.graphql.model;

public class GraphQLGroup$Builder extends GeneratedGraphQLGroup$Builder {
}
