/*
 * Empty subclass: every builder field and setter comes from the generated parent.
 */
package com.facebook.graphql.model;

public class GraphQLPageProductsConnection$Builder extends GeneratedGraphQLPageProductsConnection$Builder {
}
