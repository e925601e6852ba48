/*
 * Empty subclass of the generated builder; GraphQLContactsSetItem's builder constructor takes this
 * type.
 */
package com.facebook.graphql.model;

public class GraphQLContactsSetItem$Builder extends GeneratedGraphQLContactsSetItem$Builder {
}
