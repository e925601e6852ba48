/*
 * Empty generated-builder subclass; the connection's builder constructor takes only this type.
 */
package com.facebook.graphql.model;

public class GraphQLTimelineSectionUnitsConnection$Builder extends GeneratedGraphQLTimelineSectionUnitsConnection$Builder {
}
