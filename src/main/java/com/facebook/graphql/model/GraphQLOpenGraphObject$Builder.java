/*
 * Adds nothing to GeneratedGraphQLOpenGraphObject$Builder; GraphQLOpenGraphObject's builder
 * constructor accepts this type.
 */
package com.facebook.graphql.model;

public class GraphQLOpenGraphObject$Builder extends GeneratedGraphQLOpenGraphObject$Builder {
}
