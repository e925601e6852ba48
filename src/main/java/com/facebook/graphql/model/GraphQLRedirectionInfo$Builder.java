/*
 * Builder for GraphQLRedirectionInfo, inheriting all of its behavior from the generated builder.
 */
package com.facebook.graphql.model;

public class GraphQLRedirectionInfo$Builder extends GeneratedGraphQLRedirectionInfo$Builder {
}
