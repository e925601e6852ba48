/*
 * Adds no members to GeneratedGraphQLDate$Builder.
 */
package com.facebook.graphql.model;

public class GraphQLDate$Builder extends GeneratedGraphQLDate$Builder {
}
