/*
 * Empty subclass exposing the generated greeting card builder under the model's name.
 */
package com.facebook.graphql.model;

public class GraphQLGreetingCard$Builder extends GeneratedGraphQLGreetingCard$Builder {
}
