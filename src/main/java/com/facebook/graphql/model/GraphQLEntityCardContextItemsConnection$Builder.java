/*
 * Builder for GraphQLEntityCardContextItemsConnection that adds nothing to the generated builder.
 */
package com.facebook.graphql.model;

public class GraphQLEntityCardContextItemsConnection$Builder extends GeneratedGraphQLEntityCardContextItemsConnection$Builder {
}
