/*
 * Empty subclass exposing the generated results connection builder under the model's name.
 */
package com.facebook.graphql.model;

public class GraphQLGraphSearchResultsConnection$Builder extends GeneratedGraphQLGraphSearchResultsConnection$Builder {
}
