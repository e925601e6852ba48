/*
 * Adds nothing to GeneratedGraphQLWorkExperience$Builder; GraphQLWorkExperience's builder
 * constructor takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLWorkExperience$Builder extends GeneratedGraphQLWorkExperience$Builder {
}
