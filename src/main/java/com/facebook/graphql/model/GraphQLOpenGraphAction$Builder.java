/*
 * Adds nothing to GeneratedGraphQLOpenGraphAction$Builder; GraphQLOpenGraphAction's builder
 * constructor accepts this type.
 */
package com.facebook.graphql.model;

public class GraphQLOpenGraphAction$Builder extends GeneratedGraphQLOpenGraphAction$Builder {
}
