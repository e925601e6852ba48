/*
 * Empty subclass of the generated builder; GraphQLCoupon's builder constructor takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLCoupon$Builder extends GeneratedGraphQLCoupon$Builder {
}
