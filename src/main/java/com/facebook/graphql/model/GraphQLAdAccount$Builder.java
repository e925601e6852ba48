/*
 * Adds nothing to GeneratedGraphQLAdAccount$Builder; GraphQLAdAccount's builder constructor takes
 * this type.
 */
package com.facebook.graphql.model;

public class GraphQLAdAccount$Builder extends GeneratedGraphQLAdAccount$Builder {
}
