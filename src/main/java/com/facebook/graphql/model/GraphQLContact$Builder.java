/*
 * Empty subclass of the generated builder; GraphQLContact's builder constructor takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLContact$Builder extends GeneratedGraphQLContact$Builder {
}
