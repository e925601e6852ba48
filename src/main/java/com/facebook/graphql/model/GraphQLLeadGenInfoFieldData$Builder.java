/*
 * Empty subclass of the generated builder; the model's builder constructor takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLLeadGenInfoFieldData$Builder extends GeneratedGraphQLLeadGenInfoFieldData$Builder {
}
