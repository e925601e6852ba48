/*
 * Empty subclass of the generated builder; GraphQLComputerVisionInfo's builder constructor takes
 * this type.
 */
package com.facebook.graphql.model;

public class GraphQLComputerVisionInfo$Builder extends GeneratedGraphQLComputerVisionInfo$Builder {
}
