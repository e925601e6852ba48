/*
 * Adds nothing to GeneratedGraphQLWorkProjectExperience$Builder; GraphQLWorkProjectExperience's
 * builder constructor takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLWorkProjectExperience$Builder extends GeneratedGraphQLWorkProjectExperience$Builder {
}
