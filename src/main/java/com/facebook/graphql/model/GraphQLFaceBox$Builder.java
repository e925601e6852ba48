/*
 * Builder for GraphQLFaceBox that adds nothing to the generated builder.
 */
package com.facebook.graphql.model;

public class GraphQLFaceBox$Builder extends GeneratedGraphQLFaceBox$Builder {
}
