/*
 * Empty generated-builder subclass; the edge's builder constructor takes only this type.
 */
package com.facebook.graphql.model;

public class GraphQLTimelineSectionUnitsEdge$Builder extends GeneratedGraphQLTimelineSectionUnitsEdge$Builder {
}
