/*
 * Adds nothing to GeneratedGraphQLAdGeoLocation$Builder; GraphQLAdGeoLocation's builder
 * constructor takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLAdGeoLocation$Builder extends GeneratedGraphQLAdGeoLocation$Builder {
}
