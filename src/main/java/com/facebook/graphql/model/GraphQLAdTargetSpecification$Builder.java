/*
 * Adds nothing to GeneratedGraphQLAdTargetSpecification$Builder; the model's builder constructor
 * takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLAdTargetSpecification$Builder extends GeneratedGraphQLAdTargetSpecification$Builder {
}
