/*
 * Empty subclass exposing the generated result decoration builder under the model's name.
 */
package com.facebook.graphql.model;

public class GraphQLGraphSearchResultDecoration$Builder extends GeneratedGraphQLGraphSearchResultDecoration$Builder {
}
