/*
 * Builder for GraphQLSearchSuggestionUnit that adds nothing to its generated parent.
 */
package com.facebook.graphql.model;

public class GraphQLSearchSuggestionUnit$Builder extends GeneratedGraphQLSearchSuggestionUnit$Builder {
}
