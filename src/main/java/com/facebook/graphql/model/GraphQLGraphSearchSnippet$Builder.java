/*
 * Empty subclass exposing the generated snippet builder under the model's name.
 */
package com.facebook.graphql.model;

public class GraphQLGraphSearchSnippet$Builder extends GeneratedGraphQLGraphSearchSnippet$Builder {
}
