/*
 * Builder for GraphQLVideo; all of its fields and setters are inherited unchanged.
 */
package com.facebook.graphql.model;

public class GraphQLVideo$Builder extends GeneratedGraphQLVideo$Builder {
}
