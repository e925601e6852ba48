/*
 * Adds nothing to GeneratedGraphQLAppStoreApplication$Builder; the model's builder constructor
 * takes this type.
 */
package com.facebook.graphql.model;

public class GraphQLAppStoreApplication$Builder extends GeneratedGraphQLAppStoreApplication$Builder {
}
