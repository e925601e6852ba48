/*
 * Adds nothing to the generated builder; the GraphQLTVSource builder constructor accepts this
 * type.
 */
package com.facebook.graphql.model;

public class GraphQLTVSource$Builder extends GeneratedGraphQLTVSource$Builder {
}
