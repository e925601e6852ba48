/*
 * Adds nothing to GeneratedGraphQLBoostPostActionLink$Builder; GraphQLBoostPostActionLink's
 * constructor accepts this type.
 */
package com.facebook.graphql.model;

public class GraphQLBoostPostActionLink$Builder extends GeneratedGraphQLBoostPostActionLink$Builder {
}
