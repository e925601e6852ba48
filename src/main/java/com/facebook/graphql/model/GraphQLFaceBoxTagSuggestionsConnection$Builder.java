/*
 * Builder for GraphQLFaceBoxTagSuggestionsConnection that adds nothing to the generated builder.
 */
package com.facebook.graphql.model;

public class GraphQLFaceBoxTagSuggestionsConnection$Builder extends GeneratedGraphQLFaceBoxTagSuggestionsConnection$Builder {
}
