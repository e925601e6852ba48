/*
 * Builder for GraphQLFaceBoxTagSuggestionsEdge that adds nothing to the generated builder.
 */
package com.facebook.graphql.model;

public class GraphQLFaceBoxTagSuggestionsEdge$Builder extends GeneratedGraphQLFaceBoxTagSuggestionsEdge$Builder {
}
